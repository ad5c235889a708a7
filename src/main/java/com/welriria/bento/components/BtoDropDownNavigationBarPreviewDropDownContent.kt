/*
 * Fills a drop-down preview with four extra-large title texts separated by spacers. As a
 * ColumnScope extension it can only be called inside a column scope, which stacks the items
 * vertically.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun ColumnScope.BtoDropDownNavigationBarPreviewDropDownContent() {
    BtoText(text = "Text 1", style = BentoTheme.materialFontStyle.titleExtraLarge)
    // A 20dp spacer sits only between texts, so four texts give three gaps, 60dp in total, with
    // none after the last.
    Spacer(modifier = Modifier.height(20.dp))
    BtoText(text = "Text 2", style = BentoTheme.materialFontStyle.titleExtraLarge)
    Spacer(modifier = Modifier.height(20.dp))
    BtoText(text = "Text 3", style = BentoTheme.materialFontStyle.titleExtraLarge)
    Spacer(modifier = Modifier.height(20.dp))
    // Adding a fifth text means adding one more spacer before it to keep the gaps even.
    BtoText(text = "Text 4", style = BentoTheme.materialFontStyle.titleExtraLarge)
}
