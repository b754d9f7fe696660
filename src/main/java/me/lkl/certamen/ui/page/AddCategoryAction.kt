/*
 * Adds the given category to the tournament's mutable category list each time it is invoked as a
 * callback.
 */
package me.lkl.certamen.ui.page

import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament

internal class AddCategoryAction(private val tournament: Tournament) : (Category) -> Unit {
    override fun invoke(category: Category) {
        tournament.categories.add(category)
    }
}
