/*
 * Turns the data payload of a Firebase RemoteMessage into a PushNotification, or null when the
 * message, type id, title or body is missing. Each field is looked up under a capitalised key
 * first, then under a lowercase key. The action and tracking label are optional. Data entries not
 * on the ignore list are kept as extras.
 */
package com.alsavex.myportal.modules.notifications.domain.mappers

import com.google.firebase.messaging.RemoteMessage
import com.alsavex.myportal.modules.notifications.domain.entities.PushNotification
import com.welriria.core.classes.Mapper

class RemoteMessageToPushNotificationMapper : Mapper<RemoteMessage?, PushNotification?>() {

    override fun map(value: RemoteMessage?): PushNotification? {

        // The capitalised key wins when both keys are present, e.g. data
        // {"TypeId":"a","typeid":"b"} yields "a".
        val typeIdValue = value?.data?.get(TYPE_ID_KEY)
            ?: value?.data?.get(TYPE_ID_KEY_OLD)
        val actionValue = value?.data?.get(ACTION_KEY)
            ?: value?.data?.get(ACTION_KEY_OLD)
        val trackingLabelValue = value?.data?.get(TRACKING_LABEL_KEY)
            ?: value?.data?.get(TRACKING_LABEL_KEY_OLD)
        val titleValue = value?.data?.get(TITLE_KEY)
            ?: value?.data?.get(TITLE_KEY_OLD)
        val bodyValue = value?.data?.get(BODY_KEY)
            ?: value?.data?.get(BODY_KEY_OLD)

        // Only type id, title and body are required; a missing tracking label falls back to a
        // fixed string.
        return if (value != null && typeIdValue != null && titleValue != null && bodyValue != null) {
            PushNotification(
                typeId = typeIdValue,
                action = mapAction(actionValue),
                trackingLabel = trackingLabelValue ?: "NotificationUnknown",
                title = titleValue,
                body = bodyValue,
                extras = mapExtras(value)
            )
        } else null
    }

    private fun mapExtras(remoteMessage: RemoteMessage): Map<String, String> {
        // Keys not in this list, including a "link" entry that PushNotification reads, stay in the
        // extras.
        val ignoredKeys = listOf(
            TYPE_ID_KEY,
            TYPE_ID_KEY_OLD,
            ACTION_KEY,
            TRACKING_LABEL_KEY,
            TRACKING_LABEL_KEY_OLD,
            TITLE_KEY,
            BODY_KEY
        )
        // List.contains uses case-sensitive equality, so a key like "TITLE" is kept as an extra.
        return remoteMessage.data
            .filterKeys { it != null }
            .filterKeys { !ignoredKeys.contains(it) }
    }

    /**
     * Only the exact id "open_link" maps to OPEN_LINK; any other value, or null, gives a null
     * action.
     */
    private fun mapAction(actionReceived: String?) = when (actionReceived) {
        PushNotification.Action.OPEN_LINK.id -> PushNotification.Action.OPEN_LINK
        else -> null
    }

    companion object {
        private const val TYPE_ID_KEY = "TypeId"
        private const val TYPE_ID_KEY_OLD = "typeid"
        private const val ACTION_KEY = "Action"
        private const val ACTION_KEY_OLD = "action"
        private const val TRACKING_LABEL_KEY = "TrackingLabel"
        private const val TRACKING_LABEL_KEY_OLD = "trackinglabel"
        private const val TITLE_KEY = "Title"
        private const val TITLE_KEY_OLD = "title"
        private const val BODY_KEY = "Body"
        private const val BODY_KEY_OLD = "body"
    }
}
