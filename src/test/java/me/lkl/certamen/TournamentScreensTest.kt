/*
 * Tests the tournament-level screens: the new-tournament editor's defaults and input checks,
 * paging with the chevrons, editing a tournament, and leaving it through a confirm dialog. Each
 * test starts from the start screen, and most first create a tournament with the editor defaults.
 * The bar buttons are indexed left to right. In the editors they are back and check; on the main
 * screen they are left chevron, right chevron, edit and exit.
 */
package me.lkl.certamen

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test

class TournamentScreensTest {
    @get:Rule
    val rule = createComposeRule()


    @Test
    fun newTournamentEditorChecksItsFieldsAndCreatesTheTournament() {
        rule.startApp()
        rule.onNodeWithText("New Tournament").performClick()
        rule.onNodeWithText("New tournament").assertIsDisplayed()
        // The editor opens prefilled with the name My Tournament and 12 tables.
        rule.field("Name").assertTextContains("My Tournament")
        rule.field("Table count").assertTextContains("12")

        // Back discards the editor and returns to the start screen.
        rule.barButton(0).performClick()
        rule.onNodeWithText("Load Tournament").assertIsDisplayed()
        rule.onNodeWithText("New Tournament").performClick()

        // Table count keeps digits only and at most three of them, so a1b2345 becomes 123.
        rule.field("Table count").performTextReplacement("a1b2345")
        rule.field("Table count").assertTextContains("123")
        rule.field("Table count").performTextReplacement("0")
        // Zero tables is refused, and the editor stays.
        rule.barButton(1).performClick()
        rule.onNodeWithText("New tournament").assertIsDisplayed()
        rule.field("Table count").performTextReplacement("8")
        rule.field("Name").performTextReplacement("")
        // An empty name is refused too.
        rule.barButton(1).performClick()
        rule.onNodeWithText("New tournament").assertIsDisplayed()

        rule.field("Name").performTextReplacement("Open")
        rule.barButton(1).performClick()
        rule.onNodeWithText("Open").assertIsDisplayed()
        // A new tournament opens on the entity list with the 15 seeded entities.
        rule.onNodeWithText("15 entities registered").assertIsDisplayed()
    }

    @Test
    fun chevronsMoveThePagerAPageAtATimeAndStopAtTheEnds() {
        rule.startTournament()
        rule.onNodeWithText("Entity List").assertIsDisplayed()
        // Left on the first page has no effect.
        rule.barButton(0).performClick()
        rule.onNodeWithText("Entity List").assertIsDisplayed()
        rule.barButton(1).performClick()
        rule.onNodeWithText("Categories").assertIsDisplayed()
        rule.barButton(1).performClick()
        rule.onNodeWithText("Running Playing Systems").assertIsDisplayed()
        // Right on the last page has no effect.
        rule.barButton(1).performClick()
        rule.onNodeWithText("Running Playing Systems").assertIsDisplayed()
        rule.barButton(0).performClick()
        rule.onNodeWithText("Categories").assertIsDisplayed()
    }

    @Test
    fun editChangesTheTournamentInPlace() {
        rule.startTournament()
        rule.barButton(2).performClick()
        rule.onNodeWithText("Edit tournament").assertIsDisplayed()
        // The name also shows as plain text outside the field, so the field is excluded from the
        // match.
        rule.onNode(hasText("My Tournament") and !hasSetTextAction()).assertIsDisplayed()
        rule.field("Table count").assertTextContains("12")
        rule.field("Name").performTextReplacement("Club Cup")
        rule.barButton(1).performClick()
        rule.onNodeWithText("Club Cup").assertIsDisplayed()
        // Saving keeps the tournament, shows the new name and returns to the entity list.
        rule.onNodeWithText("Entity List").assertIsDisplayed()
    }

    @Test
    fun exitAsksFirstAndReturnsToTheStartScreen() {
        rule.startTournament()
        rule.barButton(3).performClick()
        rule.onNodeWithText("Exit tournament").assertIsDisplayed()
        // The cross closes the dialog and keeps the tournament open.
        rule.dialogButton(0).performClick()
        rule.onNodeWithText("Exit tournament").assertDoesNotExist()
        rule.onNodeWithText("My Tournament").assertIsDisplayed()

        rule.barButton(3).performClick()
        // The check leaves the tournament and returns to the start screen.
        rule.dialogButton(1).performClick()
        rule.onNodeWithText("Load Tournament").assertIsDisplayed()
    }
}
