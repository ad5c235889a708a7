/*
 * Draws a row of page indicators for a ViewPager and keeps them in step with its scrolling.
 * Styling lives in observable properties: colors, sizes, stroke widths, fill or outline drawing,
 * and dot or line shape. These push changes into four Paint objects and call invalidate or
 * requestLayout. Measuring and drawing are handed to the current Shape, which reads those paints
 * and the viewPager* fields. Attaching a ViewPager registers a page-change listener and an adapter
 * observer, and styling comes from XML attributes at construction or from a style resource applied
 * later.
 */
package com.welriria.uicommon.mds.components.pageindicator

import android.content.Context
import android.content.res.TypedArray
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.welriria.core.utils.Utils
import com.welriria.uicommon.R
import com.welriria.uicommon.mds.components.pageindicator.shapes.DotShape
import com.welriria.uicommon.mds.components.pageindicator.shapes.LineShape
import com.welriria.uicommon.mds.components.pageindicator.shapes.Shape
import kotlin.properties.Delegates

class MDSPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    companion object {
        const val EXTRA_PADDING = 2
    }

    /**
     * Pixel sizes come from Utils.dpToPx. They are instance vals rather than companion constants,
     * and DEFAULT_COLOR needs the view's context to resolve.
     */
    private val MINIMUM_INDICATOR_STROKE = Utils.dpToPx(1).toFloat()
    private val DEFAULT_COLOR = ContextCompat.getColor(context, R.color.f_color__black)
    private val DEFAULT_CENTER_HORIZONTAL = true
    private val DEFAULT_ACTIVE_INDICATOR_SIZE = Utils.dpToPx(10).toFloat()
    private val DEFAULT_INACTIVE_INDICATOR_SIZE = Utils.dpToPx(10).toFloat()
    private val DEFAULT_INDICATOR_SEPARATION_SIZE = Utils.dpToPx(5).toFloat()
    private val DEFAULT_ACTIVE_INDICATOR_STROKE = Utils.dpToPx(1).toFloat()
    private val DEFAULT_INACTIVE_INDICATOR_STROKE = Utils.dpToPx(1).toFloat()
    private val DEFAULT_ACTIVE_INDICATOR_DRAWING = IndicatorDrawing.FILL
    private val DEFAULT_INACTIVE_INDICATOR_DRAWING = IndicatorDrawing.OUTLINE
    private val DEFAULT_INDICATOR_SHAPE = IndicatorShape.DOT

    /** Indicator styling */
    var centerHorizontal: Boolean by Delegates.observable(DEFAULT_CENTER_HORIZONTAL) { _, _, _ -> invalidate() }

    var activeIndicatorStrokeColor: Int by Delegates.observable(DEFAULT_COLOR) { _, _, value ->
        paintActiveStroke.color = value
        // A color change only touches the paint, so a redraw is enough and no new layout is
        // needed.
        invalidate()
    }

    var activeIndicatorFillColor: Int by Delegates.observable(DEFAULT_COLOR) { _, _, value ->
        paintActiveFill.color = value
        invalidate()
    }

    /**
     * Size changes call requestLayout because the Shape derives the measured width and height from
     * them.
     */
    var activeIndicatorSize: Float by Delegates.observable(DEFAULT_ACTIVE_INDICATOR_SIZE) { _, _, _ -> requestLayout() }

    var activeIndicatorDrawing: IndicatorDrawing by Delegates.observable(DEFAULT_ACTIVE_INDICATOR_DRAWING) { _, _, _ -> invalidate() }

    var activeIndicatorStrokeSize: Float = DEFAULT_ACTIVE_INDICATOR_STROKE
        set(value) {
            /* Validate size */
            val size = when {
                // The half-size cap is tested before the minimum, so it takes precedence. Example:
                // with activeIndicatorSize 20 and value 12, 24 >= 20 gives a width of 10. The
                // check uses the size held at assignment time, so set activeIndicatorSize before
                // the stroke.
                value * 2 >= activeIndicatorSize -> activeIndicatorSize / 2
                // Values at or below the minimum, including zero and negatives, are raised to
                // MINIMUM_INDICATOR_STROKE.
                value <= MINIMUM_INDICATOR_STROKE -> MINIMUM_INDICATOR_STROKE
                else -> value
            }

            /* Apply size */
            paintActiveStroke.strokeWidth = size
            // The clamped value is stored, so reading the property back may return less or more
            // than what was assigned.
            field = size

            requestLayout()
        }

    var inactiveIndicatorStrokeColor: Int by Delegates.observable(DEFAULT_COLOR) { _, _, value ->
        paintInactiveStroke.color = value
        invalidate()
    }

    var inactiveIndicatorFillColor: Int by Delegates.observable(DEFAULT_COLOR) { _, _, value ->
        paintInactiveFill.color = value
        invalidate()
    }

    var inactiveIndicatorSize: Float by Delegates.observable(DEFAULT_INACTIVE_INDICATOR_SIZE) { _, _, _ -> requestLayout() }

    var inactiveIndicatorDrawing: IndicatorDrawing by Delegates.observable(DEFAULT_INACTIVE_INDICATOR_DRAWING) { _, _, _ -> invalidate() }

    var inactiveIndicatorStrokeSize: Float = DEFAULT_INACTIVE_INDICATOR_STROKE
        set(value) {
            /* Validate size */
            val size = when {
                // Same rule as the active stroke: half of inactiveIndicatorSize is the upper
                // bound, checked first. Example: size 10 and value 6 give 5.
                value * 2 >= inactiveIndicatorSize -> inactiveIndicatorSize / 2
                value <= MINIMUM_INDICATOR_STROKE -> MINIMUM_INDICATOR_STROKE
                else -> value
            }

            /* Apply size */
            paintInactiveStroke.strokeWidth = size
            field = size

            requestLayout()
        }

    var indicatorSeparationSize: Float by Delegates.observable(DEFAULT_INDICATOR_SEPARATION_SIZE) { _, _, _ -> requestLayout() }

    var indicatorShape: IndicatorShape by Delegates.observable(DEFAULT_INDICATOR_SHAPE) { _, old, new ->
        if (new != old) {
            // A new Shape instance replaces the old one only when the enum actually changes, so
            // assigning the same value keeps the existing shape object.
            when (new) {
                IndicatorShape.DOT -> shape = DotShape()
                IndicatorShape.LINE -> shape = LineShape()
            }

            requestLayout()
        }
    }


    /** Indicator drawing */
    internal val paintActiveFill = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The fill paints use Paint.Style.FILL and the stroke paints use STROKE, set once in init. The
     * property setters only change color and stroke width.
     */
    internal val paintInactiveFill = Paint(Paint.ANTI_ALIAS_FLAG)
    internal val paintActiveStroke = Paint(Paint.ANTI_ALIAS_FLAG)
    internal val paintInactiveStroke = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Has no initializer; init assigns it before any measure or draw can run. onMeasure and onDraw
     * depend on it entirely.
     */
    internal var shape: Shape
    enum class IndicatorDrawing {
        FILL,
        OUTLINE
    }

    enum class IndicatorShape {
        DOT,
        LINE
    }

    /** View Pager */
    var viewPager: ViewPager? = null
        set(value: ViewPager?) {
            // Reassigning the same pager is a no-op, which avoids registering the listener and
            // observer twice.
            if (field == value)
                return

            // Remove data set observer from the current adapter
            field?.apply {
                // Detaches from the adapter the old pager holds now. The observer is removed
                // before the field is cleared so the old adapter no longer triggers relayouts
                // here.
                adapter?.unregisterDataSetObserver(dataSetObserver)
            }

            // Remove page change listener
            field?.removeOnPageChangeListener(onPageChangeListener)
            // The field is cleared first, so if the adapter check below throws, the view is left
            // with no pager rather than a half-attached one.
            field = null

            if (value != null) {
                // Validate ViewPager
                if(value.adapter == null)
                    // A pager must already have an adapter when assigned. The observer is
                    // registered on that adapter instance only.
                    throw IllegalStateException("ViewPager does not have adapter instance.")

                // Add page change listener
                value.addOnPageChangeListener(onPageChangeListener)

                // Add data set observer to the new adapter
                value.adapter?.registerDataSetObserver(dataSetObserver)

                // Set new ViewPager
                viewPagerCurrentPage = value.currentItem
                // The current page is copied before storing the pager, overwriting any value
                // restored from saved state.
                field = value
            }
            // Runs on both attach and detach; with no pager viewPagerTotalPages becomes 0.
            requestLayout()
        }

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            // A change in adapter count can change the indicator count and therefore the measured
            // width, hence requestLayout rather than invalidate.
            requestLayout()
        }

        override fun onInvalidated() {
            super.onInvalidated()
            requestLayout()
        }
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            viewPagerCurrentPage = position

            // While a scroll is in progress, onPageScrolled drives the scroll page. Only when
            // idle, as with a non-animated page change, does selection move it directly and
            // redraw.
            if (viewPagerScrollState == ViewPager.SCROLL_STATE_IDLE) {
                viewPagerScrollPage = position
                invalidate()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            viewPagerScrollPage = position
            // positionOffset is the fraction toward page position + 1. Example: halfway from page
            // 2 to page 3 gives position 2 and offset 0.5.
            viewPagerScrollOffset = positionOffset

            invalidate()
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Stores the state only. The next onPageSelected reads it to decide whether to update
            // the scroll page.
            viewPagerScrollState = state
        }
    }

    internal var viewPagerCurrentPage: Int = 0
        private set
    internal var viewPagerScrollOffset: Float = 0F
        private set
    internal var viewPagerScrollPage: Int = 0
        private set
    /**
     * Starts at 0, the value of ViewPager.SCROLL_STATE_IDLE, so a selection before any scroll
     * event updates the scroll page.
     */
    internal var viewPagerScrollState: Int = 0
        private set

    /**
     * Read live from the adapter each time; 0 when there is no pager or no adapter.
     */
    internal val viewPagerTotalPages: Int
        get() = viewPager?.adapter?.count ?: 0


    /** Methods overrides */
    init {
        // Observable callbacks do not fire for initial values, so the default colors and stroke
        // widths are copied into the paints by hand here.
        paintActiveFill.color = activeIndicatorFillColor
        paintActiveFill.style = Paint.Style.FILL

        paintInactiveFill.color = inactiveIndicatorFillColor
        paintInactiveFill.style = Paint.Style.FILL

        paintActiveStroke.color = activeIndicatorStrokeColor
        paintActiveStroke.style = Paint.Style.STROKE
        paintActiveStroke.strokeWidth = activeIndicatorStrokeSize

        paintInactiveStroke.color = inactiveIndicatorStrokeColor
        paintInactiveStroke.style = Paint.Style.STROKE
        paintInactiveStroke.strokeWidth = inactiveIndicatorStrokeSize

        shape = when (DEFAULT_INDICATOR_SHAPE) {
            IndicatorShape.DOT -> DotShape()
            IndicatorShape.LINE -> LineShape()
        }

        // XML values go through the public setters in applyStyle, so the same clamping and paint
        // updates apply as for code assignments.
        attrs?.apply {
            context.obtainStyledAttributes(this, R.styleable.MDSPageIndicator).apply {
                applyStyle(this)
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shape.onDraw(this, canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions are computed by the current Shape from the two MeasureSpecs and this
        // view's properties.
        val viewWidth = shape.calcMeasuredWidth(this, widthMeasureSpec, heightMeasureSpec)
        val viewHeight = shape.calcMeasuredHeight(this, widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only state produced by onSaveInstanceState is expected here. Only the current page is
        // restored; scroll page and offset start from their defaults.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        viewPagerCurrentPage = savedState.viewPagerCurrentPage
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.viewPagerCurrentPage = viewPagerCurrentPage
        return savedState
    }

    /**
     * Reads every attribute first, then assigns through the setters. Absent dimension, color and
     * boolean attributes fall back to the defaults, so each call resets them. The three enum
     * attributes use -1 as "absent" and keep their current values.
     */
    private fun applyStyle(typedArray: TypedArray) {
        typedArray.apply {
            // Get attributes
            val indicatorShape = getInt(R.styleable.MDSPageIndicator_indicatorShape, -1)
            val indicatorSeparationSize = getDimensionPixelSize(R.styleable.MDSPageIndicator_indicatorSeparationSize, DEFAULT_INDICATOR_SEPARATION_SIZE.toInt())
            val centerHorizontal = getBoolean(R.styleable.MDSPageIndicator_centerHorizontal, DEFAULT_CENTER_HORIZONTAL)
            val activeIndicatorFillColor = getColor(R.styleable.MDSPageIndicator_activeIndicatorFillColor, DEFAULT_COLOR)
            val activeIndicatorStrokeColor = getColor(R.styleable.MDSPageIndicator_activeIndicatorStrokeColor, DEFAULT_COLOR)
            val activeIndicatorSize = getDimensionPixelSize(R.styleable.MDSPageIndicator_activeIndicatorSize, DEFAULT_ACTIVE_INDICATOR_SIZE.toInt())
            val activeIndicatorStrokeSize = getDimensionPixelSize(R.styleable.MDSPageIndicator_activeIndicatorStrokeSize, DEFAULT_ACTIVE_INDICATOR_STROKE.toInt())
            val activeIndicatorDrawing = getInt(R.styleable.MDSPageIndicator_activeIndicatorDrawing, -1)
            val inactiveIndicatorFillColor = getColor(R.styleable.MDSPageIndicator_inactiveIndicatorFillColor, DEFAULT_COLOR)
            val inactiveIndicatorStrokeColor = getColor(R.styleable.MDSPageIndicator_inactiveIndicatorStrokeColor, DEFAULT_COLOR)
            val inactiveIndicatorSize = getDimensionPixelSize(R.styleable.MDSPageIndicator_inactiveIndicatorSize, DEFAULT_INACTIVE_INDICATOR_SIZE.toInt())
            val inactiveIndicatorStrokeSize = getDimensionPixelSize(R.styleable.MDSPageIndicator_inactiveIndicatorStrokeSize, DEFAULT_INACTIVE_INDICATOR_STROKE.toInt())
            val inactiveIndicatorDrawing = getInt(R.styleable.MDSPageIndicator_inactiveIndicatorDrawing, -1)

            // Apply style; -1 means the attribute was not set
            if(indicatorShape != -1) this@MDSPageIndicator.indicatorShape = when(indicatorShape) {
                // Only 0 selects DOT; any other set value selects LINE.
                0 -> IndicatorShape.DOT
                else -> IndicatorShape.LINE
            }
            this@MDSPageIndicator.indicatorSeparationSize = indicatorSeparationSize.toFloat()
            this@MDSPageIndicator.centerHorizontal = centerHorizontal
            this@MDSPageIndicator.activeIndicatorFillColor = activeIndicatorFillColor
            this@MDSPageIndicator.activeIndicatorStrokeColor = activeIndicatorStrokeColor
            // Size is assigned before stroke size so the stroke clamp compares against the new
            // size.
            this@MDSPageIndicator.activeIndicatorSize = activeIndicatorSize.toFloat()
            this@MDSPageIndicator.activeIndicatorStrokeSize = activeIndicatorStrokeSize.toFloat()
            if(activeIndicatorDrawing != -1) this@MDSPageIndicator.activeIndicatorDrawing = when(activeIndicatorDrawing) {
                // For drawing attributes 0 maps to OUTLINE and any other set value to FILL.
                0 -> IndicatorDrawing.OUTLINE
                else -> IndicatorDrawing.FILL
            }
            this@MDSPageIndicator.inactiveIndicatorFillColor = inactiveIndicatorFillColor
            this@MDSPageIndicator.inactiveIndicatorStrokeColor = inactiveIndicatorStrokeColor
            this@MDSPageIndicator.inactiveIndicatorSize = inactiveIndicatorSize.toFloat()
            // Follows inactiveIndicatorSize for the same clamp ordering as the active pair.
            this@MDSPageIndicator.inactiveIndicatorStrokeSize = inactiveIndicatorStrokeSize.toFloat()
            if(inactiveIndicatorDrawing != -1) this@MDSPageIndicator.inactiveIndicatorDrawing = when(inactiveIndicatorDrawing) {
                0 -> IndicatorDrawing.OUTLINE
                else -> IndicatorDrawing.FILL
            }
        }
    }

    /**
     * Applies a style resource at runtime through the same TypedArray path as XML construction,
     * then recycles the array.
     */
    fun applyStyle(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(styleRes, R.styleable.MDSPageIndicator).apply {
            applyStyle(this)
            recycle()
        }
    }

    private class SavedState : BaseSavedState {
        var viewPagerCurrentPage = 0

        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel) {
            // Reads after the superclass has consumed its part, mirroring the write order in
            // writeToParcel; the two orders must stay aligned.
            viewPagerCurrentPage = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(viewPagerCurrentPage)
        }

        /**
         * Named CREATOR so the Android parcel machinery can find it when rebuilding the saved
         * state.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
