package me.lkl.certamen.tournament.playingsystem

import me.lkl.certamen.entity.EntityReturner
import me.lkl.certamen.entity.FightingEntity

class PreRound(entityReturner1: EntityReturner) :
    PlayingSystem("Pre-Round", entityReturner1)
{
    override fun getEntityReturnerName(): String {
        return "Pre-Round ${entityReturner.getEntityReturnerName()}"
    }

    override fun getFinalEntities(): List<FightingEntity> {
        return emptyList()
    }

    /**
     * Always false, so passing a PreRound into any PlayingSystem constructor throws.
     */
    override fun isFinished(): Boolean {
        return false
    }
}
