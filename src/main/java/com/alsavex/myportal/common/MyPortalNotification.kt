/*
 * Builds alert notifications that open the app's splash activity when tapped, optionally carrying
 * a screen to open. buildDefaultAlertsNotification first asks buildPendingIntent for the tap
 * intent, then configures a NotificationBuilder with icon, texts, colour, priority and the alerts
 * channel from buildAlertsChannel. The integer constants serve as notification ids. The same id
 * goes both to the builder and to the PendingIntent as its request code, so each alert type has
 * its own notification slot and its own intent.
 */
package com.alsavex.myportal.common

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.welriria.core.presentation.classes.ScreenToOpen
import com.welriria.core.utils.ScreenToOpenUtils
import com.welriria.uicommon.internal.notifications.NotificationBuilder
import com.welriria.uicommon.internal.notifications.NotificationChannel

object MyPortalNotification {

    private const val ALERTS_CHANNEL_ID = "alerts_channel"

    /**
     * A new channel description is created on every call with DEFAULT importance; its name and
     * description come from string resources, so they follow the device locale.
     */
    fun buildAlertsChannel(context: Context) = NotificationChannel(ALERTS_CHANNEL_ID)
        .setName(context.getString(R.string.alerts_channel_name))
        .setDescription(context.getString(R.string.alerts_channel_description))
        .setImportance(NotificationChannel.ChannelImportance.DEFAULT)

    //region Alerts notifications ID
    const val BOOKING_SAFE_TRAVELING_1 = 1000
    const val BOOKING_SAFE_TRAVELING_2 = 1001
    const val BOOKING_WEATHER = 1002
    const val BOOKING_TRAVEL_SHEET = 1003
    const val BOOKING_DESTINATION_INFO = 1006
    /**
     * These values are not in numeric order. Each must stay unique, since a shared value would
     * make two alerts replace each other's notification and PendingIntent.
     */
    const val BOOKING_UPSELL_AIRPORT = 1005
    const val BOOKING_ACCO_INFO = 1007
    const val BOOKING_ONLINE_CHECKIN = 1008
    const val RETURN_FLIGHT = 1009
    const val BOOKING_RETURN_HOME = 1010
    const val BOOKING_FUN_UPFRONT = 1011
    const val BOOKING_DESTINATION_ARRIVAL = 1013
    const val BOOKING_WELCOME_VIDEO = 1014
    //endregion

    fun buildDefaultAlertsNotification(
        context: Context,
        myPortalNavigator: MyPortalNavigator,
        notificationId: Int,
        title: String,
        content: String,
        screenToOpen: ScreenToOpen?,
        analyticsNotificationId: String,
        publicationCode: String?,
    ): NotificationBuilder {
        val pendingIntent: PendingIntent = buildPendingIntent(
            context,
            myPortalNavigator,
            notificationId,
            screenToOpen,
            analyticsNotificationId,
            publicationCode,
        )
        // Auto-cancel removes the notification once it is tapped. The channel is attached inside
        // apply, so the chain still returns the same NotificationBuilder.
        return NotificationBuilder(context, notificationId)
            .setSmallIcon(R.drawable.drawable__notifications__logo)
            .setTitle(title)
            .setContent(content)
            .setAutoCancel(true)
            .setPendingIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(ContextCompat.getColor(context, R.color.f_color__primary))
            .apply { buildAlertsChannel(context)?.let { setChannel(it) } }
    }

    private fun buildPendingIntent(
        context: Context,
        myPortalNavigator: MyPortalNavigator,
        notificationId: Int,
        screenToOpen: ScreenToOpen?,
        analyticsNotificationId: String,
        publicationCode: String?,
    ): PendingIntent {
        // NEW_TASK and CLEAR_TASK start the splash in a fresh task and discard any existing back
        // stack. A PendingIntent fired from the notification shade has no calling activity to
        // stack onto.
        var intent = myPortalNavigator.provideSplashIntent(
            context,
            analyticsNotificationId,
            publicationCode,
        ).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // Add screen to open extra value to the intent if it is not null.
        screenToOpen?.let { intent = ScreenToOpenUtils.putScreenToOpen(intent, it) }
        // The notificationId is used as the request code, so intents for different alert ids stay
        // distinct. FLAG_UPDATE_CURRENT replaces the extras of an existing intent that has the
        // same id.
        return PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            },
        )
    }
}
