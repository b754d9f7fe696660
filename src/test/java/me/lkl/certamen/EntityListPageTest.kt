/*
 * Exercises the entity list, the start page of a new tournament, through the UI, and checks
 * Tournament.removePlayer directly. The UI tests rely on the fifteen seeded entities: singles
 * rated 500 plus their number, and pairs named "first / second". They cover row contents, hover,
 * drag scrolling, case-insensitive search, the player and pair editors' input checks, editing in
 * place and a confirmed delete. The counts trace that roster: one add gives 16, an edit keeps 15
 * and a delete leaves 14. The last test builds a Tournament object to show that removing a player
 * goes by instance, not by name.
 */
package me.lkl.certamen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextReplacement
import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Tournament
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class EntityListPageTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * A row is a clickable node inside the scrolling list, which excludes dropdown entries and
     * dialog text with the same name.
     */
    private fun row(text: String) = rule.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(hasScrollAction()))

    /**
     * Opens the dropdown labelled [label] and picks [name] from its popup, not from the list
     * behind it.
     */
    private fun choose(label: String, name: String) {
        rule.onNodeWithText(label).performClick()
        // The popup filter matters because the chosen name also appears as a row in the list
        // underneath.
        rule.onNode(hasText(name) and hasClickAction() and hasAnyAncestor(isPopup())).performClick()
    }

    @Test
    fun rowsShowNameAndRatingHighlightAndScrollByDragging() {
        rule.startTournament()
        row("Max Mustermann 0").assertTextContains("(500)")
        // Each row has two buttons, edit then delete.
        rule.onAllNodes(isButton and hasParent(hasText("Max Mustermann 0"))).assertCountEquals(2)
        val before = row("Max Mustermann 1").cornerColor()
        row("Max Mustermann 1").performMouseInput { moveTo(center) }
        assertNotEquals(before, row("Max Mustermann 1").cornerColor())

        // A press on a lower row, two 200 px upward moves and a release scroll the list by
        // dragging. Afterwards the first player has left the view and the first seeded pair is
        // visible.
        row("Max Mustermann 4").performMouseInput { press(); moveBy(Offset(0f, -200f)); moveBy(Offset(0f, -200f)); release() }
        row("Max Mustermann 0").assertDoesNotExist()
        row("Max Mustermann 1 / Max Mustermann 2").assertIsDisplayed()
    }

    @Test
    fun searchFiltersIgnoringCaseAndItsClearButtonEmptiesIt() {
        rule.startTournament()
        // Lower-case input still matches, and a pair matches when either member's name contains
        // the text.
        rule.field("Search").performTextReplacement("mustermann 1")
        row("Max Mustermann 1").assertIsDisplayed()
        row("Max Mustermann 0 / Max Mustermann 1").assertIsDisplayed()
        row("Max Mustermann 2").assertDoesNotExist()

        // The clear button is the button inside the search field. It shows only while the field
        // has text, so after the click it must be gone.
        rule.onNode(isButton and hasParent(hasSetTextAction())).performClick()
        row("Max Mustermann 2").assertIsDisplayed()
        rule.onNode(isButton and hasParent(hasSetTextAction())).assertDoesNotExist()
    }

    @Test
    fun addPlayerRefusesAnEmptyNameOrZeroRatingThenJoinsTheRoster() {
        rule.startTournament()
        rule.pageButton(0).performClick()
        rule.onNodeWithText("Create player").assertIsDisplayed()
        // Rating keeps digits only and at most four of them, so 12a345 becomes 1234.
        rule.field("Rating").performTextReplacement("12a345")
        rule.field("Rating").assertTextContains("1234")
        // Check with no name is refused, and the editor stays open.
        rule.barButton(1).performClick()
        rule.onNodeWithText("Create player").assertIsDisplayed()
        rule.field("Name").performTextReplacement("Zed")
        rule.field("Rating").performTextReplacement("0")
        // A rating of 0 is refused too, even with a name.
        rule.barButton(1).performClick()
        rule.onNodeWithText("Create player").assertIsDisplayed()

        rule.field("Rating").performTextReplacement("1500")
        rule.barButton(1).performClick()
        // Fifteen seeded entities plus the new player make 16.
        rule.onNodeWithText("16 entities registered").assertIsDisplayed()
        rule.field("Search").performTextReplacement("zed")
        row("Zed").assertTextContains("(1500)")
    }

    @Test
    fun editPlayerChangesThatPlayerInPlace() {
        rule.startTournament()
        // Index 0 on the row opens the editor, which is filled with that player's current rating,
        // 503.
        rule.rowButton("Max Mustermann 3", 0).performClick()
        rule.onNodeWithText("Edit player").assertIsDisplayed()
        rule.field("Rating").assertTextContains("503")
        rule.field("Name").performTextReplacement("Ann")
        rule.field("Rating").performTextReplacement("900")
        rule.barButton(1).performClick()
        row("Ann").assertTextContains("(900)")
        row("Max Mustermann 3").assertDoesNotExist()
        // An edit replaces the player, so the count stays at 15.
        rule.onNodeWithText("15 entities registered").assertIsDisplayed()
    }

    @Test
    fun addDoublesPairNeedsBothPlayersAndAveragesTheirRatings() {
        rule.startTournament()
        // The second button above the list opens the pair editor; the first opens the player
        // editor.
        rule.pageButton(1).performClick()
        rule.onNodeWithText("Create doubles pair").assertIsDisplayed()
        choose("Player 1", "Max Mustermann 0")
        // With only Player 1 chosen, check is refused.
        rule.barButton(1).performClick()
        rule.onNodeWithText("Create doubles pair").assertIsDisplayed()
        choose("Player 2", "Max Mustermann 3")
        rule.barButton(1).performClick()
        rule.field("Search").performTextReplacement("0 / Max Mustermann 3")
        // The players are rated 500 and 503. The pair shows 501, the mean 501.5 with its fraction
        // dropped.
        row("Max Mustermann 0 / Max Mustermann 3").assertTextContains("(501)")
    }

    @Test
    fun editDoublesPairChangesThatPairInPlace() {
        rule.startTournament()
        // Searching for the slash leaves only pairs, so the pair's row and buttons are on screen.
        rule.field("Search").performTextReplacement("/")
        rule.rowButton("Max Mustermann 0 / Max Mustermann 1", 0).performClick()
        rule.onNodeWithText("Edit doubles pair").assertIsDisplayed()
        // The editor opens with the pair's current second player preselected.
        rule.onNodeWithText("Player 2").assertTextContains("Max Mustermann 1")
        choose("Player 2", "Max Mustermann 7")
        rule.barButton(1).performClick()
        // Swapping in the player rated 507 gives (500 + 507) / 2 = 503.5, shown as 503.
        row("Max Mustermann 0 / Max Mustermann 7").assertTextContains("(503)")
        row("Max Mustermann 0 / Max Mustermann 1").assertDoesNotExist()
        rule.onNodeWithText("15 entities registered").assertIsDisplayed()
    }

    @Test
    fun deleteAsksFirstThenRemovesTheEntity() {
        rule.startTournament()
        rule.assertDeleteAsksFirst("Delete Max Mustermann 5", hasText("Max Mustermann 5") and hasClickAction()) {
            rule.rowButton("Max Mustermann 5", 1).performClick()
        }
        // Fifteen seeded entities less the deleted player leave 14.
        rule.onNodeWithText("14 entities registered").assertIsDisplayed()
    }

    @Test
    fun removePlayerDropsPairsHoldingThatInstanceAndItsCategoryPlaces() {
        // A Tournament built with empty lists still holds the seeded roster and categories that
        // the lines below index into.
        val tournament = Tournament("T", 1, mutableListOf(), mutableListOf(), mutableListOf())
        val player = tournament.entities[0] as Player
        val pair = DoubleEntity(player, tournament.entities[1])
        // This seeded pair's shown name matches the new pair's name, so it checks whether removal
        // goes by name or by instance.
        val namesake = tournament.entities.first { it.fightingEntityName == "Max Mustermann 0 / Max Mustermann 1" }
        tournament.entities.add(pair)
        tournament.categories[0].entities.add(player)

        // The player is held in three places: the roster, the new pair and the first category.
        tournament.removePlayer(player)

        assertFalse(player in tournament.entities)
        assertFalse(pair in tournament.entities)
        // The seeded pair holds other instances with the same names, so it survives.
        assertTrue(namesake in tournament.entities)
        assertEquals(emptyList<Any>(), tournament.categories[0].entities)
        // 15 seeded plus the added pair gives 16. Removing the player and the pair that holds it
        // leaves 14.
        assertEquals(14, tournament.entities.size)
    }
}
