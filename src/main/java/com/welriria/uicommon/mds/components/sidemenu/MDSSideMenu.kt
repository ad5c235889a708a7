/*
 * Scrollable side menu built from one vertical column that holds a header slot, an adapter-driven
 * item list and a footer slot, in that order. The header and footer slots each hold at most one
 * view, because adding a view clears the slot first. The adapter property gives the item container
 * to whichever adapter is current, and it clears that container whenever the adapter is replaced.
 */
package com.welriria.uicommon.mds.components.sidemenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import kotlin.properties.Delegates

class MDSSideMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val mainContainer = LinearLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
    }

    private val headerContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val menuItemsContainer = LinearLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
    }

    private val footerContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The observer does not run for the initial value, so that adapter is wired here directly. On
     * each later assignment, including reassigning the same adapter, the observer empties the
     * container before handing it over.
     */
    var adapter by Delegates.observable(SideMenuAdapter().apply {
        setParentViewGroup(menuItemsContainer)
    }) { _, _, new ->
        menuItemsContainer.removeAllViews()
        new.setParentViewGroup(menuItemsContainer)
    }

    fun addHeaderView(view: View) {
        removeHeaderView()
        headerContainer.addView(view)
    }

    fun removeHeaderView() {
        headerContainer.removeAllViews()
    }

    fun addFooterView(view: View) {
        removeFooterView()
        footerContainer.addView(view)
    }

    fun removeFooterView() {
        footerContainer.removeAllViews()
    }

    /**
     * Runs after the property initializers above, so all containers already exist. A ScrollView
     * accepts a single direct child, so everything is nested in mainContainer.
     */
    init {
        mainContainer.addView(headerContainer)
        mainContainer.addView(menuItemsContainer)
        mainContainer.addView(footerContainer)
        addView(mainContainer)
    }
}
