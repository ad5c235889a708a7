/*
 * Renders one favourite as a tappable card: a fixed-width image column with a heart button for
 * removal drawn over it, followed by the name, an optional description and a share button. Every
 * user action is passed back through a callback that receives the same Favourite, so the caller
 * owns all state changes and this code keeps none. A second composable stacks a filled heart and
 * an outlined heart into one badge.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.welriria.bento.components.BtoContainer
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

@Composable
fun FavouriteItem(
    favourite: Favourite,
    onOpenClick: (favourite: Favourite) -> Unit,
    onShareClick: (favourite: Favourite) -> Unit,
    onRemoveClick: (favourite: Favourite) -> Unit,
    modifier: Modifier = Modifier
) {
    // The intrinsic minimum height lets the image column's fillMaxHeight match the height of the
    // text beside it. The intrinsic maximum width sizes the card to its content instead of
    // stretching it to the available width.
    BtoContainer(
        modifier = modifier.height(IntrinsicSize.Min).width(IntrinsicSize.Max),
        contentPadding = BentoTheme.foundationSpacing.none,
    ) {
        // The whole row opens the favourite. The nested IconButtons handle their own taps, so
        // tapping remove or share does not also trigger open.
        Row(
            modifier = Modifier.clickable {
                onOpenClick(favourite)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The width is fixed at xxxxxxl, and the minimum height uses the same value. This
            // keeps the image area at least square when the text is short. fillMaxHeight lets it
            // grow when the text column is taller.
            Box(
                modifier = Modifier.defaultMinSize(minHeight = BentoTheme.foundationSpacing.xxxxxxl).width(BentoTheme.foundationSpacing.xxxxxxl).fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // With a null imageUrl nothing is drawn here, not even the placeholder, so only
                // the heart button appears.
                favourite.imageUrl?.let {
                    // The placeholder drawable is shown while the image loads and again if it
                    // fails. Crop fills the rounded box and trims any overflow. matchParentSize
                    // keeps the image from enlarging the Box.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(
                                ImageLoaderUtils.getImageUrlMediaServer(
                                    LocalContext.current,
                                    it,
                                    ImageSizeMediaServer.BIG,
                                    false
                                )
                            )
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.clip(RoundedCornerShape(BentoTheme.foundationRadius.large))
                            .matchParentSize(),
                        placeholder = painterResource(R.drawable.placeholder__generic__accommodation),
                        error = painterResource(R.drawable.placeholder__generic__accommodation),
                        contentScale = ContentScale.Crop
                    )
                }
                // This button is declared after the image, so it is drawn on top of it in the
                // top-end corner.
                IconButton(
                    onClick = {
                        onRemoveClick(favourite)
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_25__heart),
                        contentDescription = null,
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A weight with fill = false lets long text shrink so the share button keeps its
                // room. It does not force the column to take up all the remaining width. There is
                // no end padding because the share button follows directly.
                Column(
                    modifier = Modifier.weight(1f, fill = false)
                        .fillMaxSize()
                        .padding(
                            start = BentoTheme.foundationSpacing.xs,
                            top = BentoTheme.foundationSpacing.xs,
                            bottom = BentoTheme.foundationSpacing.xs
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    BtoText(
                        text = favourite.name,
                        style = BentoTheme.materialFontStyle.bodySemiBold,
                    )

                    // The description is skipped when it is null, empty or only whitespace. For
                    // example, " " renders nothing.
                    favourite.description?.let {
                        if (it.isNotBlank()) {
                            BtoText(
                                text = it,
                                style = BentoTheme.materialFontStyle.bodySmall,
                                color = BentoTheme.materialColor.textSecondary
                            )
                        }
                    }
                }

                IconButton(
                    onClick = {
                        onShareClick(favourite)
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_24__share),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
internal fun ShareHeartIcon(modifier: Modifier = Modifier) {
    // Both icons fill the same Box. The filled heart is drawn first and the outline is drawn over
    // it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The 1 dp inset keeps the red fill just inside the grey outline, so the outline covers
        // its edge.
        Icon(
            imageVector = BentoTheme.materialIcon.heartFilled,
            contentDescription = null,
            tint = BentoTheme.foundationColor.red500,
            modifier = Modifier.padding(1.dp).fillMaxSize()
        )
        Icon(
            imageVector = BentoTheme.materialIcon.heart,
            contentDescription = null,
            tint = BentoTheme.foundationColor.grey000,
            modifier = Modifier.fillMaxSize()
        )
    }
}
