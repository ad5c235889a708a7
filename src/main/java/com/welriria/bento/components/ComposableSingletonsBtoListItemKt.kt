/*
 * Holds composable lambdas as fields of one object, so each is built once and then shared. Some
 * fields draw a list item with fixed sample text, one draws a themed icon, and the rest pass on
 * the content of preview objects.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

object ComposableSingletonsBtoListItemKt {
    //@formatter:off
    internal val lambda_1: @Composable() (() -> Unit) = ComposableLambda { BtoListItem(title = "title", onClick = {}) }
    internal val lambda_2: @Composable() (() -> Unit) = BtoListItemLeadingIconDisclosurePreviewIcon.content
    internal val lambda_3: @Composable() (() -> Unit) = ComposableLambda{
        // lambda_2 is read inside the body when the item is drawn, not when this field is set, so
        // the icon is whatever lambda_2 holds at that point.
        BtoListItemDisclosure(title = "title",subtitle = "subtitle",leadingIcon = lambda_2,onClick = {})
    }

    internal val lambda_4: @Composable() (() -> Unit) = ComposableLambda{
        // Reads the theme's colors once and takes the icon tint from them.
        val materialColor = BentoTheme.materialColor
        Icon(
            imageVector         = BentoTheme.materialIcon.airplane,
            contentDescription  = null,
            modifier            = Modifier.size(BentoTheme.foundationIconSize.medium),
            tint                = materialColor.iconPrimary
        )
    }

    /**
     * Unlike lambda_1, this passes a named value as the click handler instead of an inline empty
     * lambda, and it adds a subtitle.
     */
    internal val lambda_5: @Composable() (() -> Unit) = ComposableLambda { BtoListItem(title = "title", onClick = BtoListItemTitleSubtitlePreviewClickNoOp, subtitle = "subtitle") }
    //@formatter:on
    internal val lambda_6: @Composable() (() -> Unit) = BtoListItemTrailingIconDisclosurePreviewIcon.content
    internal val lambda_7: @Composable() (() -> Unit) = BtoListItemTrailingIconDisclosurePreview.content
    internal val lambda_8: @Composable() (() -> Unit) = BtoListItemClickablePreview.content
    internal val lambda_9: @Composable() (() -> Unit) = BtoListItemNotClickablePreview.content
    /**
     * Lambda numbers say nothing of the class they wrap (lambda_10 wraps BtoListItemTitleOnlyPreview).
     * Match entries by the class they reference, not by index.
     */
    internal val lambda_10: @Composable() (() -> Unit) = BtoListItemTitleOnlyPreview.content
    /**
     * lambda_11 to lambda_14 each take the content of a different long-title preview object.
     */
    internal val lambda_11: @Composable() (() -> Unit) = BtoListItemLongTitlePreviewLeadingIcon.content
    internal val lambda_12: @Composable() (() -> Unit) = BtoListItemLongTitlePreviewTrailingIcon.content
    internal val lambda_13: @Composable() (() -> Unit) = BtoListItemLongTitlePreviewDisclosure.content
    internal val lambda_14: @Composable() (() -> Unit) = BtoListItemLongTitlePreview.content
}
