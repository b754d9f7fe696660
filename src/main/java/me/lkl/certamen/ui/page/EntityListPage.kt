/*
 * Shows a tournament's fighting entities as a searchable list, with buttons that open edit screens
 * for adding a single player or a doubles entry. EntityListPage owns the search text as a
 * MutableState and passes the same state object to EntityList. EntityList reads it while
 * composing, so each change to the text recomposes the list with a new name filter. Deletion takes
 * two steps: toDelete is passed to every list item, and while it holds an entity a ConfirmDialog
 * is shown whose confirm action calls tournament.removePlayer.
 */
package me.lkl.certamen.ui.page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.GroupAdd
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.ConfirmDialog
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent

/**
 * Builds a top row (add buttons on the left, search field on the right) above a bordered surface
 * that fills the remaining space with the entity list.
 */
@Composable
fun EntityListPage(navHostComponent: NavHostComponent, tournament: Tournament) {

    // Remembered so the typed query survives recomposition; the clear button and EntityList share
    // this same state instance.
    val searchQuery = remember { mutableStateOf("") }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Row(
                Modifier.align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                GoogleIconButton(
                    onClick = {
                        navHostComponent.navigateTo(NavHostComponent.ScreenConfig.EditPlayer(null, AddPlayerToTournament(tournament)))
                    },
                    icon = Icons.Outlined.PersonAdd
                )
                GoogleIconButton(
                    onClick = {
                        navHostComponent.navigateTo(
                            NavHostComponent.ScreenConfig.EditDoubles(
                                tournament,
                                null,
                                AddDoubleEntityToTournament(tournament)
                            )
                        )
                    },
                    icon = Icons.Outlined.GroupAdd
                )
            }

            // The weighted spacer takes up all free width, which pushes the search field to the
            // right end of the row.
            Spacer(modifier = Modifier.weight(1f))

            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier.padding(8.dp),
                label = { Text("Search") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                trailingIcon = {
                    if (searchQuery.value.isNotEmpty()) {
                        IconButton(
                            onClick = ClearSearchQuery(searchQuery)) {
                            Icon(Icons.Outlined.Close, contentDescription = null)
                        }
                    }
                },
            )

        }

        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(4.dp),
            color = Color.Black.copy(alpha = 0.1f),
            border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
        ) {
            // Hands over the tournament's own mutable entity list rather than a filtered copy;
            // EntityList does the filtering itself.
            EntityList(
                tournament,
                navHostComponent,
                tournament.entities,
                searchQuery
            )
        }

    }
}

/**
 * Filters the list by the current query, draws one EntityListItem per match, and shows a delete
 * confirmation while toDelete holds an entity.
 */
@Composable
fun EntityList(
    tournament: Tournament,
    navHostComponent: NavHostComponent,
    list: MutableList<FightingEntity>,
    searchQuery: MutableState<String>
) {

    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Recomputed on every recomposition as a case-insensitive substring match. For example, the
    // query "an" keeps "Anna" and "Dan" but drops "Bob".
    val entities = list.filter {
        it.fightingEntityName.contains(searchQuery.value, ignoreCase = true)
    }
    // Holds the entity awaiting delete confirmation; while it is null, no dialog is composed.
    val toDelete = remember { mutableStateOf<FightingEntity?>(null) }

    if (toDelete.value != null) {
        ConfirmDialog(
            title = "Delete ${toDelete.value?.fightingEntityName}",
            message =
            "Are you sure you want to delete ${toDelete.value?.fightingEntityName}? This action will also delete all double pairings with this entity.",
            onFinish = { toDelete.value = null },
            onConfirm = { tournament.removePlayer(toDelete.value!!) },
        )
    }

    // Each vertical drag delta is handed to scrollByDelta in its own coroutine, so the list
    // also scrolls when dragged.
    val state = rememberDraggableState { delta ->
        coroutineScope.launch {
            scrollByDelta(scrollState, delta)
        }
    }
    LazyColumn(
        state = scrollState,
        modifier = Modifier.draggable(
            state = state,
            orientation = Orientation.Vertical
        )
    ) {
        // The filtered list goes both to itemsIndexed and to EntityListItem, so item indices refer
        // to positions in the filtered list, not in tournament.entities.
        itemsIndexed(entities) { index, _ -> EntityListItem(entities, navHostComponent, tournament, toDelete)(this, index) }
    }
}
