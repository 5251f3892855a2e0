/*
 * Opens a daily tab's WebView and calls its chrome client's onShowFileChooser twice. The started
 * activity is answered once with a picked Uri and once with a cancel, and the test checks what the
 * page callback receives each time.
 */
package com.cyleto.slot.gaming

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FileChooserTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun pageFileInputGetsThePickedUriOrNullWhenCancelled() {
        val webView = composeRule.openDailyTab("ราศีเมษ")
        val chooser = shadowOf(webView).webChromeClient
        val activity = shadowOf(composeRule.activity)
        var received: Array<Uri>? = null
        val picked = Uri.parse("content://files/picked.png")

        // received is not reset between rounds, so the cancelled round passes only if the callback
        // is called again with null, overwriting the picked Uri.
        for ((resultCode, data) in listOf(Activity.RESULT_OK to Intent().setData(picked), Activity.RESULT_CANCELED to null)) {
            composeRule.runOnUiThread {
                assertTrue(chooser.onShowFileChooser(webView, { received = it }, null))
                // Takes the intent that this round's onShowFileChooser started, so each round
                // answers its own request.
                val started = activity.nextStartedActivityForResult
                assertEquals(FILE_CHOOSER_REQUEST_CODE, started.requestCode)
                activity.receiveResult(started.intent, resultCode, data)
            }
            if (data == null) assertNull(received) else assertArrayEquals(arrayOf(picked), received)
            // After each result, the stored callback must be cleared, whether the pick succeeded
            // or was cancelled.
            assertNull(fileChooserCallback)
        }
    }
}
