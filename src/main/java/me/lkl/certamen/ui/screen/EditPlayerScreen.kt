/*
 * Shows a form for creating a new player or editing an existing one, with name and rating held as
 * text state seeded from the given player. The check action in the scaffold validates that state,
 * then either writes the values into the passed player or builds a new one, navigates back and
 * hands the result to onFinish. The two fields only update the state and flag invalid input, and
 * nothing is saved until the check action runs.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import me.lkl.certamen.entity.Player
import me.lkl.certamen.ui.component.CustomScaffold
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent

@Composable
fun EditPlayerScreen(navHostComponent: NavHostComponent, player: Player?, onFinish: (Player) -> Unit) {
    // The remember calls have no key, so the fields are seeded once from player and keep their
    // typed text across recompositions.
    var playerName by remember { mutableStateOf(player?.name ?: "") }
    var playerRating by remember { mutableStateOf(player?.rating?.toString() ?: "") }

    CustomScaffold(
        title = if (player != null) "Edit player" else "Create player",
        subtitle = player?.name,
        goBack = navHostComponent::goBack,
        actions = {
            GoogleIconButton(onClick = {
                if (playerName.isNotEmpty() && (playerRating.toIntOrNull() ?: 0) > 0) {
                    // Reached only when the name is non-empty and the rating parses to more than
                    // zero, so the toInt calls below cannot throw; a rating of "0000" parses to 0
                    // and is rejected.
                    val newPlayer: Player
                    if (player != null) {
                        // apply changes the caller's existing Player object in place, so onFinish
                        // receives that same instance with the new values.
                        newPlayer = player.apply {
                            name = playerName
                            rating = playerRating.toInt()
                        }
                    } else {
                        newPlayer = Player(name = playerName, rating = playerRating.toInt())
                    }
                    // Navigation back runs before onFinish is called with the player.
                    navHostComponent.goBack()
                    onFinish(newPlayer)
                }
            }, icon = Icons.Outlined.Check)
        },
    ) {
        Column(Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OutlinedTextField(
                value = playerName,
                onValueChange = { playerName = it },
                modifier = Modifier.width(400.dp),
                label = { Text("Name") },
                leadingIcon = { Icon(Icons.Outlined.Person, contentDescription = null) },
                isError = playerName.isEmpty(),
                singleLine = true
            )
            Spacer(Modifier.height(16.dp))
            // Input is reduced to its digits and cut to four characters, so "12a345" becomes
            // "1234" and the rating stays at most 9999.
            OutlinedTextField(
                value = playerRating,
                onValueChange = { playerRating = it.filter { char -> char.isDigit() }.take(4) },
                modifier = Modifier.width(400.dp),
                label = { Text("Rating") },
                leadingIcon = { Icon(Icons.Outlined.Star, contentDescription = null) },
                isError = (playerRating.toIntOrNull() ?: 0) == 0,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
    }
}
