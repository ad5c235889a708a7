/*
 * Keeps two stored composable blocks that render BtoText in the title-large style, differing only
 * in text length: a short phrase in one, a full sentence in the other.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable

import com.welriria.bento.theme.BentoTheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsBtoTextKt {
    internal val lambda_1 =
        @Composable {
            BtoText(
                text = "This is a text",
                style = BentoTheme.materialFontStyle.titleLarge,
            )
        }

    internal val lambda_2 =
        @Composable {
            BtoText(
                text = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa.",
                style = BentoTheme.materialFontStyle.titleLarge,
            )
        }
}
