/*
 * Two composables share one PagerState to form a tabbed pager. Tabs draws a tab strip whose
 * selected tab and sliding indicator follow the pager's current page, and a tap on a tab scrolls
 * the pager to that page. TabsContent draws the pager itself, showing one page per TabItem by
 * calling that item's screen. Callers should pass the same tabs list and the same PagerState to
 * both, so that tab index and page index refer to the same item.
 */
package com.cyleto.slot.gaming

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun Tabs(tabs: List<TabItem>, pagerState: PagerState) {
    // The scope is remembered across recompositions and tied to this composable. Tap handlers
    // launch into it because animateScrollToPage is a suspend function, which onClick cannot call
    // directly.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier.background(Color.Black),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {

        TabRow(
            // Our selected tab is our current page
            selectedTabIndex = pagerState.currentPage,
            // Override the indicator, using the provided pagerTabIndicatorOffset modifier
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.secondary,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
                )
            },

            // Add tabs for all of our pages
            tabs = {
                tabs.forEachIndexed { index, page ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                // The tap only starts the scroll; selection and the indicator
                                // follow once the pager's currentPage changes, so the highlighted
                                // tab always reflects the pager's page.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Column(
                                modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally

                            ) {
                                // Size and weight from the TextStyle override the theme's caption
                                // values; every other caption attribute is kept.
                                Text(
                                    text = page.title,
                                    style = MaterialTheme.typography.caption.merge(
                                        TextStyle(
                                            fontSize = 14.sp, fontWeight = FontWeight.Normal
                                        )
                                    ),

                                    textAlign = TextAlign.Center
                                )
                            }
                        },
                    )

                }
            })
    }
}

@Composable
fun TabsContent(tabs: List<TabItem>, pagerState: PagerState, modifier: Modifier = Modifier) {
    // With count set to tabs.size, page indices run from 0 to size minus one, so tabs[page] stays
    // in range; an empty list gives no pages.
    HorizontalPager(count = tabs.size, modifier = modifier, state = pagerState) { page ->
        tabs[page].screen()
    }
}
