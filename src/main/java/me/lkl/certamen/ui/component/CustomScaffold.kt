/*
 * Lays out a full-size screen with a one-row top bar and the caller's content below it. The bar
 * stacks three rows in one Box. The back button and titles are pinned to the start, the
 * page-switcher slots are centred, and the actions are pinned to the end. Because the rows share
 * one Box, the centre row stays centred in the window whatever the title's width. Every slot
 * except the title and the content is optional and defaults to drawing nothing.
 */
package me.lkl.certamen.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A screen with a top bar above its content: a back button when [goBack] is given, the title and
 * subtitle, the page switcher ([buttonLeft], [middle], [buttonRight]) centred, and [actions] at the end.
 */
@Composable
fun CustomScaffold(
    title: String,
    subtitle: String?,
    goBack: (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    buttonLeft: @Composable () -> Unit = {},
    middle: @Composable () -> Unit = {},
    buttonRight: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The Column gives the bar its own height and puts the content beneath it, not under it.
    Column(Modifier.fillMaxSize()) {
        // All three rows below are aligned inside this one Box, so they overlap rather than flow.
        // A long title can reach under the centred row.
        Box(Modifier.fillMaxWidth().padding(8.dp)) {
            Row(Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
                // Editors pass goBack and get a back arrow. A screen that passes null has no way
                // back from the bar.
                if (goBack != null) {
                    GoogleIconButton(goBack, Icons.AutoMirrored.Outlined.ArrowBack)
                }
                // The 8 dp gap is kept even when there is no back button, so the title never
                // touches the bar's edge.
                Spacer(Modifier.width(8.dp))
                Column {
                    // Only one line is shown; a longer title ends in an ellipsis instead of making
                    // the bar taller.
                    Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.h5)
                    // A null subtitle leaves only the title, drawn at half-opacity onSurface so it
                    // reads as secondary.
                    if (subtitle != null) {
                        Text(
                            subtitle,
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
            // Left button, middle label and right button sit side by side at the bar's exact
            // centre.
            Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                buttonLeft()
                middle()
                buttonRight()
            }
            // The actions go at the end edge, after everything else in the bar.
            Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
                actions()
            }
        }
        // Content gets whatever height the bar leaves.
        content()
    }
}
