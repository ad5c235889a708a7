/*
 * Renders a BtoListItemDisclosure with a title, a subtitle, an empty click lambda and a shared
 * trailing icon. It reads the theme's rounded radius first and passes it as iconBoxCornerRadius.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

import com.welriria.bento.theme.BentoTheme

/**
 * Builds a disclosure list item whose action slot reuses the shared lambda4, with the theme's
 * rounded radius as its shape.
 */
internal val BtoListItemRoundedDisclosurePreview: @Composable () -> Unit =
  BtoListItemRoundedDisclosurePreview@{
    val rounded = BentoTheme.foundationRadius.rounded
    BtoListItemDisclosure(
      title = "title",
      onClick = {},
      subtitle = "subtitle",
      trailingIcon = ComposableSingletonsBtoListItemKt.lambda_4,
      iconBoxCornerRadius = rounded,
    )
  }
