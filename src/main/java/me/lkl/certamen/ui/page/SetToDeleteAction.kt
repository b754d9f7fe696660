/*
 * When invoked, it writes the fixed category into shared mutable state, so any composable reading
 * that state recomposes with it.
 */
package me.lkl.certamen.ui.page

import androidx.compose.runtime.MutableState
import me.lkl.certamen.tournament.Category

internal class SetToDeleteAction(
    val value: Category,
    val toDeleteDelegate: MutableState<Category?>
) : () -> Unit {
    override fun invoke() {
        toDeleteDelegate.value = value
    }
}
