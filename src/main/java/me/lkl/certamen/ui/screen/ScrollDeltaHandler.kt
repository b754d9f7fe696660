/*
 * Runs each delta as a scroll in a new coroutine on the given scope, because scrolling suspends
 * but this callback cannot.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollDeltaHandler(
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        coroutineScope.launch {
            scrollByDelta(scrollState, delta)
        }
    }
}
