/*
 * A toolbar that shows its title in its own CustomFontTextView from the inflated layout instead of
 * the built-in toolbar title, and can switch between that text and a logo drawable.
 * onFinishInflate clears the logo and the built-in title and looks up the text view. The setTitle
 * overrides, showLogo and showText all depend on that having run first, because titleText is
 * lateinit. Both setTitle overrides keep the built-in title empty and route the text to the custom
 * view.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.CustomFontTextView

/**
 * MDSNavigationBar: Navigation bar component offering logo replacement support
 * in the title section.
 */
open class MDSNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MaterialToolbar(context, attrs, defStyleAttr) {

    protected lateinit var titleText: CustomFontTextView

    override fun onFinishInflate() {
        super.onFinishInflate()

        logo = null
        super.setTitle("")

        titleText = findViewById(R.id.titleText)
        titleText.visibility = View.VISIBLE
    }

    override fun setTitle(@StringRes resId: Int) {
        super.setTitle("")
        titleText.text = context.getString(resId)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle("")
        // A null title is shown as an empty string rather than leaving the previous text in place.
        titleText.text = title ?: ""
    }

    fun showLogo() {
        // Any RuntimeException while loading, such as a missing resource, leaves the logo null,
        // and the title is hidden in either case.
        val logo: Drawable? = try {
            ContextCompat.getDrawable(context, LOGO_RES_ID)
        } catch (exception: RuntimeException) {
            null
        }

        this.logo = logo
        hide(titleText, false)
    }

    open fun showText() {
        showText(false)
    }

    open fun showTextWithAnimation() {
        showText(true)
    }

    /**
     * The logo is cleared before the text is shown, so the bar never displays both at once.
     */
    private fun showText(withAnimation: Boolean) {
        logo = null
        show(titleText, withAnimation)
    }

    /**
     * A null view is ignored. With animation the fade starts first, and the visibility then
     * changes at once rather than when the animation ends.
     */
    private fun hide(viewToAnimate: View?, withAnimation: Boolean) {
        if (viewToAnimate == null) return
        if (withAnimation) {
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.mds_navigation_bar_title_fade_out)
            viewToAnimate.startAnimation(animation)
        }

        viewToAnimate.visibility = View.GONE
    }

    private fun show(viewToAnimate: View?, withAnimation: Boolean) {
        if (viewToAnimate == null) return
        if (withAnimation) {
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.mds_navigation_bar_title_fade_in)
            viewToAnimate.startAnimation(animation)
        }

        viewToAnimate.visibility = View.VISIBLE
    }

    companion object {
        @DrawableRes
        private val LOGO_RES_ID = R.drawable.c_icon__mds_navigation_bar__logo

        /**
         * Inflates with attachToRoot false, so root only supplies layout params and the caller
         * must add the view itself. The cast throws ClassCastException if the layout's root is not
         * this class.
         */
        fun inflate(layoutInflater: LayoutInflater, root: ViewGroup): MDSNavigationBar {
            return layoutInflater
                .inflate(R.layout.partial_mds_navigation_bar, root, false) as MDSNavigationBar
        }
    }
}
