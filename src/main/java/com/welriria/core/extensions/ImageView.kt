/*
 * Loads a MediaServer image into an ImageView. ImageLoaderUtils rewrites the URL for the chosen
 * size and crop, and then a Coil request that targets this view is enqueued on the given loader.
 */
package com.welriria.core.extensions

import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

/**
 * Extensão para [ImageView] que permite carregar imagens do MediaServer com tamanhos pré-definidos
 */
fun ImageView.loadFromMediaServer(
    url: String,
    size: ImageSizeMediaServer,
    crop: Boolean = false,
    imageLoader: ImageLoader = Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {},
): Disposable {
    // builder is applied after data and target are set, so it can override them. Callers can keep
    // the returned Disposable to cancel the load.
    val request = ImageRequest.Builder(context)
        .data(ImageLoaderUtils.getImageUrlMediaServer(context, url, size, crop))
        .target(this)
        .apply(builder)
        .build()
    return imageLoader.enqueue(request)
}
