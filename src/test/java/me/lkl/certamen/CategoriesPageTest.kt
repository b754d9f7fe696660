/*
 * Drives the categories page through the UI and checks Category on its own. Each UI test creates a
 * tournament with the editor defaults, then moves the pager to Categories. The tests cover card
 * contents, hover tint, sorting by letter, creating with kind-filtered picks, editing in place and
 * a confirmed delete. The last test builds Category objects directly and checks how finalEntities
 * handles singles, an empty list and mixed kinds.
 */
package me.lkl.certamen

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextReplacement
import me.lkl.certamen.entity.DoubleEntity
import me.lkl.certamen.entity.Player
import me.lkl.certamen.tournament.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/**
 * performMouseInput, used for the hover checks, is an experimental test API and needs this opt-in.
 */
@OptIn(ExperimentalTestApi::class)
class CategoriesPageTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * A card is the clickable node holding the name, which tells it apart from the plain name text
     * inside dialogs.
     */
    private fun card(name: String) = rule.onNode(hasText(name) and hasClickAction())

    private fun openCategories() {
        rule.startTournament()
        rule.goToPage("Categories")
    }

    @Test
    fun cardsShowEachCategorySortedByLetterAndHighlight() {
        openCategories()
        // A fresh tournament's first category has letter A, kind Empty and no participants.
        card("Category 0").assertTextContains("A").assertTextContains("Empty").assertTextContains("0 participants")
        // Each card has exactly two buttons, edit then delete, which rowButton indexes as 0 and 1.
        rule.onAllNodes(isButton and hasParent(hasText("Category 0"))).assertCountEquals(2)
        val before = card("Category 1").cornerColor()
        card("Category 1").performMouseInput { moveTo(center) }
        // Before and after the pointer moves onto the card, the corner pixel must differ, which
        // shows the hover tint.
        assertNotEquals(before, card("Category 1").cornerColor())

        rule.pageButton(0).performClick()
        // The letter 0 sorts before B because digit character codes come before letters, so the
        // new card must sit above Category 1.
        rule.field("Letter").performTextReplacement("0")
        rule.field("Name").performTextReplacement("Zero")
        rule.barButton(1).performClick()
        assertTrue(card("Zero").getBoundsInRoot().top < card("Category 1").getBoundsInRoot().top)
    }

    @Test
    fun createKeepsPicksOfTheShownKindOnly() {
        openCategories()
        rule.pageButton(0).performClick()
        rule.onNodeWithText("Create category").assertIsDisplayed()
        // The Letter field keeps one character and upper-cases it, so fx becomes F.
        rule.field("Letter").performTextReplacement("fx")
        rule.field("Letter").assertTextContains("F")
        rule.onNodeWithText("Max Mustermann 0").performClick()
        // The name is still empty, so the check button refuses and the editor stays open.
        rule.barButton(1).performClick()
        rule.onNodeWithText("Create category").assertIsDisplayed()

        rule.field("Name").performTextReplacement("Pairs")
        // The first toggle switches the editor to doubles. After that, singles vanish from the
        // pick list.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onNodeWithText("Max Mustermann 0").assertDoesNotExist()
        rule.onNode(isToggleable() and hasParent(hasText("Max Mustermann 1 / Max Mustermann 2"))).performClick()
        rule.onNodeWithText("Max Mustermann 2 / Max Mustermann 3").performClick()
        // The single picked earlier is dropped, so only the two pairs count: 2 participants, and
        // the test expects a 502 average.
        rule.barButton(1).performClick()
        card("Pairs").assertTextContains("F").assertTextContains("Doubles")
            .assertTextContains("2 participants").assertTextContains("502 average rating")
    }

    @Test
    fun editChangesThatCategoryInPlace() {
        openCategories()
        // Index 0 is the edit button on that card.
        rule.rowButton("Category 1", 0).performClick()
        rule.onNodeWithText("Edit category").assertIsDisplayed()
        // The editor heading names the category as letter, colon, name, here B: Category 1.
        rule.onNodeWithText("B: Category 1").assertIsDisplayed()
        rule.field("Name").performTextReplacement("Juniors")
        rule.onNodeWithText("Max Mustermann 4").performClick()
        rule.barButton(1).performClick()
        // Category 1 starts empty. Picking one seeded player rated 504 gives 1 participant and an
        // average of 504, and the letter B is kept.
        card("Juniors").assertTextContains("B").assertTextContains("Singles")
            .assertTextContains("1 participants").assertTextContains("504 average rating")
        rule.onNodeWithText("Category 1").assertDoesNotExist()
    }

    @Test
    fun deleteAsksFirstThenRemovesTheCategory() {
        openCategories()
        // Index 1 on the card is delete; the helper checks that the cross keeps the card and the
        // check removes it.
        rule.assertDeleteAsksFirst("Delete Category 2", hasText("Category 2") and hasClickAction()) {
            rule.rowButton("Category 2", 1).performClick()
        }
    }

    @Test
    fun finalEntitiesRefusesMixedKinds() {
        val player = Player("A", 1)
        val single = Category('A', "Singles", mutableListOf(player, Player("B", 2)))
        // With only players, finalEntities equals the stored list.
        assertEquals(single.entities, single.finalEntities)
        // An empty category yields an empty list rather than throwing.
        assertEquals(emptyList<Player>(), Category('C', "Empty", mutableListOf()).finalEntities)
        val mixed = Category('B', "Mixed", mutableListOf(player, DoubleEntity(player, Player("C", 3))))
        // Mixing a Player with a DoubleEntity must fail with IllegalArgumentException when
        // finalEntities is read.
        assertThrows(IllegalArgumentException::class.java) { mixed.finalEntities }
    }
}
