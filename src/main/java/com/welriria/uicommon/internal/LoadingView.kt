/*
 * Inflates a content container, a loading layout and an error view from one layout. Every public
 * show method goes through show. New content is inflated into the container. The error view's
 * title and tap listener are set apart from showing it.
 */
package com.welriria.uicommon.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.welriria.uicommon.R
import com.welriria.uicommon.mds.components.MDSErrorView

/**
 * Wraps a screen's content and shows exactly one of three states over it: loading, error or the
 * content. The "animated" variants fade the new state in; the NoAnimation ones switch at once.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentContainer: FrameLayout
    private val loadingLayout: View
    private val errorView: MDSErrorView

    init {
        // Inflated with attachment to this view, so the three children looked up below are found
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true)
        contentContainer = findViewById(R.id.loadingContentContainer)
        loadingLayout = findViewById(R.id.loadingLayout)
        errorView = findViewById(R.id.loadingErrorView)
        // Starts on the content, with no fade.
        showContentNoAnimation()
    }

    /**
     * Replaces the content with the given layout, inflated into this view.
     */
    fun setContentView(@LayoutRes layoutResId: Int) {
        // The old content is removed first, so the container only ever holds one inflated layout.
        contentContainer.removeAllViews()
        LayoutInflater.from(context).inflate(layoutResId, contentContainer, true)
    }

    fun showLoading() = show(loadingLayout, true)

    fun showLoadingNoAnimation() = show(loadingLayout, false)

    fun showContent() = show(contentContainer, true)

    fun showContentNoAnimation() = show(contentContainer, false)

    /**
     * Shows the error view in its tap-to-refresh style; the text set by setErrorText stays as its
     * title. The throwable is only what caused it and does not change the view.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showError(throwable: Throwable? = null) {
        errorView.showTapToRefreshStyle()
        show(errorView, true)
    }

    /**
     * Shows the error view in its default style (sad face, no retry by tap).
     */
    fun showDefaultErrorNoAnimation() {
        errorView.showDefaultStyle()
        show(errorView, false)
    }

    fun setErrorText(errorMessage: String?) {
        errorView.title = errorMessage
    }

    /**
     * Called when the error view is tapped in its tap-to-refresh style.
     */
    fun setErrorClickListener(listener: OnClickListener) {
        errorView.setOnClickListener(listener)
    }

    private fun show(visibleView: View, animate: Boolean) {
        listOf(contentContainer, loadingLayout, errorView).forEach { view ->
            if (view === visibleView) {
                // A fade runs only when the view was not already visible, so calling the same show
                // twice does not make it flash.
                if (animate && view.visibility != View.VISIBLE) {
                    // Alpha drops to 0 first, so the fade runs from invisible to fully opaque over
                    // ANIMATION_DURATION.
                    view.alpha = 0f
                    view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
                } else {
                    // Without a fade, alpha is set to 1, so a view whose alpha was left at 0 shows
                    // fully.
                    view.alpha = 1f
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private companion object {
        /**
         * Fade length in milliseconds.
         */
        const val ANIMATION_DURATION = 200L
    }
}
