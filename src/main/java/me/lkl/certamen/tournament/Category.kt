/*
 * A lettered, named group of entities that always reports itself finished. Reading its final
 * entities first checks that they all share one concrete class.
 */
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

    /**
     * Compares each entity's runtime class with the first's, so a list mixing players and doubles
     * throws IllegalArgumentException.
     */
    private fun ensureNotMixed() {
        // An empty category holds no kinds to mix, so it passes.
        val first = entities.firstOrNull() ?: return
        for (entity in entities) {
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
