/*
 * Launches and hosts the full-screen image gallery. getCallingIntent packs the title, the starting
 * position and the items into intent extras. onCreate then sets the title and composes
 * BtoImageGalleryContent, which receives this activity and can read the extras back through the
 * two retrieve methods.
 */
package com.welriria.bento.components.imagegallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import com.welriria.core.presentation.base.BaseActivity

/**
 * Full-screen [BtoImageGallery] over the items it is started with, opened at the selected
 * position; the close button finishes it.
 */
class BtoImageGalleryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent?.getStringExtra(EXTRA_TITLE)
        val content = BtoImageGalleryContent(this)
        setContent { content() }
    }

    /**
     * An intent without the extra yields an empty list rather than null.
     */
    internal fun retrieveItems(): List<BtoImageGalleryItem> =
        intent?.let { IntentCompat.getParcelableArrayListExtra(it, EXTRA_IMAGES, BtoImageGalleryItem::class.java) }.orEmpty()

    /**
     * Defaults to position 0 when the extra or the intent is absent; the value is not checked
     * against the list size here.
     */
    internal fun retrieveCurrentImage(): Int = intent?.getIntExtra(EXTRA_SELECTED_POSITION, 0) ?: 0

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SELECTED_POSITION = "EXTRA_SELECTED_POSITION"
        private const val EXTRA_IMAGES = "EXTRA_IMAGES"

        fun getCallingIntent(
            context: Context,
            title: String?,
            selectedPosition: Int,
            images: List<BtoImageGalleryItem>,
        ): Intent = Intent(context, BtoImageGalleryActivity::class.java).apply {
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_SELECTED_POSITION, selectedPosition)
            putParcelableArrayListExtra(EXTRA_IMAGES, ArrayList(images))
        }
    }
}
