package me.lkl.certamen.ui.page

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Functor class to get the span of a playing system item.
 * @property span span function
 * @property items list of items to map spans for
 */
internal class PlayingSystemItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
    private val items: List<Any>
): (LazyGridItemSpanScope, Int)->GridItemSpan {
    override fun invoke(spanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The span depends on the element at the index, so items must match the grid's item count
        // or this throws.
        return span(spanScope, index, items[index])
    }
}
