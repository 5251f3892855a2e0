/*
 * Hosts one WebView, created in onCreate, and passes it into a Compose navigation graph with the
 * routes main, detail/{id} and about. When a page in that WebView asks for a file, the chrome
 * client stores the page's callback in the top-level fileChooserCallback and opens a system picker
 * tagged with FILE_CHOOSER_REQUEST_CODE. onActivityResult then hands the chosen Uri, or null, to
 * that callback and clears it. The picker request must therefore come before the result, and only
 * one pick can be pending at a time.
 */
package com.cyleto.slot.gaming

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.cyleto.slot.gaming.ui.theme.HoroInTreadTheme

lateinit var gameLevel: String
lateinit var debug_mode: String
lateinit var game_area_0: String
lateinit var game_area_1: String

const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
private const val LIN_JOKER = "https://li"

class MainActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: FileChooserParams?): Boolean {
                // The callback is stored at file level so that onActivityResult can answer it
                // later. A new request overwrites any earlier one that has not been answered.
                fileChooserCallback = filePathCallback
                // The intent asks for any openable file of any type, whatever fileChooserParams
                // requests.
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), FILE_CHOOSER_REQUEST_CODE)
                // Returning true tells the WebView that the app will call the callback itself, so
                // the page waits for it.
                return true
            }
        }
        // This same WebView instance goes through NavApp into the detail route.
        setContent { HoroInTreadTheme { NavApp(webView) } }
    }

    @Deprecated("Deprecated in ComponentActivity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes are left to super.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // A cancelled picker hands the page null.
            fileChooserCallback?.onReceiveValue(data?.data?.takeIf { resultCode == RESULT_OK }?.let { arrayOf(it) })
            // Clearing the callback means a later result with the same code finds nothing to
            // answer.
            fileChooserCallback = null
        }
    }
}

@ExperimentalMaterialApi
@Composable
fun NavApp(webView: WebView) {
    val navController = rememberNavController()
    NavigationHost(navController, webView)
}

@ExperimentalMaterialApi
@Composable
fun NavigationHost(navController: NavController, webView: WebView) {
    // The cast works for the controller made by rememberNavController in NavApp. Any other
    // NavController type would throw ClassCastException.
    NavHost(navController as NavHostController, startDestination = "main") {
        composable("main") { MainPage(navController) }
        // If the id argument is missing, DetailPage gets null.
        composable("detail/{id}") { backStack ->
            DetailPage(
                navController,
                webView,
                backStack.arguments?.getString("id")
            )
        }
        composable("about") { AboutPage(navController) }
    }
}

@Composable
fun AboutPage(navController: NavController) {
    val about = CaptureFreeComposableLambdas.DetailPageKt
    // Both dismissing the dialog and pressing its button pop the back stack.
    AlertDialog(onDismissRequest = { navController.popBackStack() }, confirmButton = {
        Button(onClick = { navController.popBackStack() }, content = about.okLabel)
    }, title = about.aboutTitle, text = about.aboutText)
}

/**
 * Renders only the main page, with no NavHost or WebView.
 */
@Composable
fun DefaultPreview() {
    val navController = rememberNavController()
    HoroInTreadTheme(false) {
        MainPage(navController)
    }

}

// State shared with the WebView file chooser
internal const val FILE_CHOOSER_REQUEST_CODE = 1
internal var singleFileChooserCallback: ValueCallback<Uri>? = null
/**
 * Holds the pending picker callback, or null when no pick is outstanding.
 */
internal var fileChooserCallback: ValueCallback<Array<Uri>>? = null
internal var jokemCMLo: String? = null
