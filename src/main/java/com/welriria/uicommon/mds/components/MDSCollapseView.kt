/*
 * Shows text cut to a set number of lines, with a link that expands it to full length and
 * collapses it again. Each setter that changes layout calls setup, which resets the view to
 * collapsed and waits for the next layout pass. That pass measures whether the text fits, then
 * either hides the link or makes it clickable. Collapsing can first animate an attached ScrollView
 * upward, and the text collapses once that scroll ends.
 */
package com.welriria.uicommon.mds.components

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.welriria.core.extensions.getStringByResourceId
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.CustomFontTextView

@Suppress("PrivatePropertyName", "MemberVisibilityCanBePrivate", "unused")
class MDSCollapseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The line counts set the collapsed limit and the fit test; SCROLL_ANIMATION_TIME is in
     * milliseconds because it becomes the animator's duration.
     */
    companion object {
        private const val DEFAULT_VISIBLE_LINES = 3
        private const val DEFAULT_OFFSET_LINES = 1
        private const val SCROLL_ANIMATION_TIME = 250
        private const val DEFAULT_SCROLL_OFFSET = 0
        private val DEFAULT_EXPAND_TEXT = R.string.generic_text_read_more
        private val DEFAULT_COLLAPSE_TEXT = R.string.generic_text_read_less
    }

    /**
     * True only in the expanded state that shows the collapse link; the collapsed state and the
     * fits-entirely state both leave it false.
     */
    var isFullTextVisible = false
        private set

    private val contentText: CustomFontTextView
    private val expandCollapseText: CustomFontTextView

    private var nVisibleLines = DEFAULT_VISIBLE_LINES
    private var nOffsetLines = DEFAULT_OFFSET_LINES
    private var expandText: CharSequence? = context.getString(DEFAULT_EXPAND_TEXT)
    private var collapseText: CharSequence? = context.getString(DEFAULT_COLLAPSE_TEXT)

    /**
     * Fit threshold, e.g. 3 visible plus 1 offset gives 4, so text of up to about 4 lines is shown
     * whole rather than cut to 3 with a link.
     */
    private val maxVisibleLines
        get() = nVisibleLines + nOffsetLines

    /**
     * Set only through enableScrollTo; while null, collapsing happens at once with no scroll.
     */
    private var scrollView: ScrollView? = null
    private var scrollOffset = 0
    /**
     * Height of the whole view captured on the first measured layout after setup, while still
     * collapsed; scrollToTop compares it with the view's window position.
     */
    private var collapsedViewHeight = 0

    /**
     * Attributes are read only when attrs is given; without them the field defaults stand and
     * setup is not called from here.
     */
    init {
        val view = inflate(context, R.layout.view_mds_collapse_view, this)
        contentText = view.findViewById(R.id.contentText)
        expandCollapseText = view.findViewById(R.id.expandCollapseText)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.MDSCollapseView).run {
                val visibleLines = getInt(R.styleable.MDSCollapseView_visibleLines, DEFAULT_VISIBLE_LINES)
                val offsetLines = getInt(R.styleable.MDSCollapseView_offsetLines, DEFAULT_OFFSET_LINES)
                val expandText = getStringByResourceId(context, R.styleable.MDSCollapseView_expandText) ?: context.getString(DEFAULT_EXPAND_TEXT)
                val collapseText = getStringByResourceId(context, R.styleable.MDSCollapseView_collapseText) ?: context.getString(DEFAULT_COLLAPSE_TEXT)
                val contentText = getStringByResourceId(context, R.styleable.MDSCollapseView_contentText)
                val contentTextStyle = getResourceId(R.styleable.MDSCollapseView_contentTextStyle, R.style.AppTheme_Material_Text_Body_Medium)
                val contentTextColor = getColor(R.styleable.MDSCollapseView_contentTextColor, ContextCompat.getColor(context, R.color.m_color__text))
                val collapseTextStyle = getResourceId(R.styleable.MDSCollapseView_collapseTextStyle, R.style.AppTheme_Material_Text_Body_Medium)
                val collapseTextColor = getColor(R.styleable.MDSCollapseView_collapseTextColor, ContextCompat.getColor(context, R.color.m_color__text__link))
                // The TypedArray is recycled only after every value has been copied into locals,
                // since it must not be read once recycled.
                recycle()
                nVisibleLines = visibleLines
                nOffsetLines = offsetLines
                this@MDSCollapseView.expandText = expandText
                this@MDSCollapseView.collapseText = collapseText
                // Inside run the TypedArray is the receiver and the locals shadow the fields, so
                // this@MDSCollapseView is needed to reach the view's own members.
                this@MDSCollapseView.contentText.text = contentText
                applyContentTextStyles(contentTextStyle)
                setContentTextColor(contentTextColor)
                applyCollapseTextStyles(collapseTextStyle)
                setCollapseTextColor(collapseTextColor)
                scrollView = null
                scrollOffset = 0
                collapsedViewHeight = 0
                // Runs once more after every field is assigned, so the fit test sees the final
                // attribute values rather than the partial ones from the style calls above.
                setup()
            }
        }
    }

    fun applyContentTextStyles(contentStyleRes: Int) {
        contentText.applyStyle(contentStyleRes)
        setup()
    }

    fun applyCollapseTextStyles(collapseStyleRes: Int) {
        expandCollapseText.applyStyle(collapseStyleRes)
        setup()
    }

    fun setContentTextColor(@ColorInt color: Int) {
        contentText.setTextColor(color)
    }

    fun setCollapseTextColor(@ColorInt color: Int) {
        expandCollapseText.setTextColor(color)
    }

    /**
     * Zero or negative counts are rejected before any state changes.
     */
    fun setVisibleLines(visibleLines: Int) {
        if (visibleLines <= 0) {
            throw IllegalArgumentException("Visible lines must be > 0")
        }
        nVisibleLines = visibleLines
        setup()
    }

    /**
     * An offset of 0 makes the fit threshold equal to the collapsed line count.
     */
    fun setOffsetLines(offsetLines: Int) {
        if (offsetLines < 0) {
            throw IllegalArgumentException("Visible lines must be >= 0")
        }
        nOffsetLines = offsetLines
        setup()
    }

    fun setContentText(@StringRes textId: Int) {
        setContentText(context.getString(textId))
    }

    /**
     * The new text lands in the expanded state, and setup then collapses it and schedules a fresh
     * fit test for it.
     */
    fun setContentText(text: CharSequence?) {
        showFullTextWithCollapseText()
        contentText.text = text
        setup()
    }

    fun setExpandText(@StringRes textId: Int) {
        setExpandText(context.getString(textId))
    }

    fun setExpandText(text: CharSequence?) {
        // Null or blank input falls back to the default link text rather than leaving an empty
        // link.
        expandText = if (text == null || text.isBlank()) context.getString(DEFAULT_EXPAND_TEXT) else text
        setup()
    }

    fun setCollapseText(@StringRes textId: Int) {
        setCollapseText(context.getString(textId))
    }

    fun setCollapseText(text: CharSequence?) {
        collapseText = if (text == null || text.isBlank()) context.getString(DEFAULT_COLLAPSE_TEXT) else text
        setup()
    }

    /**
     * Clears the click listener so the link stays inert until a layout pass has measured the text.
     * Each call registers its own one-shot global layout listener on the view tree.
     */
    private fun setup() {
        contentText.maxLines = nVisibleLines
        expandCollapseText.setOnClickListener(null)
        showSmallTextWithExpandText()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Until the text view has been laid out its width is 0, so the listener stays
                // registered and waits for a later pass.
                if (contentText.width == 0) {
                    return
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Captured while showSmallTextWithExpandText is in effect, so this is the
                // collapsed height.
                collapsedViewHeight = height
                // The text fits when ellipsizing to the maximum line width leaves it untruncated
                val ellipsizedSize = TextUtils.ellipsize(contentText.text, contentText.paint, (contentText.width * maxVisibleLines).toFloat(), null).toString().length
                // Example: width 300 px with a threshold of 4 gives a 1200 px budget; if
                // ellipsizing shortens the string, it overflows and the collapsed state with a
                // link is kept.
                if (ellipsizedSize >= contentText.text.length) {
                    showFullTextWithoutCollapseText()
                } else {
                    showSmallTextWithExpandText()
                    // The listener is attached only when the text overflows, so a fitting text's
                    // hidden link never toggles.
                    expandCollapseText.setOnClickListener { toggleText() }
                }
            }
        })
    }

    /**
     * Does nothing while the link is GONE, i.e. the text fits. Expanding is immediate, while
     * collapsing goes through scrollToTop.
     */
    fun toggleText() {
        if (expandCollapseText.visibility == View.GONE) return
        if (isFullTextVisible) {
            scrollToTop()
        } else {
            showFullTextWithCollapseText()
        }
    }

    /**
     * scrollOffset is subtracted in scrollToTop, so a larger value makes a scroll before
     * collapsing more likely and longer.
     */
    fun enableScrollTo(scrollView: ScrollView?, scrollOffset: Int = 0) {
        this.scrollView = scrollView
        this.scrollOffset = scrollOffset
    }

    fun disableScrollTo() {
        scrollView = null
        scrollOffset = 0
    }

    private fun showSmallTextWithExpandText() {
        isFullTextVisible = false
        expandCollapseText.text = expandText
        expandCollapseText.visibility = VISIBLE
        contentText.maxLines = nVisibleLines
    }

    private fun showFullTextWithCollapseText() {
        isFullTextVisible = true
        expandCollapseText.text = collapseText
        expandCollapseText.visibility = VISIBLE
        contentText.maxLines = Int.MAX_VALUE
    }

    private fun showFullTextWithoutCollapseText() {
        isFullTextVisible = false
        expandCollapseText.visibility = GONE
        contentText.maxLines = Int.MAX_VALUE
    }

    private fun scrollToTop() {
        // Without a scroll view from enableScrollTo, the view collapses at once with no scroll.
        if (scrollView == null) {
            showSmallTextWithExpandText()
            return
        }
        scrollView?.let { scrollView ->
            val location = IntArray(2)
            getLocationInWindow(location)
            val locationY = location[1]
            // Example: top at y 100 in the window, collapsed height 150, offset 0 gives -50, so
            // the ScrollView scrolls 50 px up before collapsing; top at 500 gives 350, so it
            // collapses at once.
            val visibleHeight = locationY - collapsedViewHeight
            val correctedVisibleHeight = visibleHeight - scrollOffset
            val currentScroll = scrollView.scrollY
            if (correctedVisibleHeight >= 0) {
                showSmallTextWithExpandText()
            } else {
                // ObjectAnimator drives the ScrollView's scrollY property from its current value
                // to the target.
                val animator = ObjectAnimator.ofInt(scrollView, "scrollY", currentScroll + correctedVisibleHeight)
                animator.duration = SCROLL_ANIMATION_TIME.toLong()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        // Collapsing waits for the end of the scroll so the text keeps its full
                        // length while scrolling.
                        showSmallTextWithExpandText()
                    }

                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationRepeat(animation: Animator?) {}
                })
                animator.start()
            }
        }
    }
}
