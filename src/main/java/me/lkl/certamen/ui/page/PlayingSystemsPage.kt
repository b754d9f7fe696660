/*
 * Shows a tournament's playing systems as a scrollable grid with an add button above it and a
 * confirmation dialog for deleting entries. PlayingSystemsPage builds the layout and hands the
 * tournament's playingSystems list to PlayingSystemsList. PlayingSystemsList keeps one nullable
 * state holding the system awaiting deletion. The dialog appears only while that state is set, and
 * confirming removes that system from the same list the grid draws.
 */
package me.lkl.certamen.ui.page

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.tournament.playingsystem.PlayingSystem
import me.lkl.certamen.ui.component.ConfirmDialog
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun PlayingSystemsPage(navHostComponent: NavHostComponent, tournament: Tournament) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            GoogleIconButton(
                onClick = { navHostComponent.navigateTo(NavHostComponent.ScreenConfig.EditCategory(tournament, null) { tournament.categories.add(it) }) },
                icon = Icons.Outlined.Add
            )
        }
        PlayingSystemsList(tournament, navHostComponent, tournament.playingSystems)
    }
}

@Composable
fun PlayingSystemsList(tournament: Tournament, navHostComponent: NavHostComponent, list: MutableList<PlayingSystem>) {
    val scrollState = rememberLazyGridState()
    val scope = rememberCoroutineScope()

    // State managing which playing system is to be deleted
    val toDeleteState = remember { mutableStateOf<PlayingSystem?>(null) }
    // The delegate and toDeleteState share one state object, so a write made by an item through
    // toDeleteState shows up here as toDelete and opens the dialog.
    var toDelete by toDeleteState

    // Show dialog if there's a playing system to be deleted
    if (toDelete != null) {
        // onConfirm removes the first element equal to toDelete, and does nothing if it is absent;
        // onFinish clears the state so the dialog closes.
        ConfirmDialog(
            "Delete ${toDelete?.typeName}",
            "Are you sure you want to delete the running playing system ${toDelete?.typeName}?",
            onFinish = { toDelete = null },
            onConfirm = { list.remove(toDelete) }
        )
    }

    // The delta is negated so the content follows the finger: a 20px downward drag scrolls by -20,
    // back toward the top. Each delta launches its own coroutine in the remembered scope.
    val draggableState = rememberDraggableState { delta ->
        scope.launch { scrollState.scrollBy(-delta) }
    }

    LazyVerticalGrid(
        columns = GridCells.Adaptive(400.dp),
        modifier = Modifier.draggable(state = draggableState, orientation = Orientation.Vertical),
        state = scrollState,
    ) {
        // Each cell gets its position plus the whole list rather than the element itself.
        itemsIndexed(list) { index, _ ->
            PlayingSystemItem(index, list, toDeleteState)
        }
    }
}

/**
 * Every playing system gets the same list icon, whatever value is passed.
 */
fun getIconForPlayingSystem(value: PlayingSystem): ImageVector {
    return Icons.Outlined.List
}
