/*
 * Builds the home screen: a top bar with an info button over a grid of zodiac entries, four rows
 * of three, taken from menus. Tapping an entry navigates to a route built from that entry's id, so
 * the navigation graph needs a destination matching paths like "detail/leo". A single remembered
 * boolean controls an information dialog. The bar's info button sets it, and both dismissing the
 * dialog and pressing OK clear it, which recomposes the screen without the dialog.
 */
package com.cyleto.slot.gaming

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

/**
 * Grid data: each inner list becomes one Row and each HoroMenu one tappable cell. The outer order
 * runs top to bottom and the inner order left to right, starting with capricorn at the top left.
 * Each entry carries a display title, a drawable for its icon, and an id that is used both in the
 * navigation route and as the image's content description.
 */
val menus = listOf(
        listOf(
                HoroMenu("ราศีมังกร", R.drawable.capricorn, "capricorn"),
                HoroMenu("ราศีกุมภ์", R.drawable.aquarius, "aquarius"),
                HoroMenu("ราศีมีน", R.drawable.pisces, "pisces")
        ),
        listOf(
                HoroMenu("ราศีเมษ", R.drawable.aries, "aries"),
                HoroMenu("ราศีพฤษภ", R.drawable.taurus, "taurus"),
                HoroMenu("ราศีเมถุน", R.drawable.gemini, "gemini")
        ),
        listOf(
                HoroMenu("ราศีกรกฎ", R.drawable.cancer, "cancer"),
                HoroMenu("ราศีสิงห์", R.drawable.leo, "leo"),
                HoroMenu("ราศีกันย์", R.drawable.virgo, "virgo")
        ),
        listOf(
                HoroMenu("ราศีตุลย์", R.drawable.libra, "libra"),
                HoroMenu("ราศีพิจิก", R.drawable.scorpio, "scorpio"),
                HoroMenu("ราศีธนู", R.drawable.sagitarius, "sagitarius")
        )
)

@Composable
fun MainPage(navController: NavController) {

    // remember keeps the flag across recompositions. Because it is MutableState, writing it from
    // the lambdas below triggers recomposition, which is how the dialog at the bottom appears and
    // disappears.
    val openDialog = remember { mutableStateOf(false) }

    val showAlertDialog = {
        openDialog.value = true
    }

    val hideAlertDialog = {
        openDialog.value = false
    }

    // Turns an entry id into a route: for example, "leo" becomes "detail/leo".
    val onClick = { menuId: String ->
        navController.navigate("detail/$menuId")
    }

    Scaffold(
            topBar = {
                TopAppBar(
                        title = { Text("ดูดวงตอนนี้") },
                        actions = {
                            IconButton(onClick = showAlertDialog) {
                                Icon(Icons.Default.Info,
                                        contentDescription = "Localized description")
                            }
                        },
                        backgroundColor = MaterialTheme.colors.primary
                )
            },
            content = {
                Column(
                        modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colors.surface),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.Start,
                ) {
                    // Emits one Row per inner list of menus. map is called here only for its side
                    // effect of emitting composables, and the list it returns is not used.
                    menus.map {
                        // With three cells per row, SpaceBetween pins the first and last cells to
                        // the padded edges and leaves the middle cell centred between them.
                        Row(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                                verticalAlignment = Alignment.Top
                        ) {
                            // This inner it shadows the outer row list and refers to a single
                            // HoroMenu.
                            it.map {
                                // The whole column, image and label together, is the click target,
                                // so tapping either one navigates with this entry's id.
                                Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        modifier = Modifier.clickable(
                                                onClick = { onClick(it.id) }
                                        )
                                ) {
                                    // The fixed height of 104.dp gives every icon the same height
                                    // regardless of the drawable's own size.
                                    Image(
                                            painter = painterResource(it.imageId),
                                            contentDescription = it.id,
                                            modifier = Modifier.height(104.dp)
                                    )

                                    Spacer(Modifier.size(4.dp))

                                    // merge keeps the rest of the theme's h6 style but overrides
                                    // its font size and colour, because values set in the merged
                                    // TextStyle take precedence.
                                    Text(text = it.title, textAlign = TextAlign.Center, style = MaterialTheme.typography.h6.merge(
                                            TextStyle(
                                                    fontSize = 18.sp,
                                                    color = MaterialTheme.colors.onSurface
                                            )
                                    ))
                                }
                            }
                        }
                    }
                    // Reading openDialog.value here subscribes this content to the flag.
                    // AlertDialog is shown in its own window, so its position inside the Column
                    // does not affect the grid's layout.
                    if (openDialog.value) {
                        AlertDialog(
                                onDismissRequest = hideAlertDialog,
                                confirmButton = {
                                    Button(
                                            onClick = hideAlertDialog,
                                    ) {
                                        Text("OK")
                                    }
                                },
                                title = {
                                    Text(text = "Information")
                                },
                                text = {
                                    Text("This app was created for fun, for try how Jetpack Compose works. It completely has no purpose to do anything else.")
                                }
                        )
                    }
                }
            }
    )
}
