/*
 * Shows a scrollable list of every available fighting entity, each row with a checkbox that is
 * checked when the entity is in categoryEntities. The caller owns the scroll state, both lists and
 * the scope. invoke() reads them during composition, so changes to either list redraw the rows.
 * Clicking a row or its checkbox calls toggle, and the Boolean it returns is ignored.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.ui.component.FightingEntityRepresentation
import me.lkl.certamen.ui.component.addHoverEffect

/**
 * The checkbox only mirrors categoryEntities, so toggle must change that list for a click to show.
 */
class EditCategoryListContent(
    private val scrollState: LazyListState,
    private val availableEntities: MutableState<List<FightingEntity>>,
    private val toggle: (FightingEntity) -> Boolean,
    private val categoryEntities: SnapshotStateList<FightingEntity>,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * scrollBy suspends, so each drag delta launches its own coroutine. The delta is negated so a
     * downward drag (positive delta) scrolls back toward the top.
     */
    @Composable
    operator fun invoke() {
        // Dragging the list scrolls it by the dragged distance
        val draggableState = rememberDraggableState(onDelta = { delta ->
            coroutineScope.launch { scrollState.scrollBy(-delta) }
        })

        LazyColumn(
            modifier = Modifier.draggable(
                state = draggableState,
                orientation = Orientation.Vertical),
            state = scrollState) {

            // Rows have no key and the index goes unused, so rows are matched by position.
            itemsIndexed(availableEntities.value) { _, entity ->
                val modifier = Modifier.fillMaxWidth().padding(4.dp).addHoverEffect { toggle(entity) }
                Row(modifier = modifier) {
                    Spacer(Modifier.width(10.dp))
                    // checked is recomputed with contains on each composition.
                    Checkbox(
                        checked = categoryEntities.contains(entity),
                        onCheckedChange = { toggle(entity) },
                    )
                    Spacer(Modifier.width(4.dp))
                    // weight(1f) gives the representation the width left after both spacers and
                    // the checkbox.
                    Box(modifier = Modifier.weight(1f).align(Alignment.CenterVertically), contentAlignment = Alignment.CenterStart) {
                        FightingEntityRepresentation(entity)
                    }
                }
            }
        }
    }
}
