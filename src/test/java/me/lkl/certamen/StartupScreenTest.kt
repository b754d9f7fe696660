/*
 * Opens the start screen and checks that its title, its three action cards and its credit line are
 * all displayed. It then moves the pointer onto one card and expects its corner colour to change,
 * showing the hover tint.
 */
package me.lkl.certamen

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performMouseInput
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class StartupScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun startScreenShowsItsCardsAndHighlightsTheOneUnderTheMouse() {
        rule.startApp()
        for (text in listOf("Certamen", "New Tournament", "Load Tournament", "Exit", "By Alex Sample")) {
            rule.onNodeWithText(text).assertIsDisplayed()
        }
        val card = rule.onNodeWithText("Load Tournament")
        val before = card.cornerColor()
        // Moving to the card's centre is enough to raise hover, and the tint shows at the corner
        // pixel that cornerColor reads.
        card.performMouseInput { moveTo(center) }
        assertNotEquals(before, card.cornerColor())
    }
}
