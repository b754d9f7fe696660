/*
 * Pre-Round playing system whose name is the wrapped returner's name prefixed with "Pre-Round".
 */
package me.lkl.certamen.tournament.playingsystem

import me.lkl.certamen.entity.EntityReturner
import me.lkl.certamen.entity.FightingEntity

class PreRound(entityReturner: EntityReturner) :
    PlayingSystem("Pre-Round", entityReturner)
{
    override val entityReturnerName: String
        get() = "Pre-Round ${entityReturner.entityReturnerName}"

    /**
     * Returns an empty list and ignores the wrapped returner's entities.
     */
    override val finalEntities: List<FightingEntity>
        get() = emptyList()

    /**
     * Reports unfinished unconditionally.
     */
    override val isFinished: Boolean
        get() = false
}
