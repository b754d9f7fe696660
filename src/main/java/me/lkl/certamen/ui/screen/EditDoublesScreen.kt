/*
 * Lets the user create or edit a doubles pair by choosing two players from the tournament's
 * entities. The two picks live in remembered state that each dropdown field updates through its
 * callback. The check action checks the picks, writes them into the existing or a new
 * DoubleEntity, hands that to onFinish and then navigates back. Leaving any other way discards the
 * picks.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.CustomScaffold
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent

@Composable
fun EditDoublesScreen(
    navHostComponent: NavHostComponent,
    tournament: Tournament,
    doubleEntity: DoubleEntity?,
    onFinish: (DoubleEntity) -> Unit
) {
    // The state is seeded only on first composition, because remember has no key. A later change
    // to doubleEntity does not reset the picks.
    var player1 by remember { mutableStateOf(doubleEntity?.entity1) }
    var player2 by remember { mutableStateOf(doubleEntity?.entity2) }
    CustomScaffold(
        title = if (doubleEntity != null) "Edit doubles pair" else "Create doubles pair",
        subtitle = doubleEntity?.fightingEntityName,
        goBack = navHostComponent::goBack,
        actions = {
            GoogleIconButton(
                {
                    // Copying the delegated state into locals lets the null checks below
                    // smart-cast them, which Kotlin does not allow on delegated vars.
                    val first = player1
                    val second = player2
                    // Both players must be chosen, and differ, before the pair can be saved
                    if (first != null && second != null && first != second) {
                        // When editing, the existing pair object is changed in place, so anyone
                        // holding it sees the new players. When creating, the constructor already
                        // receives both players, and the assignments below just repeat them.
                        val result = doubleEntity ?: DoubleEntity(first, second)
                        result.entity1 = first
                        result.entity2 = second
                        // onFinish runs before goBack, so the caller has the result before this
                        // screen is left.
                        onFinish(result)
                        navHostComponent.goBack()
                    }
                },
                Icons.Outlined.Check
            )
        }, content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only Player entities are offered. Both fields get the same list, so one player
                // can be picked twice; the save check rejects that case.
                val options = tournament.entities.filterIsInstance<Player>()
                DropDownField(
                    "Player 1",
                    options,
                    player1,
                    { player1 = it }
                )
                DropDownField(
                    "Player 2",
                    options,
                    player2,
                    { player2 = it }
                )
            }
        })
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DropDownField(
    name: String,
    options: List<Player>,
    player: FightingEntity?,
    onSelect: (FightingEntity) -> Unit
) {
    // Each field keeps its own expanded flag, so opening one menu does not open the other.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = Modifier.width(400.dp)
    ) {
        // The field is read-only with a no-op change handler, so its text only changes through a
        // menu pick. It shows an empty string while nothing is chosen.
        OutlinedTextField(
            value = player?.fightingEntityName ?: "",
            onValueChange = { },
            modifier = Modifier.width(400.dp),
            readOnly = true,
            label = { Text(name) },
            leadingIcon = { Icon(Icons.Outlined.Person, contentDescription = null) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Picking an item reports it through onSelect and closes the menu.
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    onSelect(option)
                    expanded = false
                }) {
                    Text(option.fightingEntityName)
                }
            }
        }
    }
}
