/*
 * Holds a tournament's entities, categories and playing systems. On creation it seeds them with
 * ten players, five doubles, categories A to E and a pre-round on category A. Removing an entity
 * also drops the doubles and category entries that hold it.
 */
package me.lkl.certamen.tournament

import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.playingsystem.PlayingSystem
import me.lkl.certamen.tournament.playingsystem.PreRound

class Tournament(
    var name: String,
    var tableCount: Int,
    var entities: MutableList<FightingEntity>,
    var categories: MutableList<Category>,
    var playingSystems: MutableList<PlayingSystem>
) {

    init {
        for (i in 0..9) {
            // i.hashCode() is i, so ratings run from 500 to 509.
            entities.add(Player("Max Mustermann $i", 500 + i.hashCode() % 1000))
        }

        for (i in 0..4) {
            entities.add(
                DoubleEntity(
                    Player("Max Mustermann $i", 500 + i.hashCode() % 1000),
                    Player("Max Mustermann ${i+1}", 500 + i.hashCode() % 1000)
                )
            )
        }

        for (i in 0..4) {
            categories.add(Category(('A' + i), "Category $i", mutableListOf()))
        }

        playingSystems.add(PreRound(categories.first()))
    }

    fun removePlayer(value: FightingEntity) {
        entities.remove(value)
        // Compares with equals, which Player does not override, so only doubles holding this very
        // instance are removed.
        entities.removeIf { it is DoubleEntity && (it.entity1 == value || it.entity2 == value) }
        categories.forEach { it.entities.remove(value) }
    }

    fun sortPlayers() {
        // Orders first by class simple name, so DoubleEntity entries come before Player ones, then
        // by name.
        entities.sortWith(compareBy({it::class.simpleName}, {it.fightingEntityName}))
    }
}
