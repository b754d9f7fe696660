/*
 * Shows a form for creating a new tournament or editing a given one, with a name and a table
 * count. Both fields are kept as text state, filled from the passed tournament or from defaults.
 * The check action reads that state, checks that the name is non-empty and the count is a positive
 * number, and then either updates the passed tournament or builds a new one. It then goes back and
 * hands the result to onFinish.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.CustomScaffold
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent

@Composable
fun EditTournamentScreen(navHostComponent: NavHostComponent, tournament: Tournament? = null, onFinish: (Tournament) -> Unit) {
    // remember has no key, so the text is filled only on first composition and then keeps the
    // user's edits across recompositions.
    var tournamentName by remember { mutableStateOf(tournament?.name ?: "My Tournament") }
    // The count is held as text so the field can be empty while typing, and it falls back to 12
    // for a new tournament.
    var tournamentTableCount by remember { mutableStateOf(tournament?.tableCount?.toString() ?: "12") }
    // The title depends on whether a tournament was passed, and the subtitle is that tournament's
    // name, which is absent when creating.
    CustomScaffold(
        title = if (tournament != null) "Edit tournament" else "New tournament",
        subtitle = tournament?.name,
        goBack = navHostComponent::goBack,
        actions = {
            GoogleIconButton(
                onClick = {
                    if(tournamentName.isNotEmpty() and ((tournamentTableCount.toIntOrNull() ?: 0) > 0)){
                        // Editing changes the passed tournament in place and hands back that same
                        // object. Creating starts with three empty lists, observed so that pages redraw
                        // when entries are removed.
                        val newTournament : Tournament
                        if (tournament != null) {
                            tournament.name = tournamentName
                            // The guard has already proved the text parses to a number above zero,
                            // so toInt gets a value from 1 to 999 here.
                            tournament.tableCount = tournamentTableCount.toInt()
                            newTournament = tournament
                        } else {
                            newTournament = Tournament(tournamentName, tournamentTableCount.toInt(), mutableStateListOf(), mutableStateListOf(), mutableStateListOf())
                        }
                        // Navigation back runs first, and only then does the caller get the
                        // tournament.
                        navHostComponent.goBack()
                        onFinish(newTournament)
                    }
                },
                icon = Icons.Outlined.Check
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The error state uses the same empty-name test that blocks saving.
                OutlinedTextField(
                    value = tournamentName,
                    onValueChange = { tournamentName = it },
                    label = { Text("Name") },
                    leadingIcon = { Icon(Icons.Outlined.EmojiEvents, null) },
                    isError = tournamentName.isEmpty(),
                    singleLine = true,
                    modifier = Modifier.width(400.dp)
                )
                Spacer(Modifier.height(16.dp))
                // The filter maps "12a5" to "125" and "1234" to "123".
                OutlinedTextField(
                    value = tournamentTableCount,
                    // Keep only digits, at most three of them
                    onValueChange = { input -> tournamentTableCount = input.filter { it.isDigit() }.take(3) },
                    label = { Text("Table count") },
                    leadingIcon = { Icon(Icons.Outlined.TableRestaurant, null) },
                    isError = (tournamentTableCount.toIntOrNull() ?: 0) == 0,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.width(400.dp)
                )
            }
        }
    )
}
