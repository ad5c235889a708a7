/*
 * Shows the gallery for its activity inside BentoTheme. It sets a grey950 status bar and takes the
 * items and start page from the activity, and closing the gallery finishes the activity.
 */
package com.welriria.bento.components.imagegallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welriria.bento.components.utils.ChangeStatusBarColor
import com.welriria.bento.theme.BentoTheme

internal class BtoImageGalleryContent(private val activity: BtoImageGalleryActivity) {

    @Composable
    operator fun invoke() {
        BentoTheme {
            ChangeStatusBarColor(
                color = BentoTheme.foundationColor.grey950
            )

            BtoImageGallery(
                items = activity.retrieveItems(),
                initialPage = activity.retrieveCurrentImage(),
                onCloseClicked = remember(activity) { { activity.finish() } },
            )
        }
    }
}
