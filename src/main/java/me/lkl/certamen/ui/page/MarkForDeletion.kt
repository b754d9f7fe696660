/*
 * Returns a handler that, when invoked, stores the entity in shared deletion state.
 */
package me.lkl.certamen.ui.page

import androidx.compose.runtime.MutableState
import me.lkl.certamen.entity.FightingEntity

internal fun markForDeletion(
    toDelete: MutableState<FightingEntity?>,
    value: FightingEntity
) = { toDelete.value = value }
