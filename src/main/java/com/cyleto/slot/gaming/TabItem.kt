/*
 * Pairs a tab title with the composable that draws its screen.
 */
package com.cyleto.slot.gaming

import androidx.compose.runtime.Composable

class TabItem(title: String, screen: @Composable () -> Unit) {
    var title: String = title
    var screen: @Composable () -> Unit = screen

}
