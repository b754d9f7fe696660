package me.lkl.certamen.ui.page

import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament

/**
 * Functor class to add a category to a tournament.
 * @property tournament [Tournament] to add category to
 */
class AddCategoryToTournament(private val tournament: Tournament): (Category) -> Unit {
    override fun invoke(category: Category) {
        // Categories live in their own collection, separate from the entities roster.
        tournament.categories.add(category)
    }
}
