/*
 * Adapts a span function that takes the grid's span scope, an index and its category into a form
 * that needs only scope and index, fetching the category from items.
 */
package me.lkl.certamen.ui.page

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import me.lkl.certamen.tournament.Category

internal class ItemSpan(
    val span: (LazyGridItemSpanScope.(index: Int, item: Category) -> GridItemSpan),
    val items: List<Category>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(gridItemScope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(gridItemScope, index, items[index])
}
