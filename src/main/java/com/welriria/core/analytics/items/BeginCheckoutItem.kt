/*
 * Turns one line of a checkout that is starting into a Bundle of Firebase item parameters.
 * toBundle is internal, so only this module builds the bundle, and it returns null after logging
 * an error when both id and name are null.
 */
package com.welriria.core.analytics.items

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.log.SundioLog

data class BeginCheckoutItem(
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
        // Example: BeginCheckoutItem(quantity = 2) gives null because neither identifier is set.
        if (itemId == null && itemName == null) {
            SundioLog.e("BeginCheckoutItem", "One of item_id or item_name is required")
            return null
        }

        val newBundle = Bundle()

        // putStringAnalytics is a SundioAnalytics extension used inside this with scope; optional
        // categories pass through it.
        with(SundioAnalytics) {
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_ID, itemId)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
            newBundle.putStringAnalytics(FirebaseAnalytics.Param.ITEM_CATEGORY2, itemCategory2)
        }
        // QUANTITY is written only when quantity is non-null.
        quantity?.toLong()?.let { newBundle.putLong(FirebaseAnalytics.Param.QUANTITY, it) }

        return newBundle
    }
}
