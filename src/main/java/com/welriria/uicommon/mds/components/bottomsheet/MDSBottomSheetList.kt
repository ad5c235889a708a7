package com.welriria.uicommon.mds.components.bottomsheet

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet showing the given adapter's items in a vertical list.
 */
class MDSBottomSheetList(
    context: Context,
    adapter: RecyclerView.Adapter<*>
) : BottomSheetDialog(context) {

    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }

    init {
        setContentView(recyclerView)
    }
}
