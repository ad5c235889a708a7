/*
 * Exposes a Country's name, up to 2 valid expert tips and up to 15 big media-server image URLs.
 * The name and tips are computed once at construction, and the image URLs are rebuilt on each
 * call.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context
import com.alsavex.myportal.modules.bookings.domain.entities.Country
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

class CountryInfoDecorator(private val country: Country) {
    val name = country.name.getOrDefault()

    val expertTips = country.expertTipList
        .filter { it.isValid() }
        .take(EXPERT_TIPS_LIMIT)

    fun getUrlImages(context: Context): List<String> {
        // Filtering comes before take, so empty URLs do not use up any of the 15 slots.
        return country.imageUrls
            .filter { it.isNotEmpty() }
            .take(MAX_IMAGES)
            .map {
                ImageLoaderUtils.getImageUrlMediaServer(
                    context = context,
                    url = it,
                    imageSize = ImageSizeMediaServer.BIG,
                    false,
                )
            }
    }

    companion object {
        const val MAX_IMAGES = 15
        const val EXPERT_TIPS_LIMIT = 2
    }
}
