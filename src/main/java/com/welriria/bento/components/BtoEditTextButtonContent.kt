/*
 * Lays out the content row of BtoEditTextButton from left to right: leading icon, text, clear
 * cross, trailing icon. Each optional part is added only when present. Each one brings its own xs
 * spacer on the side facing the text, so no gap appears where a part is missing.
 */
package com.welriria.bento.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * The row inside [BtoEditTextButton]: leading icon, the text (or placeholder) filling the width,
 * the clear control when visible and enabled, then the trailing icon.
 */
@Composable
internal fun RowScope.BtoEditTextButtonContent(
    leadingIcon: (@Composable () -> Unit)?,
    textOrPlaceholder: String,
    textFontStyle: BentoTextStyle,
    textColor: Color,
    clearTextVisible: Boolean,
    colors: BtoEditTextButtonColors,
    enabled: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    onTextCleared: (() -> Unit)?,
) {
    if (leadingIcon != null) {
        leadingIcon()
        Spacer(Modifier.width(BentoTheme.foundationSpacing.xs))
    }
    // weight(1f) gives the text all the width the icons leave over. A single line with an ellipsis
    // keeps long text from pushing the icons out.
    BtoText(
        text = textOrPlaceholder,
        modifier = Modifier.weight(1f),
        style = textFontStyle,
        color = textColor,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    if (clearTextVisible) {
        Spacer(Modifier.width(BentoTheme.foundationSpacing.xs))
        // The cross is shown whenever clearTextVisible is true. It accepts taps only when the
        // button is enabled and a clear handler exists, and otherwise it ignores them.
        Icon(
            imageVector = BentoTheme.materialIcon.cross,
            contentDescription = null,
            modifier = Modifier
                .size(BentoTheme.foundationIconSize.small)
                .clickable(enabled = enabled && onTextCleared != null) { onTextCleared?.invoke() },
            tint = colors.trailingIconColor(),
        )
    }
    if (trailingIcon != null) {
        Spacer(Modifier.width(BentoTheme.foundationSpacing.xs))
        trailingIcon()
    }
}
