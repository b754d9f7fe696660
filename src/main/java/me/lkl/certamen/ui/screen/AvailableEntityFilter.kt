/*
 * Predicate that is true for any entity absent from the current available list; SaveCategoryAction
 * removes such entities before saving.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.MutableState
import me.lkl.certamen.entity.FightingEntity

internal class AvailableEntityFilter(
    private val availableEntities: MutableState<List<FightingEntity>>,
) : (FightingEntity) -> Boolean {
    override fun invoke(entity: FightingEntity): Boolean = entity !in availableEntities.value
}
