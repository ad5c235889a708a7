/*
 * Renders a clickable excursion card with a fixed height. An image from the media server, or a
 * bundled placeholder, fills the card. A translucent dark layer covers the image, and the
 * excursion name sits on top. The Box stacks its children in declaration order, so the overlay
 * must come after the image and before the text, or it would hide one of them.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Excursion
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

/**
 * Holds no state of its own. It reads only imageUrl and name from excursion, and the caller
 * decides what a tap does through onClick.
 */
@Composable
fun ExcursionCard(
    excursion: Excursion,
    onClick: () -> Unit
) {
    // One shape object serves both the container and the image clip, so the image's corners follow
    // the card's rounded corners.
    val shape = RoundedCornerShape(BentoTheme.foundationRadius.large)
    BtoContainer(
        modifier = Modifier
            .clickable(onClick = onClick),
        shape = shape,
        backgroundColor = BentoTheme.materialColor.contentBackground,
    ) {
        // The 205 dp height sets the card's size, and the image and overlay use fillMaxSize to
        // cover exactly this box.
        Box(
            modifier = Modifier.height(205.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With a null imageUrl the request data is the placeholder drawable itself, so the
            // same picture shows for a missing URL, while loading and on error.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        if (excursion.imageUrl != null) {
                            // Turns the stored imageUrl into a media server address at the BIG
                            // size.
                            ImageLoaderUtils.getImageUrlMediaServer(
                                LocalContext.current,
                                excursion.imageUrl,
                                ImageSizeMediaServer.BIG,
                                false
                            )
                        } else {
                            // PLACE HOLDER IMAGE
                            R.drawable.placeholder__generic__destination
                        }
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.placeholder__generic__destination),
                error = painterResource(id = R.drawable.placeholder__generic__destination),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape),
                contentScale = ContentScale.Crop
            )

            // Lays grey950 at opacity20 alpha over the whole image, so the contrast-coloured title
            // stays readable on bright photos.
            Box(
                modifier = Modifier
                    .background(
                        BentoTheme.foundationColor.grey950.copy(
                            alpha = BentoTheme.foundationAlpha.opacity20
                        )
                    )
                    .fillMaxSize()
            )
            Column(
                modifier = Modifier.padding(BentoTheme.foundationSpacing.l),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name goes through getOrDefault before it is shown instead of being used
                // directly.
                BtoText(
                    text = excursion.name.getOrDefault(),
                    style = BentoTheme.materialFontStyle.titleLarge,
                    color = BentoTheme.materialColor.textContrast
                )

            }
        }
    }
}
