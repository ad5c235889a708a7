package com.welriria.uicommon.mds.components.slideshow

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welriria.core.extensions.getResourceIdOrNull
import com.welriria.uicommon.R
import com.welriria.uicommon.mds.components.pageindicator.MDSPageIndicator
import kotlin.properties.Delegates

class MDSSlideShow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewPagerAdapter = SlidePagerAdapter()

    private val viewPager: ViewPager
    private var mdsPageIndicator: MDSPageIndicator
    private val mdsPageIndicatorContainer: LinearLayout

    var currentItem: Int
        get() = viewPager.currentItem
        set(item) {
            viewPager.currentItem = item
        }

    var imageUrls: List<String>
        get() = viewPagerAdapter.imageUrls
        set(value) {
            viewPagerAdapter.imageUrls = value
            // The pager is reset to the first page so it does not stay on an index past the end of
            // a shorter list.
            also { currentItem = 0 }
            // The indicator is hidden when there are zero or one images, since there is nothing to
            // page through.
            mdsPageIndicatorContainer.visibility = if (value.size <= 1) View.GONE else View.VISIBLE
        }

    var onItemClickListener: OnItemClickListener?
        get() = viewPagerAdapter.onItemClickListener
        set(listener) {
            viewPagerAdapter.onItemClickListener = listener
        }

    var onItemLoadListener: OnItemLoadListener?
        get() = viewPagerAdapter.onItemLoadListener
        set(listener) {
            viewPagerAdapter.onItemLoadListener = listener
        }

    var showLoading: Boolean
        get() = viewPagerAdapter.showLoading
        set(value) {
            viewPagerAdapter.showLoading = value
        }

    var placeholderResId: Int
        get() = viewPagerAdapter.placeholderResId
        set(value) {
            viewPagerAdapter.placeholderResId = value
        }

    /**
     * Applies style to this view.
     * @param styleResId resource identifier of the style.
     */
    @SuppressLint("PrivateResource")
    fun applyStyle(@StyleRes styleResId: Int) {
        // The TypedArray is recycled only after the style has been read from it.
        context
            .obtainStyledAttributes(styleResId, R.styleable.MDSSlideShow)
            .also { applyStyle(it) }
            .recycle()
    }

    /**
     * Applies style to the page indicator.
     * @param styleResId resource identifier of the style.
     */
    fun applyPageIndicatorStyle(@StyleRes styleResId: Int) {
        mdsPageIndicator.applyStyle(styleResId)
    }

    /** Adds a [ViewPager.OnPageChangeListener]. */
    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(listener)
    }

    /** Removes a [ViewPager.OnPageChangeListener]. */
    fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.removeOnPageChangeListener(listener)
    }

    private fun applyStyle(typedArray: TypedArray) {
        //Apply page indicator style
        typedArray.getResourceIdOrNull(R.styleable.MDSSlideShow_pageIndicatorStyle)?.also {
            applyPageIndicatorStyle(it)
        }
    }

    /** Binds a [MDSPageIndicator] to [ViewPager] and adds indicator's view in the container. */
    fun setPageIndicator(indicator: MDSPageIndicator) {
        setPageIndicator(indicator, true)
    }

    /**
     * Binds a [MDSPageIndicator] to [ViewPager] and optionally adds indicator's view in the container.
     * [attachToView] should be equal to false when the indicator's view has already been added to the
     * view hierarchy.
     */
    fun setPageIndicator(indicator: MDSPageIndicator, attachToView: Boolean) {
        // Any previous indicator is removed first, so the container never holds two indicators.
        mdsPageIndicatorContainer.removeAllViews()
        if (attachToView) mdsPageIndicatorContainer.addView(indicator)
        mdsPageIndicator = indicator

        // The adapter is only set at the end of init, so an indicator passed in before that point
        // is not bound here; init binds it after setting the adapter.
        if (viewPager.adapter != null) {
            mdsPageIndicator.viewPager = viewPager
            mdsPageIndicatorContainer.visibility =
                if ((viewPager.adapter?.count ?: 0) <= 1) View.GONE else View.VISIBLE
        }
    }

    //region Init
    init {
        //Inflate view
        LayoutInflater.from(context).inflate(
            R.layout.view_mds_slide_show,
            this,
            true
        )
        //Find views
        viewPager = findViewById(R.id.viewPager)
        mdsPageIndicator = findViewById(R.id.mdsPageIndicator)
        mdsPageIndicatorContainer = findViewById(R.id.mdsPageIndicatorContainer)

        //Apply style
        attrs?.also {
            // Style is applied before the adapter is set and before the indicator from the layout
            // is bound to the pager.
            context.obtainStyledAttributes(it, R.styleable.MDSSlideShow).also { typedArray ->
                this.applyStyle(typedArray)
                typedArray.recycle()
            }
        }

        viewPager.adapter = viewPagerAdapter
        // With a limit of 2, pages up to two away on each side stay attached, so near slides do
        // not have to be reattached while swiping.
        viewPager.offscreenPageLimit = 2
        mdsPageIndicator.viewPager = viewPager
    }
    //endregion

    /** Slide show item click listener. */
    interface OnItemClickListener {
        /**
         * Called when an item has been clicked.
         *
         * @param position position of item clicked.
         */
        fun onItemClick(position: Int)
    }

    /** Slide show item result listener. */
    interface OnItemLoadListener {
        /**
         * Called when an item has finished loading, successfully or not.
         *
         * @param position position of the item.
         * @param success true if the image was loaded, false otherwise.
         */
        fun onItemLoaded(position: Int, success: Boolean)
    }

    /**
     * Slide show adapter
     */
    private class SlidePagerAdapter : PagerAdapter() {

        var imageUrls: List<String> by Delegates.observable(
            listOf()
        ) { _, _, _ ->
            viewsCache.clear()
            // Clearing the cache before notifying makes the pager rebuild every page from the new
            // list, so a cached Slide never shows a URL from the previous list.
            notifyDataSetChanged()
        }

        var showLoading: Boolean by Delegates.observable(
            true
        ) { _, _, _ ->
            notifyDataSetChanged()
        }

        var placeholderResId: Int by Delegates.observable(
            -1
        ) { _, _, _ ->
            notifyDataSetChanged()
        }

        var onItemClickListener: OnItemClickListener? = null
        var onItemLoadListener: OnItemLoadListener? = null

        private val viewsCache = mutableMapOf<Int, Slide>()

        /**
         * These forwarders are passed to each Slide once, so listeners set later on the adapter
         * still reach slides that are already cached.
         */
        private val slideOnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                onItemClickListener?.onItemClick(position)
            }
        }

        private val slideOnItemLoadListener = object : OnItemLoadListener {
            override fun onItemLoaded(position: Int, success: Boolean) {
                onItemLoadListener?.onItemLoaded(position, success)
            }
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getCount(): Int {
            return imageUrls.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The view is only detached; its Slide stays in viewsCache and hands back the same
            // view the next time this position is instantiated.
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Slides are cached per position and kept even after destroyItem, so returning to a
            // page reuses its built view and does not reload the image. Changing showLoading or
            // placeholderResId does not clear this cache, so cached slides keep the values they
            // were built with.
            val slide = viewsCache.getOrPut(position) {
                Slide(
                    position,
                    imageUrls[position],
                    showLoading,
                    placeholderResId
                ).also {
                    it.onItemClickListener = slideOnItemClickListener
                    it.onItemLoadListener = slideOnItemLoadListener
                }
            }
            return slide.getView(container).also {
                container.addView(it)
            }
        }

        override fun getItemPosition(obj: Any): Int {
            //Makes the pager recreate every item on data set change
            return POSITION_NONE
        }

    }
}
