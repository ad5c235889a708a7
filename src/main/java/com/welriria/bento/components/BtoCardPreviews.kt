/*
 * Holds reusable composable lambdas that build two sample BtoCard layouts with the same title and
 * body text: one with a themed backpack icon in the trailing slot, one with a success stamp label.
 * The card lambdas read their sibling properties only when they are invoked, after the object has
 * initialized all of them.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

// Precached composable lambdas
internal object BtoCardPreviews {
    val lambda1: @Composable () -> Unit =
        @Composable {
            // The null contentDescription leaves the icon without an accessibility label, and its
            // tint and size come from the theme.
            Icon(
                BentoTheme.materialIcon.backpack,
                contentDescription = null,
                tint = BentoTheme.materialColor.iconPrimary,
                modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
            )
        }

    val lambda2: @Composable () -> Unit =
        @Composable {
            BtoText(
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas velit nisl, pharetra nec arcu vitae, hendrerit venenatis mi. ",
                style = BentoTheme.materialFontStyle.body,
            )
        }

    val lambda3: @Composable () -> Unit =
        @Composable {
            BtoCard(
                title = "This is the title",
                trailingIcon = lambda1,
                content = lambda2,
            )
        }

    val lambda4: @Composable () -> Unit =
        @Composable {
            // The stamp label takes the trailing slot that lambda1 fills in the first card.
            BtoStampLabelSuccess("New documents")
        }

    val lambda5: @Composable () -> Unit =
        @Composable {
            BtoText(
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas velit nisl, pharetra nec arcu vitae, hendrerit venenatis mi. ",
                style = BentoTheme.materialFontStyle.body,
            )
        }

    val lambda6: @Composable () -> Unit =
        @Composable {
            // This card differs from lambda3 only in its trailing content.
            BtoCard(
                title = "This is the title",
                trailingIcon = lambda4,
                content = lambda5,
            )
        }
}
