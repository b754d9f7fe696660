/*
 * Draws the start menu: a title, a row of three equally weighted cards and a caption, all centred
 * in the window. Each card is a MenuCard that runs its click lambda. One lambda hands a screen
 * config to the NavHostComponent, one flips local state that shows a file picker, and one ends the
 * process. The only state is the picker's visibility flag, which remember keeps across
 * recompositions.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.darkrockstudios.libraries.mpfilepicker.FilePicker
import me.lkl.certamen.ui.component.addHoverEffect
import me.lkl.certamen.ui.navigation.NavHostComponent
import kotlin.system.exitProcess

@Composable
fun StartupScreen(navHostComponent: NavHostComponent) {

    // Setting this true makes FilePicker show; its callback sets it back to false.
    var showFilePicker by remember { mutableStateOf(false) }

    val fileType = listOf("jpg", "png")

    // The completion callback only resets the flag, which closes the picker until the next Load
    // Tournament click.
    FilePicker(showFilePicker, fileExtensions = fileType) { showFilePicker = false }


    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Certamen", style = MaterialTheme.typography.h2)

        Spacer(Modifier.height(16.dp))

        // The row is fixed at 800 dp, and each card has weight .33f, so the three cards split the
        // width equally, about 266 dp each before their own 16 dp padding.
        Row(modifier = Modifier.width(800.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            MenuCard(
                Modifier.weight(.33f),
                "New Tournament",
                {
                    // Opens the editor with null and a callback; whatever value that callback
                    // later receives is used to navigate on to the Main screen.
                    navHostComponent.navigateTo(NavHostComponent.ScreenConfig.EditTournament(null) {
                        navHostComponent.navigateTo(NavHostComponent.ScreenConfig.Main(it))
                    })
                },
                Icons.Outlined.Add
            )
            MenuCard(
                Modifier.weight(.33f),
                "Load Tournament",
                { showFilePicker = true },
                Icons.Outlined.FolderOpen
            )
            // exitProcess(0) ends the JVM at once with status 0, without going through any
            // navigation.
            MenuCard(
                Modifier.weight(.33f),
                "Exit",
                { exitProcess(0) },
                Icons.Outlined.Logout
            )
        }

        Spacer(Modifier.height(32.dp))

        Text("By Alex Sample", color = MaterialTheme.colors.onSurface.copy(alpha = .5f), style = MaterialTheme.typography.caption)
    }

}

/**
 * A clickable card with a large icon over a one-line title. The caller's modifier carries the row
 * weight.
 */
@Composable
fun MenuCard(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    imageVector: ImageVector,
) {
    // Padding is added before the Surface's own shape and border, so it spaces the cards apart.
    // The same onClick also goes to addHoverEffect.
    Surface(
        onClick = onClick,
        modifier = modifier.padding(16.dp).addHoverEffect(onClick),
        shape = RoundedCornerShape(4.dp),
        color = Color.Black.copy(alpha = .05f),
        border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = .12f)),
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(imageVector, null, modifier = Modifier.size(64.dp))
            // One line with an ellipsis keeps card heights equal when a title is too long for a
            // narrow card.
            Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.body1)
        }
    }
}
