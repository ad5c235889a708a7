/*
 * Holds a list of values and an optional parent ViewGroup, and turns each value into a child view
 * through the subclass's onCreateView.
 */
package com.welriria.uicommon.internal

import android.view.View
import android.view.ViewGroup

/**
 * Fills a plain ViewGroup (no recycling) with one view per value. Each change of the values or
 * notifyDataSetChanged rebuilds all child views of the parent.
 */
abstract class SimpleViewAdapter<T>(initialValues: List<T> = emptyList()) {

    var values: List<T> = initialValues
        private set

    /**
     * Null until set; while it is null, notifyDataSetChanged builds nothing.
     */
    private var parentViewGroup: ViewGroup? = null

    abstract fun onCreateView(position: Int, parent: ViewGroup, value: T): View

    /**
     * Called with the previous and the new values before the views are rebuilt.
     */
    open fun onValuesChanged(oldValues: List<T>, newValues: List<T>) {}

    fun getParentViewGroup(): ViewGroup? = parentViewGroup

    fun setParentViewGroup(parent: ViewGroup?) {
        parentViewGroup = parent
        notifyDataSetChanged()
    }

    fun setValues(list: List<T>) {
        val oldValues = values
        // toList stores a copy, so later changes to the caller's mutable list do not reach the
        // adapter.
        values = list.toList()
        onValuesChanged(oldValues, values)
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        parentViewGroup?.let { parent ->
            parent.removeAllViews()
            values.forEachIndexed { position, value ->
                parent.addView(onCreateView(position, parent, value))
            }
        }
    }
}
