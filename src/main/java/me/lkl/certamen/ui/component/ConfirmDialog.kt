/*
 * Shows a Material alert dialog with a title, a message and an optional leading icon, and offers
 * check and close icon buttons. Each button runs its own callback first and then onFinish, so
 * callers can close the dialog from one place.
 */
package me.lkl.certamen.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onFinish: () -> Unit,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    imageVector: ImageVector? = null
) {
    // An outside tap or back press calls only onDismiss, not onFinish.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            GoogleIconButton(
                onClick = { onConfirm(); onFinish() },
                icon = Icons.Outlined.Check,
            )
        },
        dismissButton = {
            GoogleIconButton(
                onClick = { onDismiss(); onFinish() },
                icon = Icons.Outlined.Close,
            )
        },
        title = {
            Row {
                // With no icon, neither the icon nor the spacer is drawn, so the title starts
                // flush left.
                if (imageVector != null) {
                    Icon(
                        imageVector,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onSurface
                    )
                    // Keeps a 16 dp gap between the icon and the title text.
                    Spacer(Modifier.width(16.dp))
                }

                Text(title)
            }
        },
        text = {
            Text(message)
        }
    )
}
