/*
 * Wraps the player editing screen as a navigation component, delegating ComponentContext members
 * to the supplied context and rendering EditPlayerScreen with its stored arguments.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import me.lkl.certamen.entity.Player
import me.lkl.certamen.ui.navigation.Component
import me.lkl.certamen.ui.navigation.NavHostComponent

class EditPlayerScreenComponent(
    private val componentContext: ComponentContext,
    private val navHostComponent: NavHostComponent,
    private val player: Player?,
    private val onFinish: (Player) -> Unit
) : Component, ComponentContext by componentContext {
    /**
     * The nullable player and the onFinish callback pass through untouched.
     */
    @Composable
    override fun render() = EditPlayerScreen(
        navHostComponent = navHostComponent,
        player = player,
        onFinish = onFinish
    )
}
