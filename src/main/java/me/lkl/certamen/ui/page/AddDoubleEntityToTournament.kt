package me.lkl.certamen.ui.page

import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.tournament.Tournament

/**
 * Functor class to add a double entity to a tournament roster.
 * @property tournament [Tournament] to add double entity to
 */
class AddDoubleEntityToTournament(private val tournament: Tournament): (DoubleEntity) -> Unit {
    override fun invoke(entity: DoubleEntity) {
        // Double entities share the entities collection with players, so one roster holds both
        // kinds.
        tournament.entities.add(entity)
    }
}
