/*
 * Hosts the app's screen navigation as a single stack of screen configurations, starting at the
 * startup screen. Each ScreenConfig value pushed through navigateTo is turned into its screen
 * component by createScreenComponent. That component receives its own child context, this host,
 * and the data and onFinish callback carried by the config. goBack pops the top entry. render
 * draws the topmost screen, animating changes with a fade and a scale.
 */
package me.lkl.certamen.ui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.jetbrains.stack.Children
import com.arkivanov.decompose.extensions.compose.jetbrains.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.jetbrains.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.jetbrains.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.jetbrains.stack.animation.stackAnimation
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.parcelable.Parcelable
import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.screen.EditCategoryScreenComponent
import me.lkl.certamen.ui.screen.EditDoublesScreenComponent
import me.lkl.certamen.ui.screen.EditPlayerScreenComponent
import me.lkl.certamen.ui.screen.EditTournamentScreenComponent
import me.lkl.certamen.ui.screen.MainScreenComponent
import me.lkl.certamen.ui.screen.StartupScreenComponent

class NavHostComponent(componentContext: ComponentContext) : Component, ComponentContext by componentContext {

    /**
     * Factory that childStack calls for each configuration entering the stack. Every screen gets
     * this host as a parameter, so it can push or pop screens itself. onFinish callbacks are
     * handed through unchanged for the screen to call with its result.
     */
    private fun createScreenComponent(screenConfig: ScreenConfig, componentContext: ComponentContext): Component {
        return when (screenConfig) {
            is ScreenConfig.StartUp -> StartupScreenComponent(componentContext, this)
            is ScreenConfig.EditTournament -> {
                EditTournamentScreenComponent(componentContext, this, screenConfig.tournament, screenConfig.onFinish)
            }
            is ScreenConfig.Main -> {
                MainScreenComponent(componentContext, this, screenConfig.tournament)
            }
            is ScreenConfig.EditPlayer -> {
                EditPlayerScreenComponent(componentContext, this, screenConfig.player, screenConfig.onFinish)
            }
            is ScreenConfig.EditDoubles -> {
                EditDoublesScreenComponent(
                    componentContext,
                    this,
                    screenConfig.tournament,
                    screenConfig.doubleEntity,
                    screenConfig.onFinish
                )
            }
            is ScreenConfig.EditCategory -> {
                EditCategoryScreenComponent(
                    componentContext,
                    this,
                    screenConfig.tournament,
                    screenConfig.category,
                    screenConfig.onFinish
                )
            }
        }
    }

    /**
     * Command source for the stack. navigateTo and goBack push and pop here, and stack reacts to
     * those changes.
     */
    private val navigation = StackNavigation<ScreenConfig>()

    /**
     * With handleBackButton false, the stack does not pop itself on a system back press. Leaving a
     * screen goes through goBack.
     */
    private val stack: Value<ChildStack<ScreenConfig, Component>> =
        childStack(
            source = navigation,
            initialConfiguration = ScreenConfig.StartUp,
            key = "DefaultChildStack",
            // Persist the stack across configuration changes
            persistent = true,
            handleBackButton = false,
            childFactory = ::createScreenComponent,
        )

    /**
     * One subclass per screen, holding what its component needs. The nullable entity fields are
     * passed to the screen as they are.
     */
    sealed class ScreenConfig : Parcelable {
        object StartUp : ScreenConfig()

        data class EditTournament(
            val tournament: Tournament?,
            val onFinish: (Tournament) -> Unit
        ) : ScreenConfig()

        data class Main(
            val tournament: Tournament
        ) : ScreenConfig()

        data class EditPlayer(
            val player: Player?,
            val onFinish: (Player) -> Unit
        ) : ScreenConfig()

        data class EditDoubles(
            val tournament: Tournament,
            val doubleEntity: DoubleEntity?,
            val onFinish: (DoubleEntity) -> Unit
        ) : ScreenConfig()

        data class EditCategory(
            val tournament: Tournament,
            val category: Category?,
            val onFinish: (Category) -> Unit
        ) : ScreenConfig()
    }

    /**
     * Pushes on top and keeps earlier screens underneath. For example, from [StartUp],
     * navigateTo(Main(t)) gives [StartUp, Main], and goBack returns to [StartUp].
     */
    fun navigateTo(screenConfig: ScreenConfig) {
        navigation.push(screenConfig)
    }

    /**
     * Removes only the topmost screen, which reveals the one pushed before it.
     */
    fun goBack() {
        navigation.pop()
    }

    @Composable
    override fun render() {
        // Children observes stack and shows its active child. When the top changes, fade and scale
        // animations run together.
        Children(
            stack = stack,
            animation = stackAnimation(fade() + scale()),
        ) {
            // Drawing is delegated to the active screen's own render.
            it.instance.render()
        }
    }
}
