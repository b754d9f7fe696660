/*
 * Draws one playing system as a padded column: a 60dp header row with icon, origin and type texts
 * and a delete button, then a divider and an 80dp body. The delete button removes nothing itself;
 * it only writes the system into the shared MutableState, and whoever owns and reads that state
 * reacts. The composable is reached through the instance's invoke operator, so callers write
 * `item()` inside a composition.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.lkl.certamen.tournament.playingsystem.PlayingSystem
import me.lkl.certamen.ui.component.GoogleIconButton

/**
 * The content of a playing system item.
 * It shows the icon of the playing system, the name of the entity returner it was started from, its type name,
 * a delete button and a placeholder text below a divider.
 *
 * @property system The playing system to display.
 * @property toDelete The playing system marked for deletion; set to [system] when the delete button is clicked.
 */
internal class PlayingSystemItemContent(
    val system: PlayingSystem,
    private val toDelete: MutableState<PlayingSystem?>
) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier.fillMaxSize().padding(horizontal = 15.dp, vertical = 15.dp)
        ) {
            Row(
                Modifier.height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(8.dp))
                Column {
                    Icon(
                        getIconForPlayingSystem(system),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                }
                Spacer(Modifier.width(16.dp))
                // In a Row, weight splits leftover width only among weighted children; this is the
                // only one, so 0.7 still claims all width left after the spacers, icon and button
                // box are measured, pushing the button to the right edge.
                Column(Modifier.weight(0.7f)) {
                    Text(
                        text = "Started from %s".format(system.entityReturner.entityReturnerName),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h5
                    )
                    Text(
                        text = system.typeName,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                }
                Box(contentAlignment = Alignment.CenterEnd) {
                    Row(verticalAlignment = Alignment.Top) {
                        // The click lambda only stores this system in toDelete, so composables
                        // reading that state recompose; clicking twice writes the same value
                        // again.
                        GoogleIconButton({ toDelete.value = system }, Icons.Outlined.Delete)
                    }
                }
            }

            Divider(Modifier.height(1.dp))

            // Fixed 80dp height keeps every item's body area the same size regardless of content.
            Box(
                modifier = Modifier.height(80.dp).fillMaxWidth(),
                contentAlignment = Alignment.Center

            ) {
                Column {
                    Text(
                        text = "Placeholder",
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
