/*
 * Holds one parsed push notification: its ids, texts and extra key/value data, with an optional
 * link read from the extras under the "link" key.
 */
package com.alsavex.myportal.modules.notifications.domain.entities

data class PushNotification(

    val typeId: String,

    val action: Action?,

    val trackingLabel: String,

    val title: String,

    val body: String,

    val extras: Map<String, String>,

) {
    /**
     * Set once when the object is built and null when the key is absent; not a constructor
     * parameter, so data-class equality and copy ignore it.
     */
    val link: String? = extras[EXTRA_LINK_KEY]

    fun containsLinkExtra(): Boolean = extras.containsKey(EXTRA_LINK_KEY)

    enum class Action(val id: String) {
        OPEN_LINK("open_link"),
    }

    companion object {

        const val EXTRA_LINK_KEY: String = "link"
    }
}
