/*
 * An image URL with an optional title, made Parcelable so it can be put into a Bundle or Intent.
 */
package com.welriria.bento.components.imagegallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BtoImageGalleryItem(
    val imageUrl: String,
    val imageTitle: String? = null,
) : Parcelable
