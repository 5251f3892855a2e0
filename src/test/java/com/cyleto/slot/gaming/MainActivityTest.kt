/*
 * Checks MainActivity's start screen: the grid with every menu title, the info dialog closing both
 * by OK and by back press, and DefaultPreview rendering the same grid.
 */
package com.cyleto.slot.gaming

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * onNodeWithText needs exactly one match for assertIsDisplayed, so a title shown twice would
     * also fail here.
     */
    private fun assertGridShown() {
        composeRule.onNodeWithText("ดูดวงตอนนี้").assertIsDisplayed()
        menus.flatten().forEach { composeRule.onNodeWithText(it.title).assertIsDisplayed() }
    }

    @Test
    fun startShowsTheGridOfTwelveSigns() = assertGridShown()

    @Test
    fun infoDialogClosesWithOkAndWithBackPress() {
        // The info button is found by its content description, and the same node is clicked again
        // after the first close.
        val info = composeRule.onNodeWithContentDescription("Localized description")
        info.performClick()
        composeRule.onNodeWithText("Information").assertIsDisplayed()
        composeRule.onNodeWithText("This app was created", substring = true).assertIsDisplayed()
        composeRule.onNodeWithText("OK").performClick()
        composeRule.onNodeWithText("Information").assertDoesNotExist()

        info.performClick()
        composeRule.onNodeWithText("Information").assertIsDisplayed()
        // Back dismisses only the dialog, so the grid must still be shown afterwards.
        Espresso.pressBack()
        composeRule.onNodeWithText("Information").assertDoesNotExist()
        assertGridShown()
    }

    @Test
    fun defaultPreviewRendersTheGrid() {
        // Replaces the activity's content with DefaultPreview inside runOnUiThread, so the preview
        // must show the same grid as the real start screen.
        composeRule.runOnUiThread { composeRule.activity.setContent { DefaultPreview() } }
        assertGridShown()
    }
}
