package me.lkl.certamen.ui.page

import androidx.compose.runtime.MutableState

import me.lkl.certamen.tournament.playingsystem.PlayingSystem

/**
 * Action to mark a [PlayingSystem] for deletion.
 * @property value [PlayingSystem] to delete
 * @property toDelete [MutableState] of the playing system to delete gets set to [value]
 */
internal class DeletePlayingSystemAction(
    private val value: PlayingSystem,
    private val toDelete: MutableState<PlayingSystem?>
): ()->Unit {
    override fun invoke() {
        // This only marks the system and removes nothing. Calling it again sets the same value.
        toDelete.value = value
    }
}
