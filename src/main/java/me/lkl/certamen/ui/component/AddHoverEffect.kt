/*
 * Makes an element clickable and gives it a light primary-colour tint on a 4 dp rounded background
 * while the pointer is over it.
 */
package me.lkl.certamen.ui.component

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * Makes the element clickable and tints it while the mouse is over it.
 */
fun Modifier.addHoverEffect(onClick: () -> Unit): Modifier = composed {
    // clickable below reports hover to this same source. A separate source would never see hover,
    // and the tint would never show.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Alpha is 0.12 while hovered and 0 otherwise, so the background stays invisible until the
    // pointer enters.
    background(MaterialTheme.colors.primary.copy(alpha = if (hovered) 0.12f else 0f), RoundedCornerShape(4.dp))
        .clickable(interactionSource, LocalIndication.current, onClick = onClick)
}
