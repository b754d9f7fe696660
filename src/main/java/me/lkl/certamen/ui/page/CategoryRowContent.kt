/*
 * Draws a category card in Jetpack Compose from a Category's letter, name and entities, laid out
 * as a header row, a divider and a summary box. The class is itself a composable function type, so
 * an instance can be passed or called wherever a `@Composable () -> Unit` is expected, and invoke
 * builds the whole card on each composition. The edit button hands the navigation host, tournament
 * and category to EditCategoryAction. The delete button passes the category and the caller's
 * toDelete state to SetToDeleteAction.
 */
package me.lkl.certamen.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent

/**
 * Renders one category as a card: a header with its letter, name, entity kind and edit/delete
 * buttons, then a summary of its participants. toDelete is shared with the caller and handed to
 * SetToDeleteAction.
 */
class CategoryRowContent(
    private val value: Category,
    private val navHostComponent: NavHostComponent,
    private val tournament: Tournament,
    private val toDelete: MutableState<Category?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // The card fills the space its parent gives it, inset by 15dp on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp, vertical = 15.dp)
        ) {
            // Top Row
            Row(
                modifier = Modifier.height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Sets an 8dp inset before the category letter, which is drawn in the larger h4
                // style.
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(
                        text = value.letter.toString(),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h4,
                    )
                }
                // Separates the letter from the name column by 16dp.
                Spacer(modifier = Modifier.width(16.dp))
                // Category name
                Column(modifier = Modifier.weight(0.7f)) {
                    Text(
                        text = value.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h5,
                    )

                    // Kind of entities, judged by the first one
                    Text(
                        text = value.entities.takeIf { it.isEmpty() }?.let { "Empty" }
                            ?: value.entities.first().let {
                                // Only the first entity is checked, so a list mixing Player and
                                // DoubleEntity gets the label of whichever comes first. The empty
                                // check before it keeps first() from throwing on an empty list.
                                when (it) {
                                    is Player -> "Singles"
                                    is DoubleEntity -> "Doubles"
                                    else -> "Unknown"
                                }
                            },
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2,
                    )
                }
                // The name column is the only weighted child of this row, so it takes all the
                // width left over and pushes these buttons to the right end.
                Box(contentAlignment = Alignment.CenterEnd) {
                    Row(verticalAlignment = Alignment.Top) {
                        GoogleIconButton(
                            onClick = EditCategoryAction(navHostComponent, tournament, value),
                            icon = Icons.Outlined.Edit
                        )
                        // SetToDeleteAction receives the same MutableState that the caller holds,
                        // which is how a delete request reaches the caller.
                        GoogleIconButton(
                            onClick = SetToDeleteAction(value, toDelete),
                            icon = Icons.Outlined.Delete
                        )
                    }
                }
            }
            // Draws a 1dp line between the header and the participant summary.
            Divider(modifier = Modifier.height(1.dp))

            // A fixed 80dp box centres the summary, so cards keep the same height whether or not
            // the rating line is shown.
            Box(Modifier.height(80.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Column {
                    // Participant count
                    Text(
                        text = "${value.entities.size} participants",
                        style = MaterialTheme.typography.body1,
                    )

                    // Average rating, only when there are participants
                    if(value.entities.isNotEmpty())
                    // The unbraced if guards only this Text, because average() of an empty list is
                    // NaN and NaN.roundToInt() throws. For ratings 1500 and 1523, the average is
                    // 1511.5, which roundToInt turns into 1512.
                    Text(
                        text = "${value.entities.map { it.fightingEntityRating }.average().roundToInt()} average rating",
                        style = MaterialTheme.typography.body1,
                    )

                }
            }
        }
    }
}
