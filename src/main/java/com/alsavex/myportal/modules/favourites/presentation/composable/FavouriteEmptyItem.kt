/*
 * Renders the placeholder for an empty favourites list: a title and a body text from string
 * resources, stacked top-to-start in a column, with an optional full-width illustration below. The
 * caller turns the image on with showImage and sets outer layout through modifier.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.alsavex.myportal.R

@Composable
fun FavouriteEmptyItem(
    showImage: Boolean,
    modifier: Modifier = Modifier
) {
    // Only the outer Column gets the caller's modifier; the children build their own fresh
    // Modifier instances.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        BtoText(
            text = stringResource(R.string.favourites_favourites_list_empty_title),
            style = BentoTheme.materialFontStyle.bodySmall,
        )
        Spacer(modifier = Modifier.height(height = BentoTheme.foundationSpacing.s))
        BtoText(
            text = stringResource(R.string.favourites_favourites_list_empty_text),
            style = BentoTheme.materialFontStyle.bodySmall,
        )
        // When showImage is false, both the wider spacer and the image are skipped, so no gap is
        // left under the text.
        if (showImage) {
            Spacer(modifier = Modifier.height(height = BentoTheme.foundationSpacing.xl))
            // A null contentDescription marks the image as decorative for accessibility services.
            // Crop scales the image to fill the width and clips any overflow instead of leaving
            // empty bands.
            Image(
                painter = painterResource(id = R.drawable.drawable__screen_favourites_list__empty),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
