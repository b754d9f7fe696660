package me.lkl.certamen.ui.page

import androidx.compose.runtime.MutableState

/**
 * Action to clear a [MutableState] search query.
 * @property searchQuery [MutableState] of the search query
 */
class ClearSearchQuery(private val searchQuery: MutableState<String>): ()->Unit {
    override fun invoke() {
        // Writing the state recomposes everything that reads the query.
        searchQuery.value = ""
    }
}
