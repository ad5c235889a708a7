/*
 * Runs a full-screen image gallery driven entirely by its launching intent: image URLs, optional
 * titles, a start index and an analytics screen name. Each URL becomes a pager page, and an
 * overlay shows a title, an "n / total" counter, a close button and previous/next arrows. The page
 * fragments report taps, zoom scale and loaded bitmaps back through the listener callbacks. Taps
 * toggle the overlay, and zooming past 1.1 locks swiping and hides the arrows. Each loaded bitmap
 * yields a palette, cached per position, and the background animates to its dominant colour
 * whenever that page is current.
 */
package com.welriria.uicommon.mds.components.imagegallery

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getStringArrayListOrNull
import com.welriria.core.presentation.CustomFragmentStatePagerAdapter
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.ViewUtils
import com.welriria.uicommon.R
import com.welriria.uicommon.animations.DepthPageTransformer
import com.welriria.uicommon.extensions.setImageTint
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.internal.NonSwipeableViewPager

class MDSImageGalleryActivity : BaseActivity(), ImageGalleryItemFragment.OnImageZoomedListener,
        ImageGalleryItemFragment.OnImageTapListener, ImageGalleryItemFragment.OnImageLoadedListener {

    private lateinit var titleText: CustomFontTextView
    private lateinit var currentPageText: CustomFontTextView
    private lateinit var closeImage: ImageView
    private lateinit var activityLayout: CoordinatorLayout
    private lateinit var previousImage: ImageView
    private lateinit var nextImage: ImageView
    private lateinit var viewPager: NonSwipeableViewPager
    private lateinit var iconOnPageChangeListener: IconOnPageChangeListener

    /**
     * Palette cache keyed by page position. An entry is absent until that page's bitmap has been
     * analysed, so selecting such a page falls back to the default background colour.
     */
    private val hashBackgroundPalette = SparseArray<Palette?>()

    private var totalImages: Int = 0
    /**
     * The user's wish to see the overlay, flipped by taps; the arrows also depend on the zoom
     * state.
     */
    private var showItems: Boolean = false
    /**
     * Last scale reported by the current page's fragment; it is reset to 1 whenever another page
     * is selected.
     */
    private var currentScale: Float = 0.toFloat()

    /**
     * The 1.1 threshold adds tolerance: a scale of 1.05 still counts as unzoomed, so swiping stays
     * enabled.
     */
    private val isCurrentImageZoomed: Boolean
        get() = currentScale > 1.1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mds_image_gallery)

        initControls()
    }

    override fun onResume() {
        super.onResume()
        val screenName = retrieveAnalyticsScreenName()
        // The screen name falls back to an empty string when absent, so tracking is skipped if the
        // caller passed no name.
        if(screenName.isNotBlank()) {
            SundioAnalytics.trackScreenVisited(this, screenName)
        }
    }

    /**
     * Initializes all the controls and declares the click and page change listeners
     */
    private fun initControls() {
        titleText = findViewById(R.id.titleText)
        currentPageText = findViewById(R.id.currentPageText)
        closeImage = findViewById(R.id.closeImage)
        activityLayout = findViewById(R.id.activityLayout)
        previousImage = findViewById(R.id.previousImage)
        nextImage = findViewById(R.id.nextImage)
        viewPager = findViewById(R.id.viewPager)

        closeImage.setImageTint(ColorStateListSpecs(ContextCompat.getColor(this, R.color.c_color__mds_image_gallery__icons)))
        previousImage.setImageTint(ColorStateListSpecs(ContextCompat.getColor(this, R.color.c_color__mds_image_gallery__icons)))
        nextImage.setImageTint(ColorStateListSpecs(ContextCompat.getColor(this, R.color.c_color__mds_image_gallery__icons)))

        // Cached size used by the page counter and as the upper bound for the next-arrow click.
        totalImages = retrieveImageUrlList().size

        viewPager.setAdapter(GalleryImagePagerAdapter(this.supportFragmentManager, retrieveImageUrlList(), null))
        iconOnPageChangeListener = IconOnPageChangeListener(viewPager, previousImage, nextImage)
        // Runs before any page is selected, so the listener computes the arrows for position 0
        // against the adapter just set.
        iconOnPageChangeListener.setIconsVisibility(true)

        viewPager.setPageTransformer(true, DepthPageTransformer())
        viewPager.enableSwipe(true)
        viewPager.addOnPageChangeListener(iconOnPageChangeListener)
        // Second listener: refreshes the counter and title, and applies the cached palette for the
        // new page, or the default colour when the palette is not yet cached.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPageText.text = getCurrentImageText(position, totalImages)
                titleText.text = getCurrentImageTitle(position)

                currentScale = 1f
                setBackgroundColor(hashBackgroundPalette[position])
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Clamps the requested start index. With 5 images and a request of 9, the result is 4. An
        // empty list yields -1, which the next check raises to 0, as it does any negative request.
        var currentPosition = if (totalImages > retrieveCurrentImage()) retrieveCurrentImage() else totalImages - 1
        if (currentPosition < 0)
            currentPosition = 0

        viewPager.setCurrentItem(currentPosition)
        currentPageText.text = getCurrentImageText(currentPosition, totalImages)
        titleText.text = getCurrentImageTitle(currentPosition)
        // When the target equals the pager's current item, as with position 0, the pager may not
        // report a selection, so the arrow listener is updated directly.
        iconOnPageChangeListener.onPageSelected(currentPosition)

        closeImage.setOnClickListener { onBackPressed() }

        previousImage.setOnClickListener {
            val position = viewPager.currentItem - 1
            if (position >= 0) {
                viewPager.setCurrentItem(position)
            }
        }

        nextImage.setOnClickListener {
            val position = viewPager.currentItem + 1
            if (position < totalImages) {
                viewPager.setCurrentItem(position)
            }
        }

        // The overlay starts visible; this also writes showItems, which later visibility checks
        // read.
        setItemsVisibility(true)
    }

    private fun retrieveTitles(): List<String>? = intent.extras.getStringArrayListOrNull(BUNDLE_TITLE_LIST)

    private fun retrieveImageUrlList(): List<String> = intent.extras?.getStringArrayList(BUNDLE_IMAGE_URL_LIST) ?: emptyList()

    private fun retrieveCurrentImage(): Int = intent.extras?.getInt(BUNDLE_CURRENT_IMAGE, 0) ?: 0

    private fun retrieveAnalyticsScreenName(): String = intent.extras?.getString(BUNDLE_SCREEN_NAME, "") ?: ""

    private fun getCurrentImageTitle(position: Int): String {
        val titles = retrieveTitles()
        // A missing or shorter title list yields an empty title; for example, with 3 images and 2
        // titles, position 2 gets "".
        return if (titles != null && position < titles.size) titles[position] else ""
    }

    private fun getCurrentImageText(position: Int, totalImages: Int): String =
            when {
                // Position is zero-based, so position 0 of 4 images reads "1 / 4".
                totalImages <= 0 -> "0 / 0"
                else -> "${position + 1} / $totalImages"
            }

    /**
     * Toggle the visibility of every item (arrows, title, page counter, close)
     */
    private fun toggleItemsVisibility() {
        setItemsVisibility(!showItems)
    }

    private fun setItemsVisibility(visible: Boolean) {
        // Stored first because both helpers below read showItems.
        showItems = visible

        setNonArrowItemsVisibility(visible)
        setArrowsVisibility(showItems)
    }

    /**
     * Set the visibility to everything  that is not navigation arrows
     *
     * @param visibility the visibility of that elements
     */
    private fun setNonArrowItemsVisibility(visibility: Boolean) {
        // Called only from setItemsVisibility, where showItems already equals visibility, so both
        // conditions agree here.
        if (!showItems || !visibility)
            ViewUtils.setVisibility(View.INVISIBLE, titleText, currentPageText, closeImage)
        else
            ViewUtils.setVisibility(View.VISIBLE, titleText, currentPageText, closeImage)
    }

    /**
     * Set the visibility of the navigation arrows; they stay hidden while the image is zoomed
     *
     * @param visibility the visibility of that elements
     */
    private fun setArrowsVisibility(visibility: Boolean) {
        // All three must hold. For example, tapping to show the overlay while zoomed at 2.0
        // reveals the title and counter but keeps the arrows hidden.
        val allowedVisibility = !isCurrentImageZoomed && showItems && visibility
        iconOnPageChangeListener.setIconsVisibility(allowedVisibility)
    }

    private fun setImageRelatedColors(position: Int, image: Bitmap) {
        val palette = hashBackgroundPalette[position]

        // First bitmap for this position: the palette is generated asynchronously. The callback
        // caches it and recolours only if that page is still current, so a late result for a page
        // swiped away leaves the background alone.
        if (palette == null) {
            Palette.from(image).generate { palette ->
                hashBackgroundPalette.put(position, palette)
                if (viewPager.currentItem == position) {
                    setBackgroundColor(palette)
                }
            }
        } else {
            // A cached palette is reused without regeneration when the fragment reports its bitmap
            // again.
            if (viewPager.currentItem == position) {
                setBackgroundColor(palette)
            }
        }
    }

    private fun setBackgroundColor(palette: Palette?) {
        // Uses the dominant swatch's colour, or the gallery background colour when there is no
        // palette or no dominant swatch.
        val colorTo: Int = palette?.dominantSwatch?.rgb
                ?: ContextCompat.getColor(this, R.color.c_color__mds_image_gallery__background)

        // Animates from the layout's current colour to the target over 500 ms. The cast requires
        // the layout's background to be a plain colour drawable.
        ObjectAnimator.ofObject(
                activityLayout,
                "backgroundColor",
                ArgbEvaluator(),
                (activityLayout.background as ColorDrawable).color,
                colorTo)
                .apply { duration = 500 }
                .start()
    }

    /**
     * Swiping is disabled while zoomed so drag gestures pan the image instead of changing pages.
     */
    override fun onImageZoomed(scale: Float) {
        currentScale = scale
        val currentImageZoomed = isCurrentImageZoomed
        viewPager.enableSwipe(!currentImageZoomed)
        setArrowsVisibility(!currentImageZoomed)
    }

    override fun onImageTap() {
        toggleItemsVisibility()
    }

    override fun onImageLoaded(position: Int, bitmap: Bitmap) {
        setImageRelatedColors(position, bitmap)
    }

    override fun onImageLoadError(position: Int) {
        // A failed load resets the background only when it belongs to the page on screen.
        if (viewPager.currentItem == position) {
            setBackgroundColor(null)
        }
    }

    /**
     * Builds one item fragment per URL and passes its position, which the fragment's callbacks
     * report back so results can be matched to pages.
     */
    private class GalleryImagePagerAdapter(
            fm: FragmentManager,
            private val images: List<String>,
            private val error: String?
    ) : CustomFragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return ImageGalleryItemFragment
                    .newInstance(position, images[position], error)
        }

        override fun getCount(): Int {
            return images.size
        }
    }

    /**
     * Shows the previous arrow unless on the first page and the next arrow unless on the last
     * page. With 3 images at position 2, only the previous arrow shows; with a single image,
     * neither does.
     */
    private class IconOnPageChangeListener(private val viewPager: ViewPager, private val prevIcon: View, private val nextIcon: View) : ViewPager.OnPageChangeListener {

        private var currentPosition = 0
        /**
         * Master switch set by the activity; when false, both arrows are hidden whatever the
         * position.
         */
        private var iconsVisible = true

        fun setIconsVisibility(visibility: Boolean) {
            iconsVisible = visibility
            // Recomputes the arrows for the last selected position so the new switch value takes
            // effect immediately.
            showIcons(viewPager.adapter, currentPosition)
        }

        private fun showIcons(showPrev: Boolean, showNext: Boolean) {
            prevIcon.visibility = if (showPrev && iconsVisible) View.VISIBLE else View.INVISIBLE
            nextIcon.visibility = if (showNext && iconsVisible) View.VISIBLE else View.INVISIBLE
        }

        private fun showIcons(adapter: PagerAdapter?, position: Int) {
            if (adapter == null) {
                showIcons(false, false)
            } else {
                // The count minus one is the last index, so with 4 pages the next arrow shows for
                // positions 0 to 2.
                showIcons(position > 0, position < adapter.count - 1)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            currentPosition = position
            showIcons(viewPager.adapter, currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        /**
         * The writer and the reader both use this constant, so the key value only needs to stay
         * distinct from the other extras.
         */
        private const val BUNDLE_TITLE_LIST = "BUNDLE_TITLE_URL_LIST"
        private const val BUNDLE_IMAGE_URL_LIST = "BUNDLE_IMAGE_URL_LIST"
        private const val BUNDLE_CURRENT_IMAGE = "BUNDLE_CURRENT_IMAGE"
        private const val BUNDLE_SCREEN_NAME = "BUNDLE_SCREEN_NAME"

        @JvmOverloads
        fun getCallingIntent(
                context: Context,
                galleryAnalyticsTracker: String,
                currentImage: Int,
                imageTitles: List<String>? = null,
                imageUrls: List<String>): Intent {
            val intent = Intent(context, MDSImageGalleryActivity::class.java)

            if (imageTitles != null) {
                // The lists are copied into ArrayList instances so they can be stored as intent
                // extras.
                intent.putExtra(BUNDLE_TITLE_LIST, ArrayList(imageTitles))
            }
            intent.putExtra(BUNDLE_IMAGE_URL_LIST, ArrayList(imageUrls))
            intent.putExtra(BUNDLE_CURRENT_IMAGE, currentImage)
            intent.putExtra(BUNDLE_SCREEN_NAME, galleryAnalyticsTracker)
            return intent
        }
    }
}
