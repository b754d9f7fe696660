/*
 * Shows a tournament's categories in an adaptive grid, with an add button above it. The add button
 * opens the category editor with a callback that appends its result to the tournament's category
 * list, and CategoryList renders that same list sorted by letter. One shared state value holds the
 * category picked for deletion and shows a confirmation dialog while it is non-null.
 */
package me.lkl.certamen.ui.page

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.ConfirmDialog
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent

@Composable
fun CategoriesPage(navHostComponent: NavHostComponent, tournament: Tournament) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Row {
            GoogleIconButton(
                {
                    // The lambda given to EditCategory receives the edited category and appends it
                    // to tournament.categories, the list CategoryList shows.
                    navHostComponent.navigateTo(
                        NavHostComponent.ScreenConfig.EditCategory(
                            tournament,
                            null
                        ) { tournament.categories.add(it) }
                    )
                },
                Icons.Outlined.Add,
            )
        }
        CategoryList(tournament, navHostComponent, tournament.categories)
    }
}

@Composable
fun CategoryList(tournament: Tournament, navHostComponent: NavHostComponent, list: List<Category>) {
    val scrollState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    // This sorted copy is rebuilt on each recomposition, and the grid's indices refer to it, so it
    // goes to CategoryItem along with each index.
    val categories = list.sortedBy { it.letter }
    val toDeleteState = remember {
        mutableStateOf<Category?>(null)
    }
    // The dialog appears only while toDelete is non-null, so setting it back to null hides it.
    var toDelete by toDeleteState
    if (toDelete != null) {
        ConfirmDialog(
            "Delete ${toDelete?.name}",
            "Are you sure you want to delete category ${toDelete?.name}?",
            {
                toDelete = null
            },
            {
                (list as MutableCollection<Category?>).remove(
                    toDelete
                )
            }
        )
    }
    // Deltas are negated so the content moves with the pointer, and each scrollBy runs in a
    // launched coroutine because it suspends.
    val state = rememberDraggableState { delta ->
        scope.launch { scrollState.scrollBy(-delta) }
    }
    // Columns are at least 400 dp wide, so the column count grows with the available width.
    LazyVerticalGrid(GridCells.Adaptive(400.dp), Modifier.draggable(state, Orientation.Vertical), scrollState) {
        // Each card's delete button asks for confirmation before the category is removed
        itemsIndexed(categories) { index, _ ->
            CategoryItem(categories, navHostComponent, tournament, toDeleteState)(this, index)
        }
    }
}
