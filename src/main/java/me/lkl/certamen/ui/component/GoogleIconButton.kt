/*
 * Shows a vector icon inside a Material IconButton, passing the caller's click handler and
 * modifier straight through.
 */
package me.lkl.certamen.ui.component

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun GoogleIconButton(
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The null contentDescription gives accessibility services no label for the icon.
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    }
}
