/*
 * Acts as a plain function that toggles whether a fighting entity is in a shared observable list.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import me.lkl.certamen.entity.FightingEntity

internal class CategoryEntityToggle(
    private val categoryEntities: SnapshotStateList<FightingEntity>
) : (FightingEntity) -> Boolean {

    override fun invoke(value: FightingEntity): Boolean {
        // Adds the entity when absent and removes it when present, returning whatever add or
        // remove reports.
        return if (!categoryEntities.contains(value)) categoryEntities.add(value) else categoryEntities.remove(value)
    }
}
