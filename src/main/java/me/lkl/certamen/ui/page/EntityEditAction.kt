/*
 * Builds a click handler that opens the edit screen matching an entity's concrete type, passing
 * callbacks that ignore the edited result.
 */
package me.lkl.certamen.ui.page

import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.navigation.NavHostComponent

/**
 * Nothing runs until the returned lambda is invoked; any entity other than Player or DoubleEntity
 * then throws IllegalArgumentException.
 */
internal fun entityEditAction(
    value: FightingEntity,
    navHostComponent: NavHostComponent,
    tournament: Tournament
) = {
    when (value) {
        is Player -> {
            navHostComponent.navigateTo(NavHostComponent.ScreenConfig.EditPlayer(value, noOpPlayerCallback))
        }

        is DoubleEntity -> {
            navHostComponent.navigateTo(NavHostComponent.ScreenConfig.EditDoubles(tournament, value, noOpDoubleCallback))
        }

        else -> throw IllegalArgumentException("Unknown entity type")
    }
}
