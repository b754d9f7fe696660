/*
 * Shows a tournament's main view: a scaffold whose title bar carries the tournament name, entity
 * count, and edit and exit actions, above a three-page pager. One pager state drives the pager,
 * the chevron buttons and the label between them, so swiping and clicking stay in step. The exit
 * action only raises a flag. That flag shows a confirmation dialog, and confirming it navigates
 * back.
 */
package me.lkl.certamen.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.lkl.certamen.tournament.Tournament
import me.lkl.certamen.ui.component.ConfirmDialog
import me.lkl.certamen.ui.component.CustomScaffold
import me.lkl.certamen.ui.component.GoogleIconButton
import me.lkl.certamen.ui.navigation.NavHostComponent
import me.lkl.certamen.ui.page.CategoriesPage
import me.lkl.certamen.ui.page.EntityListPage
import me.lkl.certamen.ui.page.PlayingSystemsPage

/**
 * Both arrays are indexed by pager page, so their order must follow the when branches below: 0 is
 * the entity list, 1 the categories and 2 the playing systems.
 */
val PAGE_NAMES = arrayOf("Entity List", "Categories", "Running Playing Systems")
val PAGE_ICONS = arrayOf(Icons.Outlined.People, Icons.Outlined.Category, Icons.Outlined.PlayArrow)

/**
 * This screen contains a top bar for control and the 3 main pages/sub screens.
 */
@Composable
fun MainScreen(navHostComponent: NavHostComponent, tournament: Tournament) {
    // The page count comes from PAGE_NAMES; PAGE_ICONS and the branches of the when below must
    // match it, or the icon lookup goes out of bounds.
    val pagerState = rememberPagerState(pageCount = { PAGE_NAMES.size })
    // The scope is needed because animateScrollToPage is a suspend function and click handlers
    // cannot call it directly.
    val coroutineScope = rememberCoroutineScope()

    // Held in remembered state so the flag survives recomposition, and changing it recomposes this
    // screen to show or hide the dialog.
    var showCloseDialog by remember { mutableStateOf(false) }
    if (showCloseDialog) {
        // onFinish clears the flag so the dialog leaves the composition, while onConfirm leaves
        // this screen through goBack.
        ConfirmDialog(
            title = "Exit tournament",
            message = "Are you sure you want to exit the tournament?",
            onFinish = { showCloseDialog = false },
            onConfirm = { navHostComponent.goBack() },
            imageVector = Icons.AutoMirrored.Outlined.Logout
        )
    }

    // The subtitle is rebuilt from the entity count on each composition, e.g. 5 entities gives "5
    // entities registered".
    CustomScaffold(
        title = tournament.name,
        subtitle = "%d entities registered".format(tournament.entities.size),
        actions = {
            Row {
                // Opens the edit screen for this same tournament object with an empty callback, so
                // nothing here reacts when editing finishes.
                GoogleIconButton(
                    onClick = {
                        navHostComponent.navigateTo(
                            NavHostComponent.ScreenConfig.EditTournament(tournament) { }
                        )
                    },
                    icon = Icons.Outlined.Edit
                )
                GoogleIconButton(onClick = { showCloseDialog = true }, icon = Icons.AutoMirrored.Outlined.Logout)
            }
        },
        buttonLeft = {
            GoogleIconButton(
                {
                    // On the first page this requests page -1 (0 - 1).
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                icon = Icons.Outlined.ChevronLeft
            )
        },
        middle = {
            Row {
                // Reading currentPage here makes the icon and name recompose whenever the pager's
                // page changes, whether by swipe or by chevron.
                Icon(PAGE_ICONS[pagerState.currentPage], null, Modifier.align(Alignment.CenterVertically))
                Spacer(Modifier.width(8.dp))
                Text(
                    PAGE_NAMES[pagerState.currentPage],
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.body1
                )
            }
        },
        buttonRight = {
            GoogleIconButton(
                {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                icon = Icons.Outlined.ChevronRight
            )
        }
    ) {
        // The pager shares pagerState with the chevrons and the label, which keeps all three views
        // of the current page consistent.
        HorizontalPager(
            state = pagerState
        ) { page ->
            when (page) {
                // Every page receives the same navigation host and tournament. A page index
                // outside 0 to 2 would match no branch and draw nothing.
                0 -> {
                    EntityListPage(navHostComponent, tournament)
                }

                1 -> {
                    CategoriesPage(navHostComponent, tournament)
                }

                2 -> {
                    PlayingSystemsPage(navHostComponent, tournament)
                }
            }
        }
    }
}
