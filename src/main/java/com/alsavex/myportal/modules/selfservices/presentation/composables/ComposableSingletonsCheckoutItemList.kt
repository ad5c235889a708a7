/*
 * Holds fixed composable lambdas as static fields on one object. Lambdas one to four each draw the
 * same airplane icon with an empty content description. The fifth lays out a highlighted column
 * that renders CheckoutItemList four times, each taking one of those icons as its leading slot.
 * Across the four items, subtitle presence and the top and bottom shape flags change so every flag
 * combination appears together.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

@Suppress("functionName", "ktlint", "detekt")
object ComposableSingletonsCheckoutItemList {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.airplane,
            contentDescription = "",
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.airplane,
            contentDescription = "",
        )
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.airplane,
            contentDescription = "",
        )
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.airplane,
            contentDescription = "",
        )
    }

    /**
     * It refers to lambda1 through lambda4 only inside its body, so they are read when the column
     * composes, after the object's fields are set.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(BentoTheme.materialColor.contentBackgroundHighlighted),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A small spacer leads the column, while xxxl spacers separate the groups below.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
            CheckoutItemList(
                leadingIcon = lambda1,
                title = "This is the title",
                subtitle = "This is the subtitle, a small description of the option",
                trailingText = "200$",
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxxl))
            // This item has a null subtitle with both shape flags set, the only item here without
            // a subtitle.
            CheckoutItemList(
                leadingIcon = lambda2,
                title = "This is the title",
                subtitle = null,
                trailingText = "200$",
                topShapeVisible = true,
                bottomShapeVisible = true,
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxxl))
            // No spacer separates this top-only item from the bottom-only item after it, so the
            // two sit directly against each other.
            CheckoutItemList(
                leadingIcon = lambda3,
                title = "This is the title",
                subtitle = "only top",
                trailingText = "200$",
                topShapeVisible = true,
            )
            CheckoutItemList(
                leadingIcon = lambda4,
                title = "This is the title",
                subtitle = "only bottom",
                trailingText = "200$",
                bottomShapeVisible = true,
            )
            // The trailing spacer keeps the highlighted background below the last item.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxxl))
        }
    }
}
