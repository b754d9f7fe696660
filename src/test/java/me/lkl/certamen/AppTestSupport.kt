package me.lkl.certamen

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import me.lkl.certamen.ui.navigation.NavHostComponent

/** Icon buttons carry no description, so tests find them by role and place. */
val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

/** Shows the start screen, joined as main joins it. */
fun ComposeContentTestRule.startApp() = setContent {
    MaterialTheme {
        remember { NavHostComponent(DefaultComponentContext(LifecycleRegistry())) }.render()
    }
}

/** Creates a tournament with the editor's defaults and lands on its main screen. */
fun ComposeContentTestRule.startTournament() {
    startApp()
    onNodeWithText("New Tournament").performClick()
    barButton(1).performClick()
}

/** The top bar's buttons, left to right: editors [back, check]; main screen [left, right, edit, exit]. */
fun ComposeContentTestRule.barButton(index: Int): SemanticsNodeInteraction =
    onAllNodes(isButton and hasParent(isRoot()))[index]

/** The text field labelled [label]. */
fun ComposeContentTestRule.field(label: String): SemanticsNodeInteraction = onNode(hasSetTextAction() and hasText(label))

/** The buttons on the row or card that shows [text]: [edit, delete]. */
fun ComposeContentTestRule.rowButton(text: String, index: Int): SemanticsNodeInteraction =
    onAllNodes(isButton and hasParent(hasText(text)))[index]

/** The confirm dialog's buttons: [cross, check]. */
fun ComposeContentTestRule.dialogButton(index: Int): SemanticsNodeInteraction =
    onAllNodes(isButton and hasAnyAncestor(isDialog()))[index]

/** [open] shows the confirm dialog [title]: its cross keeps [item], its check removes it. */
fun ComposeContentTestRule.assertDeleteAsksFirst(title: String, item: SemanticsMatcher, open: () -> Unit) {
    open()
    onNodeWithText(title).assertIsDisplayed()
    dialogButton(0).performClick()
    onNode(item).assertIsDisplayed()
    open()
    dialogButton(1).performClick()
    onNodeWithText(title).assertDoesNotExist()
    onNode(item).assertDoesNotExist()
}

/** Moves the pager to the page named [name] with the right chevron. */
fun ComposeContentTestRule.goToPage(name: String) {
    while (onAllNodes(hasText(name)).fetchSemanticsNodes().isEmpty()) barButton(1).performClick()
}

/** The buttons above a page's content, left to right. */
fun ComposeContentTestRule.pageButton(index: Int): SemanticsNodeInteraction =
    onAllNodes(isButton and hasParent(hasScrollAction()))[index]

/** The colour of a node's top-left corner, where the hover tint shows. */
fun SemanticsNodeInteraction.cornerColor() = captureToImage().toPixelMap()[4, 4]
