/*
 * Sends analytics to every AnalyticsTracker handed to init, so one call reaches all of them. Each
 * tracking method builds a Bundle from its arguments, keyed by the nested enum strings or by fixed
 * commerce keys. It then passes that same Bundle to each tracker in list order, through trackEvent
 * or the tracker's own trackScreenVisited. Tenant values come from the caller's publication code,
 * or else from the contact domain of the current UserCatalog publication. init must run before any
 * property or tracking method, because the lateinit fields throw until they are set.
 */
package com.welriria.core.analytics

import android.app.Activity
import android.os.Bundle
import com.welriria.core.analytics.items.AddToCartItem
import com.welriria.core.analytics.items.BeginCheckoutItem
import com.welriria.core.analytics.items.RemoveFromCartItem
import com.welriria.core.analytics.items.SelectItemItem
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.log.SundioLog

object SundioAnalytics {
    /**
     * The value strings are the property names handed to each tracker's setUserProperty.
     */
    enum class UserProperty(val value: String) {
        CUSTOMER_ID("CustomerId"),
        CONTACT_DOMAIN("ContactDomain"),
    }

    /**
     * The value strings become event names; the commerce methods further down use literal names
     * instead.
     */
    enum class EventType(val value: String) {
        OPEN("open"),
        SHOW("show"),
        SELECT_CONTENT("select_content"),
        DESELECT_CONTENT("deselect_content"),
        ACTION_RESULT("action_result"),
        PERFORM_ACTION("perform_action")
    }

    /**
     * The value strings are the Bundle keys written by the generic tracking methods.
     */
    enum class EventParam(val value: String) {
        ID("id"),
        VALUE("value"),
        TENANT("tenant"),
        LABEL("label"),
        MEASUREMENT("measurement"),
        BOOKING_NUMBER("bookingNumber")
    }

    private const val TAG = "SundioAnalytics"
    /**
     * Computed again on every read. A null from getContactDomain gives "", and so does any
     * exception. That includes the UninitializedPropertyAccessException thrown when init has not
     * run, so a tenant lookup never throws.
     */
    private val contactDomain: String
        get() {
            try {
                return catalogConfigurations.getContactDomain(userCatalog.getCurrentPublicationCode()) ?: ""
            } catch (e: Exception) { }
            return ""
        }

    /**
     * Set only by init. Reading it earlier throws, which is why every tracking and property method
     * needs init first. An empty list makes all calls do nothing.
     */
    private lateinit var trackers: List<AnalyticsTracker>
    private lateinit var userCatalog: UserCatalog
    private lateinit var catalogConfigurations: CatalogConfigurations

    /**
     * Replaces all three references, so calling it again redirects every later call to the new
     * trackers and catalog sources.
     */
    fun init(trackers: List<AnalyticsTracker>, userCatalog: UserCatalog, catalogConfigurations: CatalogConfigurations) {
        this.trackers = trackers
        this.userCatalog = userCatalog
        this.catalogConfigurations = catalogConfigurations
    }

    /**
     * A null id is forwarded as null to each tracker. Otherwise it is sent as decimal text, so 42
     * becomes "42".
     */
    fun setCustomerIdProperty(value: Long?) {
        return trackers.forEach {
            it.setUserProperty(UserProperty.CUSTOMER_ID.value, value?.toString())
        }
    }

    /**
     * Forwarded unchanged: unlike labels, it is not cut to 100 characters.
     */
    fun setContactDomainProperty(value: String?) {
        return trackers.forEach {
            it.setUserProperty(UserProperty.CONTACT_DOMAIN.value, value)
        }
    }

    @JvmOverloads
    fun trackScreenVisited(screenId: String, label: String? = null, bookingNumber: Long? = null) {
        // The label is added only when non-null and is cut to 100 characters. No tenant entry is
        // written here, unlike the event methods.
        val bundle = Bundle()
        label?.let {
            bundle.putStringAnalytics(EventParam.LABEL.value, it)
        }
        bookingNumber?.let {
            // The booking number is stored as a String, not a long, so 1234 becomes "1234".
            bundle.putString(EventParam.BOOKING_NUMBER.value, it.toString())
        }
        trackers.forEach {
            it.trackScreenVisited(screenId, bundle)
        }
    }

    @Deprecated("Use the trackScreenVisited without activity argument")
    @JvmOverloads
    fun trackScreenVisited(activity: Activity, screenId: String, label: String? = null, bookingNumber: Long? = null) {
        // The activity is ignored; the call is just the overload without it.
        trackScreenVisited(screenId, label, bookingNumber)
    }

