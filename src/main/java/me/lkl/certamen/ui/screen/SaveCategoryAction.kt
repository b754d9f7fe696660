/*
 * Saves the category being edited by dropping chosen entities that are no longer available, then
 * either updating the given category in place or creating a new one, navigating back and passing
 * the result to onFinish. Nothing is saved while the letter is not exactly one character or the
 * name is empty.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.ui.navigation.NavHostComponent

internal class SaveCategoryAction(
    private val categoryEntities: SnapshotStateList<FightingEntity>,
    private val category: Category?,
    private val navHostComponent: NavHostComponent,
    private val onFinish: (Category) -> Unit,
    private val availableEntities: MutableState<List<FightingEntity>>,
    private val categoryLetter: MutableState<String>,
    private val categoryName: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // This pruning runs even when validation below fails, so the selection is trimmed on every
        // attempt.
        categoryEntities.removeIf(AvailableEntityFilter(availableEntities))

        if (categoryLetter.value.length == 1 && categoryName.value.isNotEmpty()) {
            val finalCategory = category?.apply {
                letter = categoryLetter.value[0]
                name = categoryName.value
                entities = categoryEntities
            } ?: Category(categoryLetter.value[0], categoryName.value, categoryEntities)

            navHostComponent.goBack()
            onFinish(finalCategory)
        }
    }
}
