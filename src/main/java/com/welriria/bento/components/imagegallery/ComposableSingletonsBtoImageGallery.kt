/*
 * Keeps fixed pieces of image-gallery content as composable lambdas stored in one object, so each
 * piece is one shared instance. Three draw grey000 icons: a small cross and two huge chevrons. Two
 * take an AnimatedVisibilityScope receiver and show a loading indicator or an error message, and
 * the last renders a whole gallery from sample items. None takes parameters, and all styling is
 * read from BentoTheme when the lambda is composed.
 */
package com.welriria.bento.components.imagegallery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.welriria.bento.R
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.DefaultBtoLoadingColors
import com.welriria.bento.theme.BentoTheme

/**
 * Each val is initialised once, when the object is first accessed, so every reader gets the same
 * lambda instance.
 */
internal object ComposableSingletonsBtoImageGalleryKt {
    // Start of composable singleton lambdas
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.cross,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.small),
            tint = BentoTheme.foundationColor.grey000,
        )
    }
    /**
     * Matches lambda_3 except for the direction. The huge size makes both chevrons larger than the
     * small cross in lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.chevronLeftSmall,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.huge),
            tint = BentoTheme.foundationColor.grey000,
        )
    }
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = BentoTheme.materialIcon.chevronRightSmall,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.huge),
            tint = BentoTheme.foundationColor.grey000,
        )
    }
    /**
     * The AnimatedVisibilityScope receiver lets this lambda serve as AnimatedVisibility content,
     * but the body never uses the scope. Only the loading colour is overridden.
     */
    internal val lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = {
        BtoLoading(
            colors = DefaultBtoLoadingColors(
                loadingColor = BentoTheme.foundationColor.grey000,
            ),
        )
    }
    /**
     * fillMaxWidth makes the centre alignment centre the text across the full row, not just within
     * the text's own measured width.
     */
    internal val lambda_5: @Composable AnimatedVisibilityScope.() -> Unit = {
        BtoText(
            text = stringResource(id = R.string.generic_error_try_again_message),
            style = BentoTheme.materialFontStyle.bodySmall,
            modifier = Modifier
                .fillMaxWidth(),
            color = BentoTheme.foundationColor.grey000,
            textAlign = TextAlign.Center,
        )
    }
    /**
     * Math.random() runs each time this lambda runs, so every composition builds different query
     * strings and therefore different URLs, while the titles stay the same.
     */
    internal val lambda_6: @Composable () -> Unit = {
        BtoImageGallery(
            items = listOf(
                BtoImageGalleryItem(
                    "https://picsum.photos/id/400/300/200?random=${Math.random()}",
                    "Title image 1",
                ),
                BtoImageGalleryItem(
                    "https://picsum.photos/id/450/300/200?random=${Math.random()}",
                    "Title image 2",
                ),
                BtoImageGalleryItem(
                    "https://picertertsum.photos/id/500/200/300?random=${Math.random()}",
                    "Title image 3",
                ),
                BtoImageGalleryItem(
                    "https://picsum.photos/id/550/300/200?random=${Math.random()}",
                    "Title image 4",
                ),
                BtoImageGalleryItem(
                    "https://picsum.photos/id/600/300/200?random=${Math.random()}",
                    "Title image 5",
                ),
            ),
            onCloseClicked = {},
        )
    }
    // End of composable singleton lambdas
}