    @JvmOverloads
    fun trackOpenAction(identifier: String, label: String? = null, publicationCode: String? = null, bookingNumber: Long? = null) {
        val bundle = Bundle()
        bundle.putString(EventParam.ID.value, identifier)
        // The tenant key is always written: the publication code if given, else the contact
        // domain, which may be "".
        bundle.putString(EventParam.TENANT.value, getTenant(publicationCode))
        label?.let {
            bundle.putStringAnalytics(EventParam.LABEL.value, it)
        }
        bookingNumber?.let {
            bundle.putString(EventParam.BOOKING_NUMBER.value, it.toString())
        }

        trackEvent(EventType.OPEN.value, bundle)
    }

    @JvmOverloads
    fun trackPerformAction(identifier: String, label: String? = null, publicationCode: String? = null, bookingNumber: Long? = null) {
        val bundle = Bundle()
        bundle.putString(EventParam.ID.value, identifier)
        bundle.putString(EventParam.TENANT.value, getTenant(publicationCode))
        label?.let {
            bundle.putStringAnalytics(EventParam.LABEL.value, it)
        }
        bookingNumber?.let {
            bundle.putString(EventParam.BOOKING_NUMBER.value, it.toString())
        }

        trackEvent(EventType.PERFORM_ACTION.value, bundle)
    }

    @JvmOverloads
    fun trackOpenLink(url: String, publicationCode: String? = null, bookingNumber: Long? = null) {
        // The fixed id "Link" goes with the URL as the label, so a 150-character URL is recorded
        // as its first 100 characters.
        trackOpenAction("Link", url, publicationCode, bookingNumber)
    }

    @JvmOverloads
    fun trackOpenNotification(notificationId: String, label: String? = null, publicationCode: String? = null, bookingNumber: Long? = null) {
        // Same as trackOpenAction, with the notification id as the event id.
        trackOpenAction(notificationId, label, publicationCode, bookingNumber)
    }

    @JvmOverloads
    fun trackShowEvent(identifier: String, label: String? = null, publicationCode: String? = null, bookingNumber: Long? = null) {
        val bundle = Bundle()
        bundle.putString(EventParam.ID.value, identifier)
        bundle.putString(EventParam.TENANT.value, getTenant(publicationCode))
        label?.let {
            bundle.putStringAnalytics(EventParam.LABEL.value, it)
        }
        bookingNumber?.let {
            bundle.putString(EventParam.BOOKING_NUMBER.value, it.toString())
        }
        trackEvent(EventType.SHOW.value, bundle)
    }

    @JvmOverloads
    fun trackShowNotificationEvent(notificationId: String, label: String? = null, publicationCode: String? = null, bookingNumber: Long? = null) {
        // Same as trackShowEvent, with the notification id as the event id.
        trackShowEvent(notificationId, label, publicationCode, bookingNumber)
    }

    @JvmOverloads
    fun trackSelectContentAction(identifier: String, label: String? = null, value: String? = null, publicationCode: String? = null, bookingNumber: Long? = null) {
        val bundle = Bundle()
        bundle.putString(EventParam.ID.value, identifier)
        bundle.putString(EventParam.TENANT.value, getTenant(publicationCode))
        // The value is stored uncut, unlike the label on the next lines.
        value?.let {
            bundle.putString(EventParam.VALUE.value, it)
        }
        label?.let {
            bundle.putStringAnalytics(EventParam.LABEL.value, it)
        }
        bookingNumber?.let {
            bundle.putString(EventParam.BOOKING_NUMBER.value, it.toString())
        }

        trackEvent(EventType.SELECT_CONTENT.value, bundle)
    }

    @JvmOverloads
    fun trackDeselectContentAction(identifier: String, label: String? = null, value: String? = null, publicationCode: String? = null, bookingNumber: Long? = null) {
        val bundle = Bundle()
        bundle.putString(EventParam.ID.value, identifier)
        bundle.putString(EventParam.TENANT.value, getTenant(publicationCode))

        value?.let {
            bundle.putString(EventParam.VALUE.value, it)
        }
        label?.let {
            bundle.putStringAnalytics(EventParam.LABEL.value, it)
        }
        bookingNumber?.let {
            bundle.putString(EventParam.BOOKING_NUMBER.value, it.toString())
        }
        trackEvent(EventType.DESELECT_CONTENT.value, bundle)
    }

