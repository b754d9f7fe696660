/*
 * Wraps the startup screen as a navigation component whose ComponentContext members delegate to
 * the supplied context.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import me.lkl.certamen.ui.navigation.Component
import me.lkl.certamen.ui.navigation.NavHostComponent

class StartupScreenComponent(
    private val componentContext: ComponentContext,
    private val navHostComponent: NavHostComponent
) : Component, ComponentContext by componentContext {
    /**
     * Only the navigation host is passed on to StartupScreen.
     */
    @Composable
    override fun render() = StartupScreen(navHostComponent = navHostComponent)
}
