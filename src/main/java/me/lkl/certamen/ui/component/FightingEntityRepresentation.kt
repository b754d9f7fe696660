/*
 * Shows a fighting entity as one row: its name in body text, an 8 dp gap, then its rating in
 * parentheses as a dimmed caption.
 */
package me.lkl.certamen.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.lkl.certamen.entity.FightingEntity

@Composable
fun FightingEntityRepresentation(fightingEntity: FightingEntity) {
    // The Row aligns children to the top, but each Text overrides this with CenterVertically, so
    // the larger name and the smaller caption share a vertical centre.
    Row(verticalAlignment = Alignment.Top) {
        Text(
            fightingEntity.fightingEntityName,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.body1
        )

        Spacer(Modifier.width(8.dp))

        // The rating is joined into the text by string concatenation, so a rating of 1500 shows as
        // "(1500)"; alpha 0.5 on onSurface fades it next to the name.
        Text(
            "(" + fightingEntity.fightingEntityRating + ")",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
            style = MaterialTheme.typography.caption
        )
    }
}
