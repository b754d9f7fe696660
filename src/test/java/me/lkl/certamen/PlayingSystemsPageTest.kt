/*
 * Covers the running-playing-systems page, the pager's last page, through the UI, and builds
 * PreRound directly. A fresh tournament shows one running pre-round started from its first
 * category. The tests check that card's text and hover tint, a confirmed delete, and that the
 * page's plus button opens the category editor. The last test checks PreRound's name and that it
 * refuses a source that is itself a pre-round.
 */
package me.lkl.certamen

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextReplacement
import me.lkl.certamen.tournament.Category
import me.lkl.certamen.tournament.playingsystem.PreRound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class PlayingSystemsPageTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The card is found by its source line. A clickable node is required so plain dialog text with
     * the same words is not matched.
     */
    private val card = hasText("Started from Category 0") and hasClickAction()

    private fun openPlayingSystems() {
        rule.startTournament()
        rule.goToPage("Running Playing Systems")
    }

    @Test
    fun cardShowsTheRunningPreRoundAndHighlights() {
        openPlayingSystems()
        rule.onNode(card).assertTextContains("Pre-Round").assertTextContains("Placeholder")
        // The card carries one button, delete, at index 0.
        rule.rowButton("Started from Category 0", 0).assertExists()
        val before = rule.onNode(card).cornerColor()
        rule.onNode(card).performMouseInput { moveTo(center) }
        assertNotEquals(before, rule.onNode(card).cornerColor())
    }

    @Test
    fun deleteAsksFirstThenRemovesTheSystem() {
        openPlayingSystems()
        rule.assertDeleteAsksFirst("Delete Pre-Round", card) {
            rule.rowButton("Started from Category 0", 0).performClick()
        }
    }

    @Test
    fun plusOpensTheCategoryEditorAndTheCategoryJoins() {
        openPlayingSystems()
        rule.pageButton(0).performClick()
        rule.onNodeWithText("Create category").assertIsDisplayed()
        rule.field("Letter").performTextReplacement("K")
        rule.field("Name").performTextReplacement("Knockout")
        // Saving returns to the main screen on the same page. The left chevron then moves back to
        // Categories, where the new card must appear.
        rule.barButton(1).performClick()
        rule.barButton(0).performClick()
        rule.onNode(hasText("Knockout") and hasClickAction()).assertIsDisplayed()
    }

    @Test
    fun playingSystemTakesOnlyAFinishedSource() {
        val category = Category('A', "Open", mutableListOf())
        val preRound = PreRound(category)
        // The name is the system's label followed by the source category's name.
        assertEquals("Pre-Round Open", preRound.entityReturnerName)
        // Passing a running pre-round as the source must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PreRound(preRound) }
    }
}
