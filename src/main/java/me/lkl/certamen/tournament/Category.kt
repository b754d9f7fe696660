package me.lkl.certamen.tournament

import me.lkl.certamen.entity.EntityReturner
import me.lkl.certamen.entity.FightingEntity

class Category(var letter: Char, var name: String, var entities: MutableList<FightingEntity>) : EntityReturner {
    override val entityReturnerName: String
        get() = name

    override val finalEntities: List<FightingEntity>
        get() {
            ensureNotMixed()
            return entities
        }

    private fun ensureNotMixed() {
        // Throws NoSuchElementException on an empty list, so finalEntities fails for an empty
        // category.
        val first = entities.first()
        for (entity in entities) {
            // Compares runtime classes, so Player and DoubleEntity cannot share a category.
            if (entity::class.java != first::class.java) {
                throw IllegalArgumentException("Entities are mixed")
            }
        }
    }

    override val isFinished: Boolean
        get() = true

    val fullName: String
        get() {
            return "$letter: $name"
        }
}
