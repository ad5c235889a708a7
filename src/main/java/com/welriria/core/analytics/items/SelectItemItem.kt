/*
 * Builds the analytics Bundle for one selected item and returns null when neither an id nor a name
 * is set.
 */
package com.welriria.core.analytics.items

import android.os.Bundle

import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.log.SundioLog

// region Item parameters
public data class SelectItemItem(
    val itemId: String? = null,
    val itemName: String? = null,
    val quantity: Long? = null
) {
    internal fun toBundle(): Bundle? {
        // A quantity alone is not enough: with both identifiers null, an error is logged and null
        // is returned, so callers must handle a missing Bundle.
        if (itemId == null && itemName == null) {
            SundioLog.e("SelectListItemItem", "One of item_id or item_name is required")
            return null
        }

        return Bundle().apply {
            with(SundioAnalytics) { putStringAnalytics("item_id", itemId) }
            with(SundioAnalytics) { putStringAnalytics("item_name", itemName) }
            // A null quantity leaves the key out entirely.
            quantity?.let {
                putLong("quantity", it)
            }
        }
    }
}
