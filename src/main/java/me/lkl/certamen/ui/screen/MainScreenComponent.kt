/*
 * Hosts the main screen for one tournament as a navigation component, delegating ComponentContext
 * members to the wrapped context.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.navigation.Component
import me.lkl.certamen.ui.navigation.NavHostComponent

class MainScreenComponent(
    private val componentContext: ComponentContext,
    private val navHostComponent: NavHostComponent,
    private val tournament: Tournament
) : Component, ComponentContext by componentContext {
    /**
     * The tournament is non-null here, so MainScreen always receives an existing one.
     */
    @Composable
    override fun render() = MainScreen(navHostComponent = navHostComponent, tournament = tournament)
}
