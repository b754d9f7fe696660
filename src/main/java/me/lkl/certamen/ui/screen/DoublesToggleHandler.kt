/*
 * When the doubles option is toggled, switches the selectable entities between the tournament's
 * doubles and its single players, then records the choice.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.MutableState
import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Tournament

private class DoublesToggleHandler(
    private val tournament: Tournament,
    private val availableEntities: MutableState<List<FightingEntity>>,
    private val doublesSelected: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // True keeps only DoubleEntity instances and false keeps only Player instances, so any
        // other entity type appears in neither list.
        val newEntities = if (selected) {
            tournament.entities.filterIsInstance<DoubleEntity>()
        } else {
            tournament.entities.filterIsInstance<Player>()
        }

        // A new list is assigned, so the tournament's own list is not handed out for editing.
        availableEntities.value = newEntities.toMutableList()
        doublesSelected.value = selected
    }
}
