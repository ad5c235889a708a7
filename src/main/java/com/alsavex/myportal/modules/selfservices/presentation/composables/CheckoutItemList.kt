/*
 * Renders one checkout row as a full-width BtoListItem on a coloured background, so that stacked
 * rows can look like one rounded card. The two shape flags choose which ends get xs rounded
 * corners, and they also add xs vertical padding at those ends. A trailing text that is not blank
 * is shown as labelMedium text in the item's trailing slot.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.components.BtoListItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Setting both flags rounds all four corners, for example for a row that stands alone. Leaving
 * both false gives square edges, so neighbouring rows join flush.
 */
@Composable
fun CheckoutItemList(
    leadingIcon: (@Composable () -> Unit)? = null,
    title: String,
    subtitle: String? = null,
    trailingText: String? = null,
    topShapeVisible: Boolean = false,
    bottomShapeVisible: Boolean = false,
    backgroundColor: Color = BentoTheme.materialColor.contentBackground,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                backgroundColor,
                when {
                    // This case must come first, because each single-flag branch below would
                    // otherwise match and round only one end.
                    topShapeVisible && bottomShapeVisible -> {
                        RoundedCornerShape(
                            topStart = BentoTheme.foundationSpacing.xs,
                            topEnd = BentoTheme.foundationSpacing.xs,
                            bottomEnd = BentoTheme.foundationSpacing.xs,
                            bottomStart = BentoTheme.foundationSpacing.xs
                        )
                    }
                    topShapeVisible -> RoundedCornerShape(
                        topStart = BentoTheme.foundationSpacing.xs,
                        topEnd = BentoTheme.foundationSpacing.xs
                    )
                    bottomShapeVisible -> RoundedCornerShape(
                        bottomEnd = BentoTheme.foundationSpacing.xs,
                        bottomStart = BentoTheme.foundationSpacing.xs
                    )
                    else -> RectangleShape
                }
            )
            .padding(
                top = if (topShapeVisible) BentoTheme.foundationSpacing.xs else BentoTheme.foundationSpacing.none,
                bottom = if (bottomShapeVisible) BentoTheme.foundationSpacing.xs else BentoTheme.foundationSpacing.none,
            ),
    ) {
        // A trailingText that is null, empty or only whitespace gives a null trailingIcon, so
        // nothing is passed for the trailing slot. A value such as "12 kg" becomes a lambda that
        // draws it with BtoText.
        BtoListItem(
            title = title,
            subtitle = subtitle,
            leadingIcon = leadingIcon,
            trailingIcon = trailingText?.takeIf { it.isNotBlank() }?.let { text ->
                {
                    BtoText(
                        text = text,
                        style = BentoTheme.materialFontStyle.labelMedium,
                    )
                }
            },
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun CheckoutItemListPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    // The preview is wrapped in BentoTheme so that the theme values read in the defaults and
    // modifiers resolve for each brand the provider supplies. Both flags default to false, so the
    // preview shows the square variant.
    BentoTheme(brand = brand) {
        CheckoutItemList(
            title = "Check-in Baggage",
        )
    }
}
