/*
 * Firebase messaging entry point that hands each incoming message to a DI-provided list of
 * MessagingService handlers.
 */
package com.alsavex.myportal.modules.notifications.domain

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class PushNotificationsMessagingService : FirebaseMessagingService(), DIAware {

    override val di by closestDI()

    /**
     * Resolved lazily by tag from the closest DI container on first use.
     */
    private val messagingServices: List<MessagingService> by instance("DI_NOTIFICATIONS_MODULE_MESSAGING_SERVICES")

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        processMessageReceived(message)
    }

    // Services are tried in priority order until one handles the message
    private fun processMessageReceived(message: RemoteMessage) {
        // sortedBy is ascending, so levels 2 and 1 run the level-1 service first; any stops at the
        // first true, and if every service returns false the message is dropped.
        messagingServices
            .sortedBy { it.priorityLevel }
            .any { it.onMessageReceived(application, message) }
    }
}
