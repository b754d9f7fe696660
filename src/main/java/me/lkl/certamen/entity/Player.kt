/*
 * A single competitor whose mutable name and rating back the FightingEntity view.
 */
package me.lkl.certamen.entity

class Player(var name: String, var rating: Int): FightingEntity {
    override val fightingEntityName: String
        get() = name
    override val fightingEntityRating: Int
        get() = rating
}
