/*
 * Draws one entity row in a lazy list by looking up the entity at the given index. The entity's
 * representation sits in a flexible left area, and two icon buttons sit on the right. The edit
 * handler comes from entityEditAction, which gets the navigation component and tournament. The
 * delete handler comes from markForDeletion, which gets the toDelete state that the caller owns.
 */
package me.lkl.certamen.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.lkl.certamen.entity.FightingEntity
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.FightingEntityRepresentation
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.component.addHoverEffect
import me.lkl.certamen.ui.navigation.NavHostComponent

// One row of the entity list: the entity itself plus edit and delete buttons.
class EntityListItem(
    private val items: List<FightingEntity>,
    private val navHostComponent: NavHostComponent,
    private val tournament: Tournament,
    private val toDelete: MutableState<FightingEntity?>
) {

    /**
     * The operator form lets an instance be called like a function with a scope and an index.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the list lookup throws.
        val item = items[index]

        Row(
            Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .addHoverEffect(EmptyAction)
        ) {
            Spacer(Modifier.width(10.dp))

            // Weight 1f makes this box take all width left after the spacer and buttons, so the
            // buttons stay at the right edge.
            Box(
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.CenterStart
            ) {
                FightingEntityRepresentation(item)
            }

            Box(contentAlignment = Alignment.CenterEnd) {
                Row {
                    // The click handler is built on every recomposition by calling
                    // entityEditAction, which returns the handler itself.
                    GoogleIconButton(
                        onClick = entityEditAction(
                            item,
                            navHostComponent,
                            tournament
                        ),
                        icon = Icons.Outlined.Edit
                    )
                    GoogleIconButton(
                        onClick = markForDeletion(toDelete, item),
                        icon = Icons.Outlined.Delete
                    )
                }
            }
        }
    }
}
