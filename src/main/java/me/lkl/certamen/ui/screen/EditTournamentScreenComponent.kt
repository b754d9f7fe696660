package me.lkl.certamen.ui.screen

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.navigation.Component
import me.lkl.certamen.ui.navigation.NavHostComponent

class EditTournamentScreenComponent(
    private val componentContext: ComponentContext,
    private val navHostComponent: NavHostComponent,
    private val tournament: Tournament?,
    private val onFinish: (Tournament) -> Unit
) : Component, ComponentContext by componentContext {

    /**
     * Renders EditTournamentScreen for both a null tournament and an existing one, so both cases
     * share one screen.
     */
    @Composable
    override fun render() =
        EditTournamentScreen(navHostComponent = navHostComponent, tournament = tournament, onFinish = onFinish)

}
