package me.lkl.certamen.ui.page

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Scroll the playing system grid by a [delta].
 * @param scrollState [LazyGridState] of the grid
 * @param delta delta to scroll by
 */
suspend fun scrollPlayingSystemsBy(scrollState: LazyGridState, delta: Float) {
    // The delta is negated, so a positive delta scrolls back toward the grid's start.
    scrollState.scrollBy(-delta)
}
