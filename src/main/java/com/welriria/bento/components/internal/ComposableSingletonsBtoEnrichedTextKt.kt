/*
 * Keeps two stored composable blocks that render the same title-large text through
 * BtoEnrichedText, one without a link handler and one with one.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable

import com.welriria.bento.theme.BentoTheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsBtoEnrichedTextKt {
    internal val lambda_1 =
        @Composable {
            BtoEnrichedText(
                text = "This is a text",
                style = BentoTheme.materialFontStyle.titleLarge,
            )
        }

    /**
     * The handler passed here is empty, so any call to it has no effect.
     */
    internal val lambda_2 =
        @Composable {
            BtoEnrichedText(
                text = "This is a text",
                style = BentoTheme.materialFontStyle.titleLarge,
                onHtmlLinkClicked = { },
            )
        }
}
