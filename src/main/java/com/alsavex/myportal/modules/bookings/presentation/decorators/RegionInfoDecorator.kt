/*
 * Prepares a Region for display: its name, at most two valid expert tips, the excursion HTML and
 * up to fifteen image URLs rewritten for the media server. Name and tips are computed once at
 * construction. The image list is rebuilt on every call, since it needs a Context.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context

import com.alsavex.myportal.modules.bookings.domain.entities.ExpertTip
import com.alsavex.myportal.modules.bookings.domain.entities.Region
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

class RegionInfoDecorator(
    private val region: Region
) {
    val name: String = region.name.getOrDefault()
    /**
     * Invalid tips are filtered out before the limit is applied, so an invalid tip never takes one
     * of the two places.
     */
    val expertTips: List<ExpertTip> = region.expertTipList.filter { it.isValid() }.take(EXPERT_TIPS_LIMIT)

    fun getExcursionsHtml() = region.excursionInfo.getOrDefault()

    /**
     * Empty URLs are removed before the 15-image cap so they don't use up slots.
     */
    fun getUrlImages(context: Context) = region.imageUrls
        .filter { it.isNotEmpty() }
        .take(MAX_IMAGES)
        .map { imageUrl ->
            ImageLoaderUtils.getImageUrlMediaServer(
                context = context,
                url = imageUrl,
                imageSize = ImageSizeMediaServer.BIG,
            )
        }

    companion object {
        const val EXPERT_TIPS_LIMIT = 2
        const val MAX_IMAGES = 15
    }
}
