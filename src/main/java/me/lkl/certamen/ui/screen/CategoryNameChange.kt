/*
 * Writes the typed text unchanged into the category name state, with no trimming or length limit.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.MutableState

private class CategoryNameChange(
    private val categoryName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        categoryName.value = text
    }
}
