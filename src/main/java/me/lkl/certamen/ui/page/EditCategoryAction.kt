/*
 * When invoked, it navigates to the category editing screen for the fixed tournament and category,
 * and passes that screen an empty callback.
 */
package me.lkl.certamen.ui.page

import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.navigation.NavHostComponent

internal class EditCategoryAction(
    private val navHostComponent: NavHostComponent,
    private val tournament: Tournament,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        navHostComponent.navigateTo(
            NavHostComponent.ScreenConfig.EditCategory(
                tournament,
                category,
                {}
            )
        )
    }
}
