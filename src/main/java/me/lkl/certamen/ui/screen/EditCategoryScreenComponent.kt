/*
 * Wraps the category editing screen as a navigation component that takes a context, host,
 * tournament, nullable category and finish callback, and renders by passing them straight to
 * EditCategoryScreen.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.navigation.Component
import me.lkl.certamen.ui.navigation.NavHostComponent

class EditCategoryScreenComponent(
    private val componentContext: ComponentContext,
    private val navHostComponent: NavHostComponent,
    private val tournament: Tournament,
    private val category: Category?,
    private val onFinish: (Category) -> Unit,
) : Component, ComponentContext by componentContext {

    @Composable
    override fun render() {
        EditCategoryScreen(navHostComponent, tournament, category, onFinish)
    }
}
