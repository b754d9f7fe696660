/*
 * Adapts a key function of index and item to one that takes only an index, looking the item up in
 * items.
 */
package me.lkl.certamen.ui.page

import me.lkl.certamen.tournament.Category

internal class ItemKey(
    val key: (index: Int, item: Category) -> Any,
    val items: List<Category>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
