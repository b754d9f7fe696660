/*
 * Scrolls the list opposite to the delta, so 10f scrolls 10 pixels back toward the start.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollByDelta(
    scrollState: LazyListState,
    delta: Float,
) {
    scrollState.scrollBy(-delta)
}
