/*
 * A named source of fighting entities that can report being finished.
 */
package me.lkl.certamen.entity

interface EntityReturner {
    val entityReturnerName: String
    val finalEntities: List<FightingEntity>
    val isFinished: Boolean
}
