/*
 * Exposes a City's name, up to 2 valid expert tips and up to 15 big media-server image URLs. The
 * name and tips are fixed when the decorator is built, while the image URLs are rebuilt on every
 * call.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context
import com.alsavex.myportal.modules.bookings.domain.entities.City
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

class CityInfoDecorator(private val city: City) {
    val name = city.name.getOrDefault()

    val expertTips = city.expertTipList
        .filter { it.isValid() }
        .take(EXPERT_TIPS_LIMIT)

    fun getUrlImages(context: Context): List<String> {
        // Empty URLs are removed before the cap is applied, so 20 URLs with 3 empty still give 15
        // results.
        return city.imageUrls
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
