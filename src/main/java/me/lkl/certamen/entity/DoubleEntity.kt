/*
 * Joins two entities into one team, named "A / B" and rated by the truncated integer mean, e.g.
 * 500 and 503 give 501.
 */
package me.lkl.certamen.entity

class DoubleEntity(var entity1: FightingEntity, var entity2: FightingEntity) : FightingEntity {
    override val fightingEntityName: String
        get() = "${entity1.fightingEntityName} / ${entity2.fightingEntityName}"
    override val fightingEntityRating: Int
        get() = (entity1.fightingEntityRating + entity2.fightingEntityRating) / 2
}
