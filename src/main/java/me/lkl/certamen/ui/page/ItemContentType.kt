package me.lkl.certamen.ui.page

import me.lkl.certamen.tournament.Category

internal class ItemContentType(
    private val items: List<Category>
) : (Int) -> Any? {
    // Items have no content type; the item is still looked up by index.
    override fun invoke(index: Int): Any? {
        // An index outside items still throws here, even though null is returned.
        items[index]
        return null
    }
}
