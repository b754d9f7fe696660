package me.lkl.certamen.ui.page

import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Tournament

/**
 * Functor class to add a player to a tournament roster.
 * @property tournament [Tournament] to add the player to
 */
class AddPlayerToTournament(private val tournament: Tournament): (Player) -> Unit {
    /**
     * Players go into the same entities roster that double entities use.
     */
    override fun invoke(entity: Player) {
        tournament.entities.add(entity)
    }
}
