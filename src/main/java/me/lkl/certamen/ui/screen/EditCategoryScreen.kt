/*
 * Compose screen that creates a tournament category, or edits one when a category is given, with a
 * letter, a name, a doubles flag and a set of member entities. Each field is kept in remembered
 * Compose state. The save action and the list content are handed the State objects or the live
 * list rather than plain values, so they read and write whatever is current when they run. The
 * checkbox swaps the pool of pickable entities between DoubleEntity and Player instances from the
 * tournament.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Create
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.CustomScaffold
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent

/**
 * A null category means create mode: the title reads "Create category", no subtitle is shown and
 * every field starts empty.
 */
@Composable
fun EditCategoryScreen(
    navHostComponent: NavHostComponent,
    tournament: Tournament,
    category: Category?,
    onFinish: (Category) -> Unit
) {
    // The letter is held as a String so the text field can show it, and a missing category gives
    // an empty string, which marks the field as an error. The State object is kept, not just its
    // value, because both CategoryLetterChange and SaveCategoryAction receive it.
    val categoryLetterState = remember { mutableStateOf(category?.letter?.toString() ?: "") }
    val categoryLetter by categoryLetterState
    // Read through a delegate for the text field, but passed as a State to SaveCategoryAction so
    // the save sees the latest typed name.
    val categoryNameState = remember { mutableStateOf(category?.name ?: "") }
    var categoryName by categoryNameState
    // Doubles mode is inferred from the first member only: a category whose first entity is a
    // DoubleEntity starts checked, while a null or empty category starts unchecked and so shows
    // players.
    var doublesSelected by remember { mutableStateOf(category?.entities?.firstOrNull() is DoubleEntity) }
    // A new list filled with the category's entities, so selections made here change this list and
    // not the category's own entity list.
    val categoryEntities = remember {
        mutableStateListOf<FightingEntity>().apply {
            category?.let {
                clear()
                addAll(it.entities)
            }
        }
    }
    // Computed once from the starting doubles flag, because remember has no key; after that, only
    // the checkbox replaces this pool.
    val availableEntitiesState = remember {
        mutableStateOf<List<FightingEntity>>(
            if (doublesSelected) tournament.entities.filterIsInstance<DoubleEntity>()
                .toMutableList()
            else tournament.entities.filterIsInstance<Player>().toMutableList()
        )
    }
    // The delegate lets the checkbox assign a new pool, while the State itself goes to the list
    // content and the save action so both see the replacement.
    var availableEntities by availableEntitiesState

    CustomScaffold(
        title = if (category == null) "Create category" else "Edit category",
        subtitle = category?.fullName,
        goBack = { navHostComponent.goBack() },
        actions = {
            GoogleIconButton(
                onClick = {
                    SaveCategoryAction(
                        categoryEntities = categoryEntities,
                        category = category,
                        navHostComponent = navHostComponent,
                        onFinish = onFinish,
                        availableEntities = availableEntitiesState,
                        categoryLetter = categoryLetterState,
                        categoryName = categoryNameState
                    )()
                },
                icon = Icons.Outlined.Check
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both rows use the same fixed 550dp width, so the text fields and the checkbox
                // line up on the left.
                Row(
                    modifier = Modifier.width(550.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Edits pass through CategoryLetterChange, which owns how the typed text
                    // updates the letter state.
                    OutlinedTextField(
                        value = categoryLetter,
                        onValueChange = CategoryLetterChange(categoryLetterState),
                        modifier = Modifier.width(140.dp),
                        label = { Text("Letter") },
                        leadingIcon = { Icon(Icons.Outlined.Create, contentDescription = null) },
                        isError = categoryLetter.isEmpty(),
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The weight fills what remains of the row: 550dp minus the 140dp letter field
                    // and the 10dp spacer leaves 400dp for the name.
                    OutlinedTextField(
                        value = categoryName,
                        onValueChange = { categoryName = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Name") },
                        leadingIcon = { Icon(Icons.Outlined.Edit, contentDescription = null) },
                        isError = categoryName.isEmpty(),
                        singleLine = true
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.width(550.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Toggling replaces only the pickable pool; entities already in
                    // categoryEntities stay there, whatever their type.
                    Checkbox(
                        checked = doublesSelected,
                        onCheckedChange = {
                            doublesSelected = it
                            // Only entities matching the category type can be picked
                            availableEntities =
                                if (it) tournament.entities.filterIsInstance<DoubleEntity>().toMutableList()
                                else tournament.entities.filterIsInstance<Player>().toMutableList()
                        }
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text("Doubles Category")
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Keyed on the remembered list instance, which stays the same across
                // recompositions, so EditCategoryListContent receives a stable toggle.
                val toggle = remember(categoryEntities) { CategoryEntityToggle(categoryEntities) }
                // Remembered here so the list's scroll position and coroutine scope survive
                // recomposition of EditCategoryListContent.
                val scrollState = rememberLazyListState()
                val scope = rememberCoroutineScope()
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(4.dp),
                    color = Color.Transparent,
                    border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(0.12f))
                ) {
                    // Built and invoked in one expression inside the composable. It gets the pool
                    // as a State so a checkbox change reaches the list on recomposition, and it
                    // gets the live member list so the toggle's edits show at once.
                    EditCategoryListContent(
                        scrollState = scrollState,
                        availableEntities = availableEntitiesState,
                        toggle = toggle,
                        categoryEntities = categoryEntities,
                        coroutineScope = scope
                    )()
                }
            }
        }
    )
}
