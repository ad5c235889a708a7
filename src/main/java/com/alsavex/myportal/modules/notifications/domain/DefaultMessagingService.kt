/*
 * Turns a received remote message into a push notification when the mapper recognises it, and
 * otherwise logs the message data as unsupported. The constructor's priority is exposed as
 * priorityLevel so a dispatcher can order this service among other MessagingService instances.
 */
package com.alsavex.myportal.modules.notifications.domain

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.alsavex.myportal.modules.notifications.domain.mappers.RemoteMessageToPushNotificationMapper
import com.alsavex.myportal.modules.notifications.presentation.PushNotificationBuilder
import com.welriria.core.log.SundioLog

class DefaultMessagingService(private val priority: Int) : MessagingService {

    override val priorityLevel: Int
        get() = priority

    override fun onMessageReceived(application: Application, message: RemoteMessage): Boolean {
        return processMessage(application, message)
    }

    private fun processMessage(application: Application, message: RemoteMessage): Boolean {
        RemoteMessageToPushNotificationMapper().map(message)?.let { notification ->
            PushNotificationBuilder(application).onPushNotificationReceived(notification)
        } ?: SundioLog.e("MyPortal", "${TAG} :: processRemoteMessage :: message not supported ${message.data}", true)
        // Returns true whether or not mapping succeeded, so in a first-true dispatch no service
        // after this one sees the message.
        return true
    }

    companion object {
        private const val TAG = "DefaultMessagingService"
    }
}