    @JvmOverloads
    fun trackActionResult(
        identifier: String,
        label: String? = null,
        value: String? = null,
        measurement: Double? = null,
        publicationCode: String? = null,
        bookingNumber: Long? = null
    ) {
        val bundle = Bundle()
        bundle.putString(EventParam.ID.value, identifier)
        bundle.putString(EventParam.TENANT.value, getTenant(publicationCode))

        value?.let {
            bundle.putString(EventParam.VALUE.value, it)
        }
        label?.let {
            bundle.putStringAnalytics(EventParam.LABEL.value, it)
        }
        // The measurement is stored as a double, the only typed numeric entry among the generic
        // event parameters.
        measurement?.let {
            bundle.putDouble(EventParam.MEASUREMENT.value, it)
        }
        bookingNumber?.let {
            bundle.putString(EventParam.BOOKING_NUMBER.value, it.toString())
        }
        return trackEvent(EventType.ACTION_RESULT.value, bundle)
    }

    @JvmOverloads
    fun trackSelectItem(itemListId: String? = null, itemListName: String? = null, item: SelectItemItem) {
        val bundle = Bundle()
        bundle.putStringAnalytics("item_list_id", itemListId)
        bundle.putStringAnalytics("item_list_name", itemListName)
        // When toBundle returns null, the "items" key is left out entirely rather than set to an
        // empty array.
        item.toBundle()?.let {
            bundle.putParcelableArray("items", arrayOf(it))
        }
        return trackEvent("select_item", bundle)
    }

    fun trackAddToCart(currency: String? = null, value: Double? = null, items: List<AddToCartItem>) {
        val bundle = Bundle()
        // A value without a currency only logs an error. The value is still stored and the event
        // is still sent.
        if (value != null && currency == null) {
            SundioLog.e(TAG, "Currency is required if you set value")
        }
        currency?.let {
            bundle.putStringAnalytics("currency", it)
        }
        value?.let {
            bundle.putDouble("value", it)
        }

        val result: MutableList<Bundle> = mutableListOf()
        // Items whose toBundle returns null are dropped. For three items with one null, the array
        // holds two bundles; an empty list or all-null items means no "items" key.
        items.forEach {
            it.toBundle()?.let { bundle ->
                result.add(bundle)
            }
        }
        if (result.isNotEmpty()) {
            bundle.putParcelableArray("items", result.toTypedArray())
        }
        return trackEvent("add_to_cart", bundle)
    }

    fun trackRemoveFromCart(currency: String? = null, value: Double? = null, items: List<RemoveFromCartItem>) {
        // Follows trackAddToCart step for step, with the "remove_from_cart" event name and
        // RemoveFromCartItem bundles.
        val bundle = Bundle()
        if (value != null && currency == null) {
            SundioLog.e(TAG, "Currency is required if you set value")
        }
        currency?.let {
            bundle.putStringAnalytics("currency", it)
        }
        value?.let {
            bundle.putDouble("value", it)
        }

        val result: MutableList<Bundle> = mutableListOf()
        items.forEach {
            it.toBundle()?.let { bundle ->
                result.add(bundle)
            }
        }
        if (result.isNotEmpty()) {
            bundle.putParcelableArray("items", result.toTypedArray())
        }
        return trackEvent("remove_from_cart", bundle)
    }

    fun trackBeginCheckout(currency: String? = null, value: Double? = null, items: List<BeginCheckoutItem>) {
        // Follows trackAddToCart step for step, with the "begin_checkout" event name and
        // BeginCheckoutItem bundles.
        val bundle = Bundle()
        if (value != null && currency == null) {
            SundioLog.e(TAG, "Currency is required if you set value")
        }
        currency?.let {
            bundle.putStringAnalytics("currency", it)
        }
        value?.let {
            bundle.putDouble("value", it)
        }

        val result: MutableList<Bundle> = mutableListOf()
        items.forEach {
            it.toBundle()?.let { bundle ->
                result.add(bundle)
            }
        }
        if (result.isNotEmpty()) {
            bundle.putParcelableArray("items", result.toTypedArray())
        }
        return trackEvent("begin_checkout", bundle)
    }

    /**
     * An explicit code wins even when empty; only null falls back to the contact domain.
     */
    private fun getTenant(publicationCode: String?) = publicationCode ?: contactDomain

    /**
     * Every tracker receives the same Bundle instance, one after another. An exception from one
     * tracker stops the ones after it.
     */
    private fun trackEvent(eventType: String, params: Bundle) {
        trackers.forEach {
            it.trackEvent(eventType, params)
        }
    }

    // Stores the value cut to at most 100 characters.
    internal fun Bundle.putStringAnalytics(key: String, value: String?) {
        // take(100) counts UTF-16 chars and leaves shorter strings as they are. A null value stays
        // null, so the key is still written.
        this.putString(key, value?.take(100))
    }
}
