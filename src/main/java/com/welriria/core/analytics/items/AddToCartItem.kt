/*
 * Turns one added cart line into a Bundle of Firebase item parameters. toBundle returns null after
 * logging an error when neither id nor name is set, so callers must handle a missing bundle.
 */
package com.welriria.core.analytics.items

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.log.SundioLog

data class AddToCartItem(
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
    val quantity: Long? = null,
) {
    internal fun toBundle(): Bundle? {
        // Example: AddToCartItem(itemCategory = "shoes") gives null, while AddToCartItem(itemId =
        // "42") gives a bundle.
        if (itemId == null && itemName == null) {
            SundioLog.e("AddToCartItem", "One of item_id or item_name is required")
            return null
        }

        val newBundle = Bundle()

        // with brings SundioAnalytics' putStringAnalytics extension into scope; null handling for
        // optional fields lies in that helper.
        with(SundioAnalytics) {
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_ID, itemId)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_CATEGORY2, itemCategory2)
        }
        // A null quantity leaves QUANTITY out of the bundle rather than storing zero.
        quantity?.toLong()?.let { newBundle.putLong(FirebaseAnalytics.Param.QUANTITY, it) }

        return newBundle
    }
}
