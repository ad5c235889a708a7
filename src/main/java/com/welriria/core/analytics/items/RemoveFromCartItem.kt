/*
 * Turns one removed cart line into a Bundle of Firebase item parameters, using the same keys and
 * checks as the add and checkout items. toBundle returns null after logging an error unless an id
 * or name is set, so a caller must skip or handle that item.
 */
package com.welriria.core.analytics.items

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.log.SundioLog

data class RemoveFromCartItem(
    /**
     * Either [itemId] or [itemName] Required
     */
    val itemId: String? = null,
    /**
     * Either [itemId] or [itemName] Required
     */
    val itemName: String? = null,
    val itemCategory: String? = null,
    val itemCategory2: String? = null,
    val quantity: Long? = null
) {
    internal fun toBundle(): Bundle? {
        // Example: RemoveFromCartItem(itemName = "Cap") passes; RemoveFromCartItem() fails.
        if (itemId == null && itemName == null) {
            SundioLog.e("RemoveFromCartItem", "One of item_id or item_name is required")
            return null
        }

        val newBundle = Bundle()

        // The string keys are written through SundioAnalytics' extension, available only inside
        // this with block.
        with(SundioAnalytics) {
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_ID, itemId)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_CATEGORY2, itemCategory2)
        }
        // Without a quantity the bundle simply has no QUANTITY key.
        quantity?.toLong()?.let { newBundle.putLong(FirebaseAnalytics.Param.QUANTITY, it) }

        return newBundle
    }
}
