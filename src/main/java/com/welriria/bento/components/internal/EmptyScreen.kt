/*
 * Lays out an empty state as one centred column: a decorative image stretched to the full width, a
 * centred title in the theme's title style, then whatever the caller's action block draws.
 */
package com.welriria.bento.components.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign

import com.welriria.bento.theme.BentoTheme

/**
 * Full-screen empty state: an [image] on top, the [title] below it and an optional [action]
 * (e.g. a button) under the title.
 */
@Composable
fun EmptyScreen(
    title: String,
    image: Painter,
    modifier: Modifier = Modifier,
    action: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The caller's modifier sizes only this column, and the children use their own modifiers, so
    // the centring happens within whatever space the caller gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Scaled to the column width with its height following the aspect ratio; it has no content
        // description, so accessibility services skip it.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        BtoText(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BentoTheme.foundationSpacing.m, vertical = BentoTheme.foundationSpacing.l),
            style = BentoTheme.materialFontStyle.title,
            textAlign = TextAlign.Center,
        )
        // Runs in this ColumnScope, so the action is centred like the title; null draws nothing.
        action?.invoke(this)
    }
}
