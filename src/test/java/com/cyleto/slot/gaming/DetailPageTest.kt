/*
 * Drives a sign's detail page from MainActivity's grid. Tapping a title opens the weekly tab, the
 * daily tab shows a WebView loaded with the sign's webUrl, and two icon buttons either go back or
 * open a dialog. Expected titles, texts and URLs come from getDataMap, so the tests follow its
 * data.
 */
package com.cyleto.slot.gaming

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Searches the view tree depth-first in child order. A WebView returns itself, a ViewGroup returns
 * the first WebView found among its children, and any other view gives null.
 */
private fun View.findWebView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

/** Taps the sign with this title in the grid, then the daily tab; returns the WebView it shows. */
internal fun AndroidComposeTestRule<*, MainActivity>.openDailyTab(title: String): WebView {
    onNodeWithText(title).performClick()
    onNodeWithText("รายวัน").performClick()
    onNodeWithText("รายวัน").assertIsSelected()
    // The !! fails the test at once when the window holds no WebView. isShown then also needs
    // every ancestor to be visible, so a WebView under a hidden parent fails.
    val webView = activity.window.decorView.findWebView()!!
    assertTrue(webView.isShown)
    return webView
}

@RunWith(AndroidJUnit4::class)
class DetailPageTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    private val leo = getDataMap().getValue("leo")

    /**
     * Both icon buttons have an empty content description and differ only by their order in the
     * semantics tree. In these tests, 0 is the back icon and 1 opens the dialog, so adding another
     * such button earlier would shift them.
     */
    private fun iconButton(index: Int): SemanticsNodeInteraction =
            composeRule.onAllNodes(hasContentDescription("") and hasClickAction())[index]

    @Test
    fun signOpensItsDetailWithWeeklyTabFirst() {
        composeRule.onNodeWithText(leo.title).performClick()
        composeRule.onNodeWithText("ชนะพนัน").assertIsDisplayed()
        composeRule.onNodeWithText(leo.title).assertIsDisplayed()
        composeRule.onNodeWithText("รายสัปดาห์").assertIsSelected()
        composeRule.onNodeWithText(leo.detailText).assertIsDisplayed()
    }

    @Test
    fun dailyTabShowsTheWebViewWithTheSignsUrlAndWeeklyTabMovesBack() {
        val webView = composeRule.openDailyTab(leo.title)
        // leo maps to sign 5 in getDataMap, so the last URL the shadow recorded as loaded must end
        // in sign=5.
        assertEquals(leo.webUrl, shadowOf(webView).lastLoadedUrl)
        composeRule.onNodeWithText("รายสัปดาห์").performClick()
        composeRule.onNodeWithText("รายสัปดาห์").assertIsSelected()
        composeRule.onNodeWithText(leo.detailText).assertIsDisplayed()
    }

    @Test
    fun warningDialogClosesWithDoneAndWithBackPress() {
        composeRule.onNodeWithText(leo.title).performClick()
        iconButton(1).performClick()
        composeRule.onNodeWithText("สงวนสิทธิ์").assertIsDisplayed()
        composeRule.onNodeWithText("เกมสล็อตมีความเสี่ยง", substring = true).assertIsDisplayed()
        // onNode needs exactly one match, so this passes only while the dialog holds a single
        // clickable node.
        composeRule.onNode(hasAnyAncestor(isDialog()) and hasClickAction()).performClick()
        composeRule.onNodeWithText("สงวนสิทธิ์").assertDoesNotExist()

        iconButton(1).performClick()
        composeRule.onNodeWithText("สงวนสิทธิ์").assertIsDisplayed()
        Espresso.pressBack()
        composeRule.onNodeWithText("สงวนสิทธิ์").assertDoesNotExist()
        composeRule.onNodeWithText("ชนะพนัน").assertIsDisplayed()
    }

    @Test
    fun backIconReturnsToTheGridAndAnotherSignReusesTheWebView() {
        val first = composeRule.openDailyTab(getDataMap().getValue("aries").title)
        iconButton(0).performClick()
        composeRule.onNodeWithText("ดูดวงตอนนี้").assertIsDisplayed()
        val again = composeRule.openDailyTab(leo.title)
        // This checks identity, not equality: the same WebView instance must serve a second sign
        // after going back to the grid.
        assertTrue(first === again)
        assertEquals(leo.webUrl, shadowOf(again).lastLoadedUrl)
    }

    @Test
    fun everySignOfTheMenusHasItsDetail() {
        val dataMap = getDataMap()
        // associate keeps one entry per id, so a size of 12 means twelve distinct ids. getDataMap
        // would already throw for a menu id that is missing from its weekly table.
        assertEquals(12, dataMap.size)
        menus.flatten().forEach {
            val detail = dataMap.getValue(it.id)
            assertEquals(it.title, detail.title)
            assertEquals(it.imageId, detail.imageId)
            assertTrue(detail.detailText.isNotBlank() && detail.webUrl.startsWith("https://"))
        }
    }
}
