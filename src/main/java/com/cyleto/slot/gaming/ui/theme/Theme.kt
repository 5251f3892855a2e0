package com.cyleto.slot.gaming.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Both palettes keep a dark surface under light text: DetailPage draws the weekly text in
 * Color.White on colors.surface, and the rest of the text in onSurface.
 */
private val DarkColorPalette = darkColors(
    primary = Color(0xFF4A148C),
    primaryVariant = Color(0xFF38006B),
    secondary = Color(0xFFFFCA28),
    background = Color(0xFF121212),
    surface = Color(0xFF1E1E2E),
    onPrimary = Color.White,
    onSurface = Color.White
)

private val LightColorPalette = lightColors(
    primary = Color(0xFF6A1B9A),
    primaryVariant = Color(0xFF4A148C),
    secondary = Color(0xFFFFD54F),
    background = Color(0xFF311B92),
    surface = Color(0xFF311B92),
    onPrimary = Color.White,
    onSecondary = Color.Black,
    onBackground = Color.White,
    onSurface = Color.White
)

@Composable
fun HoroInTreadTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorPalette else LightColorPalette,
        content = content
    )
}
