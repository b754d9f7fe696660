/*
 * Renders one grid cell for a category list. The grid calls invoke with a cell index, which picks
 * the category at that index and wraps its row content in a padded, faintly tinted surface with a
 * thin rounded border. The navigation host, tournament and shared deletion state pass through
 * unchanged to CategoryRowContent, so each row can act on the same tournament and the same
 * pending-deletion state.
 */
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
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.addHoverEffect
import me.lkl.certamen.ui.navigation.NavHostComponent

internal class CategoryItem(
    val items: List<Category>,
    val navHostComponent: NavHostComponent,
    val tournament: Tournament,
    val toDeleteDelegate: MutableState<Category?>
) {
    /**
     * The scope parameter only matches the grid's item-content shape and is never read here.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index is the grid index and must be within items.
        val item = items[index]
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .addHoverEffect({}),
            color = Color.Black.copy(alpha = 0.05f),
            border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f)),
            shape = RoundedCornerShape(4.dp),
        ) {
            // CategoryRowContent is built and invoked at once, so its content is emitted inside
            // this surface.
            CategoryRowContent(item, navHostComponent, tournament, toDeleteDelegate)()
        }
    }
}
