/*
 * Common view of anything that competes: a display name and a rating.
 */
package me.lkl.certamen.entity

interface FightingEntity {
    val fightingEntityName: String
    val fightingEntityRating: Int
}
