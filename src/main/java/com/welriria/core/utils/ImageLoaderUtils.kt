/*
 * Builds MediaServer image URLs sized for the screen and stores bitmaps in Coil's memory cache.
 * getImageUrlMediaServer takes the density from Utils.screenDensity and maps the requested size to
 * a width tier. getUrlWithParamsMediaServer then appends the scale, quality, width and mode query
 * parameters. The result gets an https scheme when it has none.
 */
package com.welriria.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import coil.ImageLoader
import coil.memory.MemoryCache

/**
 * Util methods used to load images from MediaServer and to cache them
 */
object ImageLoaderUtils {

    /**
     * Method used to generate an URL applying all params to get the best size & quality.
     */
    fun getImageUrlMediaServer(
        context: Context,
        url: String,
        imageSize: ImageSizeMediaServer,
        crop: Boolean = false
    ): String {
        val width = getImageWidthMediaServer(context, imageSize)
        val urlParams = getUrlWithParamsMediaServer(
            url, width, crop
        )
        return if(Uri.parse(urlParams).let{ it != null && it.scheme.isNullOrEmpty() }) "https://$urlParams" else urlParams
    }

    fun addImageToCache(imageLoader: ImageLoader, imageUrl: String, bitmap: Bitmap) {
        // Keyed by the exact imageUrl string; if the loader has no memory cache, nothing is
        // stored.
        imageLoader.memoryCache?.set(MemoryCache.Key(imageUrl), MemoryCache.Value(bitmap))
    }

    /**
     * Returns the URL with the MediaServer params for UI images
     */
    private fun getUrlWithParamsMediaServer(
        url: String,
        width: ImageWidthMediaServer,
        crop: Boolean
    ): String {
        val urlBuilder = StringBuilder()
        urlBuilder.append(url)
            .append("?scale=0")
            .append("&quality=80")
        // ORIGINAL omits the width parameter entirely.
        if (width != ImageWidthMediaServer.ORIGINAL) {
            urlBuilder.append("&").append("width=${width.value}")
        }
        if (crop) {
            urlBuilder.append("&mode=crop")
        } else {
            urlBuilder.append("&mode=fit")
        }
        return urlBuilder.toString()
    }

    private fun getImageWidthMediaServer(
        context: Context,
        imageSize: ImageSizeMediaServer
    ): ImageWidthMediaServer {
        val density = Utils.screenDensity(context)
        return when (imageSize) {
            ImageSizeMediaServer.THUMB -> {
                getImageWidthForThumbSize(density)
            }
            ImageSizeMediaServer.BIG -> {
                getImageWidthForBigSize(density)
            }
            ImageSizeMediaServer.ORIGINAL -> {
                ImageWidthMediaServer.ORIGINAL
            }
        }
    }

    private fun getImageWidthForThumbSize(
        density: Float
    ): ImageWidthMediaServer {
        // Thresholds run from high to low, so the first match wins; 2.0 gives XHDPI, and anything
        // below 1.5 falls to MDPI.
        return when {
            density >= 4 -> {
                ImageWidthMediaServer.THUMB_XXXHDPI
            }
            density >= 3 -> {
                ImageWidthMediaServer.THUMB_XXHDPI
            }
            density >= 2 -> {
                ImageWidthMediaServer.THUMB_XHDPI
            }
            density >= 1.5 -> {
                ImageWidthMediaServer.THUMB_HDPI
            }
            else -> {
                ImageWidthMediaServer.THUMB_MDPI
            }
        }
    }

    private fun getImageWidthForBigSize(
        density: Float
    ): ImageWidthMediaServer {
        // Same density tiers as the thumb mapping, but using the BIG widths.
        return when {
            density >= 4 -> {
                ImageWidthMediaServer.BIG_XXXHDPI
            }
            density >= 3 -> {
                ImageWidthMediaServer.BIG_XXHDPI
            }
            density >= 2 -> {
                ImageWidthMediaServer.BIG_XHDPI
            }
            density >= 1.5 -> {
                ImageWidthMediaServer.BIG_HDPI
            }
            else -> {
                ImageWidthMediaServer.BIG_MDPI
            }
        }
    }
}
