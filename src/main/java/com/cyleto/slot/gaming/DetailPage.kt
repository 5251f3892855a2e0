/*
 * Shows one detail entry looked up by id: a header with its image and title, two tabs, and a
 * warning dialog. The first tab embeds a WebView supplied by the caller, which loads the entry's
 * URL; the second shows the entry's text in a scrolling column. One pager state is handed to both
 * the tab row and the tab content so they stay on the same page. One remembered flag drives the
 * dialog: the toolbar warning icon raises it, and either dialog button or a dismissal clears it.
 */
package com.cyleto.slot.gaming

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.google.accompanist.pager.rememberPagerState

@ExperimentalMaterialApi
@Composable
fun DetailPage(navController: NavController,webView:WebView,idPage:String?){
    val dataMap = getDataMap()
    // Both idPage and its map entry must exist: a null id fails at idPage!!, and an id missing
    // from the map yields null, which then fails at detail!! below.
    val detail: Detail? =dataMap[idPage!!]
    // Remembered across recompositions and shared by Tabs and TabsContent, so selecting a tab and
    // swiping the content change the same page.
    val state = rememberPagerState(1)
    // Held in remembered state so an open dialog survives recomposition; only the warning icon
    // sets it true.
    val openDialog = remember { mutableStateOf(false)  }
    // Loads the sign's page when the page opens, not on each recomposition, so the user's
    // navigation inside the WebView stays.
    LaunchedEffect(detail!!.webUrl) { webView.loadUrl(detail.webUrl) }
    // The list is rebuilt on each recomposition, and each content lambda reads the current detail.
    // List order sets the page index: index 0 is the web page and index 1 is the text.
    val tabs = listOf(
        TabItem("รายวัน") { WebViewPage(webView) },
        TabItem("รายสัปดาห์") {
            // This scroll state is remembered inside the tab's content, so it lasts only while
            // that tab is composed.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .verticalScroll(scrollState)) {
                Text(
                        text = detail.detailText,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.body1.merge(TextStyle(color = Color.White))
                )

            }
        })

    Scaffold(topBar = {
        TopAppBar(title = {Text(text = "ชนะพนัน")}, navigationIcon = {
            IconButton(onClick = {
                navController.popBackStack()
            }) {
                Icon(painterResource(id = R.drawable.ic_arrowbackround),contentDescription ="" )
            }
        }, actions = {
            IconButton(onClick = {openDialog.value = true}) {
                Icon(painterResource(id = R.drawable.ic_warning),contentDescription = "")
            }
        }
        , backgroundColor = MaterialTheme.colors.primary)

    }) {

        Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.surface)
        ) {
            Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp), horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                        painter  = painterResource(id = detail.imageId),
                        contentDescription = "",
                        modifier = Modifier
                            .height(80.dp)
                            .padding(start = 16.dp)
                )
                // weight(1f) gives the title all the row width left after the image, so the
                // centering happens within that remaining space.
                Text(
                        text = detail.title,
                        modifier = Modifier
                            .weight(1f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5.merge(TextStyle(color = MaterialTheme.colors.secondary))
                )
            }
            Tabs(tabs = tabs, pagerState = state)
            // weight(1f) makes the tab content fill the height left under the header row and the
            // tab row.
            TabsContent(tabs = tabs, pagerState = state, modifier = Modifier.weight(1f))
            // AlertDialog draws in its own window, so placing it inside this Column adds no space
            // to the layout.
            if(openDialog.value){
                AlertDialog(onDismissRequest = {openDialog.value = false}, confirmButton = {
                    Button(onClick = { openDialog.value = false}) { Icon(Icons.Default.Done,contentDescription = "")
                    }
                }, title = {
                    Text(text = "สงวนสิทธิ์")
                }, text = {
                    Text(text = """คำเตือน

เกมสล็อตมีความเสี่ยง ผู้เล่นควรเล่นอย่างมีสติ และต้องไม่เล่นเกินตัว

18 ปีขึ้นไป ห้ามรับเลือกแอป Slot โดยเด็ดขาด""")
                })

            }

        }
    }
}


@Composable
fun WebViewPage(webView:WebView) {
   // Only forwards to WebPageScreen.
   WebPageScreen(webView)

}

@Composable
fun WebPageScreen(webView:WebView) {
    // The factory returns the caller's instance instead of creating a new view, so the loaded page
    // and its history belong to that shared WebView. They do not come from this composable.
    AndroidView(factory = { webView })
}
