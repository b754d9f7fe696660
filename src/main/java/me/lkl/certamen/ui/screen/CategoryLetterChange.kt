/*
 * Keeps the category letter to at most one upper-case character.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.MutableState
import java.util.Locale

internal class CategoryLetterChange(
    private val categoryLetter: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // For example, "ab" becomes "A", and empty input gives an empty letter.
        categoryLetter.value = text.uppercase(Locale.getDefault()).take(1)
    }
}
