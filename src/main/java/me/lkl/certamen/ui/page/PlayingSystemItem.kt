package me.lkl.certamen.ui.page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import me.lkl.certamen.tournament.playingsystem.PlayingSystem
import me.lkl.certamen.ui.component.addHoverEffect

/**
 * Item in the playing system list with a hovering effect.
 * @param index index of the item in the [items] list
 * @param items list of items
 * @param toDelete [MutableState] of the playing system to delete gets set to the corresponding [PlayingSystem] by a
 * [DeletePlayingSystemAction]
 */
@Composable
internal fun LazyGridItemScope.PlayingSystemItem(
    index: Int,
    items: List<PlayingSystem>,
    toDelete: MutableState<PlayingSystem?>
) {
    val value = items[index]
    // The hover effect gets EmptyAction, so hovering changes only the look.
    val modifier = Modifier.fillMaxSize().padding(16.dp).addHoverEffect(EmptyAction)

    // The fill is black at 5% alpha. The border uses onSurface at 12% alpha, so it follows the
    // theme colours.
    Surface(modifier, RoundedCornerShape(4.dp), Color.Black.copy(alpha = 0.05f),
        border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    ) {
        PlayingSystemItemContent(value, toDelete)()
    }
}
