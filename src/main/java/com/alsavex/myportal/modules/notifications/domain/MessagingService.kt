/*
 * Defines the contract each push handler implements: a fixed priority used for ordering, and a
 * method reporting whether that handler consumed the given message.
 */
package com.alsavex.myportal.modules.notifications.domain

import android.app.Application
import com.google.firebase.messaging.RemoteMessage

/**
 * A handler for incoming push messages. The dispatching service tries handlers by ascending
 * priorityLevel and stops at the first one that returns true from onMessageReceived.
 */
interface MessagingService {
    val priorityLevel: Int

    fun onMessageReceived(application: Application, message: RemoteMessage): Boolean
}
