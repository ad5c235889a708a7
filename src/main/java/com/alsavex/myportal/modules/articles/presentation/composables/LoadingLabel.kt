/*
 * Stacks a spinner above a small caption in the secondary text colour, centred horizontally in a
 * column. The caller's modifier sizes and places the whole block.
 */
package com.alsavex.myportal.modules.articles.presentation.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

/**
 * A progress indicator with [text] below it, for content still being loaded in place.
 */
@Composable
internal fun LoadingLabel(text: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        BtoLoading()
        // The extra-small spacing from the theme keeps the gap between spinner and caption in line
        // with the design.
        Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
        BtoText(text = text, style = BentoTheme.materialFontStyle.bodySmall, color = BentoTheme.materialColor.textSecondary)
    }
}
