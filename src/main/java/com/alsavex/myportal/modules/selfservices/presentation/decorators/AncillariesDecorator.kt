/*
 * Wraps an Ancillary so the screen can read its title, enabled flag, leading image and subtitle.
 * The title and enabled flag are computed once when the object is built. The icon and subtitle are
 * composable because they read resources and the local context. Each one branches on the
 * PerBooking, PerParticipant and Unknown cases, and reads options' enabled and selected state
 * differently for the two option kinds.
 */
package com.alsavex.myportal.modules.selfservices.presentation.decorators

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

class AncillariesDecorator(
    val ancillary: Ancillary,
) {
    val title: String = ancillary.title.getOrDefault()

    /**
     * True when at least one option is enabled; Unknown and an empty option list both give false.
     */
    val isAncillaryEnabled: Boolean =
        when (ancillary) {
            is Ancillary.PerBooking -> ancillary.options.any { it.enabled }
            is Ancillary.PerParticipant -> ancillary.options.any { it.enabled() }
            is Ancillary.Unknown -> false
        }

    @Composable
    fun getLeadingIcon(): @Composable () -> Unit {
        // Falls back to the local placeholder drawable when there is no image URL
        val imageUrl =
            ancillary.imageUrl?.let {
                // LocalContext is read here during composition; the media-server URL is requested
                // at original size without cropping.
                ImageLoaderUtils.getImageUrlMediaServer(
                    LocalContext.current,
                    it,
                    ImageSizeMediaServer.ORIGINAL,
                    crop = false,
                )
            } ?: R.drawable.placeholder__ancillary
        // The returned lambda captures imageUrl, which holds either the media-server result or the
        // drawable resource id. The same drawable is used as placeholder and error image, so
        // loading or failed requests look like the no-image case.
        return {
            AsyncImage(
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                placeholder = painterResource(R.drawable.placeholder__ancillary),
                error = painterResource(R.drawable.placeholder__ancillary),
                modifier =
                    Modifier
                        .size(BentoTheme.foundationIconSize.huge),
                contentScale = ContentScale.Crop,
            )
        }
    }

    @Composable
    fun getSubtitle(): String {
        // Kept when no option qualifies or the ancillary is Unknown.
        var result = stringResource(R.string.selfservice_ancillaries_ancillary_no_option_selected_subtitle)
        when (ancillary) {
            is Ancillary.PerBooking -> {
                // The first option that is selected and has a non-blank name wins. For example,
                // with options (selected, "") and (selected, "Bike") the result is "Bike".
                val selectedOption = ancillary.options.firstOrNull { it.selected && !it.name.isNullOrBlank() }
                selectedOption?.name?.let { selectedOptionName ->
                    result = selectedOptionName
                }
            }
            is Ancillary.PerParticipant -> {
                val selectedOption = ancillary.options.firstOrNull { it.selected() && !it.name.isNullOrBlank() }
                selectedOption?.name?.let { selectedOptionName ->
                    result = selectedOptionName
                }
            }
            else -> {}
        }
        return result
    }
}
