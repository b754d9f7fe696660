/*
 * Base playing system that wraps one EntityReturner and is itself an EntityReturner.
 */
package me.lkl.certamen.tournament.playingsystem

import me.lkl.certamen.entity.EntityReturner

abstract class PlayingSystem(
    var typeName: String,
    var entityReturner: EntityReturner,
) : EntityReturner {
    init {
        // Construction fails unless the wrapped returner already reports finished.
        if (!entityReturner.isFinished) {
            throw IllegalArgumentException("EntityReturner is not ready")
        }
    }
}
