/*
 * Scrolls a lazy grid or list by the negated delta, so a delta of 10 scrolls 10 pixels toward the
 * start.
 */
package me.lkl.certamen.ui.page

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

internal suspend fun scrollByDelta(scrollState: LazyGridState, delta: Float) {
    scrollState.scrollBy(-delta)
}

internal suspend fun scrollByDelta(scrollState: LazyListState, delta: Float) {
    scrollState.scrollBy(-delta)
}
