/*
 * Checks the about route of NavigationHost. The test composes the host with its own
 * NavHostController and WebView, then navigates to "about" and expects the about title and version
 * text. After tapping OK, the box must be gone and the controller must be back on "main".
 */
package com.cyleto.slot.gaming

import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AboutPageTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun aboutRouteShowsTheAboutBoxAndOkPopsBack() {
        lateinit var navController: NavHostController
        // A WebView must be created on the main thread, so both it and the replacement content are
        // set up inside runOnUiThread.
        composeRule.runOnUiThread {
            val webView = WebView(composeRule.activity)
            composeRule.activity.setContent {
                navController = rememberNavController()
                NavigationHost(navController, webView)
            }
        }
        // runOnIdle waits until composition has run, so navController is assigned before navigate
        // is called on it.
        composeRule.runOnIdle { navController.navigate("about") }
        composeRule.onNodeWithText("About Horo In Trend").assertIsDisplayed()
        composeRule.onNodeWithText("Version 1.0.3", substring = true).assertIsDisplayed()
        composeRule.onNodeWithText("OK").performClick()
        composeRule.onNodeWithText("About Horo In Trend").assertDoesNotExist()
        composeRule.runOnIdle { assertEquals("main", navController.currentDestination?.route) }
    }
}
