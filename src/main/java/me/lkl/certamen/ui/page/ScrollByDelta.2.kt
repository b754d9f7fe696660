package me.lkl.certamen.ui.page

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Negated so a positive delta moves the list back toward its start; delta 30f scrolls by -30.
 */
internal suspend fun scrollByDelta(scrollState: LazyListState, delta: Float) {
    scrollState.scrollBy(-delta)
}
