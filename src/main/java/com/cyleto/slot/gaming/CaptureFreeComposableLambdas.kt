/*
 * Supplies fixed composable content for two screens, grouped by screen in nested objects: plain
 * text, icons tinted with the theme's onSurface colour, an OK label, and an about-dialog title and
 * body. Every property is a var, so any code in the module can swap a lambda, and all later
 * readers see the replacement.
 */
package com.cyleto.slot.gaming

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

/**
 * Composable lambdas that capture nothing, held in objects so each call site reuses one instance.
 * Not named ComposableSingletons: the Compose compiler generates classes of that name for
 * MainPage.kt and DetailPage.kt, which would clash with these nested objects.
 */
object CaptureFreeComposableLambdas {

  object DetailPageKt {
    internal var emptyText: @Composable () -> Unit = {
      Text("")
    }

    /**
     * The resource and theme lookups run only when the lambda is invoked inside composition, not
     * when the object is created, so the tint follows whichever MaterialTheme encloses the caller.
     */
    internal var backIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_24),
        contentDescription = "",
        tint = MaterialTheme.colors.onSurface
      )
    }

    internal var infoIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(id = R.drawable.ic_outline_info_24),
        contentDescription = "",
        tint = MaterialTheme.colors.onSurface
      )
    }

    /**
     * Its receiver is RowScope, so it can only be passed where RowScope content is expected.
     */
    internal var okLabel: @Composable RowScope.() -> Unit = {
      Text("OK")
    }

    internal var aboutTitle: @Composable () -> Unit = {
      Text("About Horo In Trend")
    }

    /**
     * The newlines split the version and the rights notice into separate lines within one Text.
     */
    internal var aboutText: @Composable () -> Unit = {
      Text("Version 1.0.3\n\nAll rights reserved")
    }
  }

  object MainPageKt {
    /**
     * Merging the h6 style with a colour-only TextStyle keeps h6 size and weight and replaces only
     * the colour.
     */
    internal var appTitle: @Composable () -> Unit = {
      Text(
        "Horo In Trend",
        style = MaterialTheme.typography.h6.merge(TextStyle(color = MaterialTheme.colors.onSurface))
      )
    }

    internal var infoIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(id = R.drawable.ic_outline_info_24),
        contentDescription = "",
        tint = MaterialTheme.colors.onSurface
      )
    }

    internal var okLabel: @Composable RowScope.() -> Unit = {
      Text("OK")
    }

    internal var aboutTitle: @Composable () -> Unit = {
      Text("About Joker : funny slot gaming")
    }

    internal var aboutText: @Composable () -> Unit = {
      Text("Version 1.0\n\nAll rights reserved")
    }
  }
}
