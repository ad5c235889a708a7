/*
 * Builds and posts one system notification from values stored through chained setters, each of
 * which sets a single field and returns the builder. show() checks that small icon, title, content
 * and channel are present, builds a NotificationCompat notification, registers the channel with
 * the NotificationManager and posts it under the id given to the constructor. It returns the
 * posted Notification, or null when a required value is missing or no manager is found. Posting
 * again with the same id replaces the earlier notification.
 */
package com.welriria.uicommon.internal.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import com.welriria.core.log.SundioLog

@Suppress("TooManyFunctions")
class NotificationBuilder(
    private val context: Context,
    private val notificationId: Int
) {

    // NON UI
    private var smallIcon = NO_DRAWABLE_RESOURCE
    private var title: String? = null
    private var content: String? = null
    /**
     * Zero equals NotificationCompat.PRIORITY_DEFAULT, and setPriority stores any int without a
     * range check.
     */
    private var priority = 0
    /**
     * Required, because its channelId is handed to the compat builder and the channel is
     * registered with the system before every post.
     */
    private var channel: NotificationChannel? = null
    /**
     * Defaults to true, so a tap dismisses the notification unless a caller turns this off.
     */
    private var autoCancel = true

    // UI
    private var argbColor: Int? = null
    /**
     * Optional; when left null the notification has no tap action.
     */
    private var pendingIntent: PendingIntent? = null

    /**
     * The getter looks the service up on every access and caches nothing.
     */
    private val notificationManagerService: NotificationManager?
        get() {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

    /**
     * Logs an error and returns null when a required value is missing, and posts nothing in that
     * case.
     */
    fun show(): Notification? {
        var show = false
        var buildNotification: Notification? = null

        if (hasMinimumRequiredValues()) {
            buildNotification = buildNotification()
            show = show(buildNotification)

        } else {
            SundioLog.e(TAG, "The minimum required values are small icon, title, content and channel", true)
        }
        // A built notification is returned only if it was actually posted.
        return if (show) buildNotification else null
    }

    /**
     * Minus one is the NO_DRAWABLE_RESOURCE sentinel; the text fields are only checked for null,
     * so empty strings pass.
     */
    private fun hasMinimumRequiredValues() = smallIcon != -1
            && title != null
            && content != null
            && channel != null


    private fun buildNotification(): Notification {
        // The non-null assertion cannot throw here because show() only calls this after
        // hasMinimumRequiredValues confirmed a channel.
        val notification = NotificationCompat.Builder(context, channel!!.channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(autoCancel)
            .setContentIntent(pendingIntent)
            .setPriority(priority)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))

        // A color is applied only when one was set; otherwise the system default tint stays.
        argbColor?.let {
            notification.setColor(it)
        }

        // The flags are ORed into whatever defaults build() produced, so vibrate and sound are
        // added without clearing other default bits.
        return notification.build().apply {
            defaults = defaults or Notification.DEFAULT_VIBRATE
            defaults = defaults or Notification.DEFAULT_SOUND
        }
    }

    private fun show(buildNotification: Notification): Boolean {
        return notificationManagerService?.let {

            // The channel is registered before notify, since the post refers to the channel by its
            // id.
            createChannel(it)

            it.notify(notificationId, buildNotification)
            // This return leaves show() directly with true, so the elvis false is reached only
            // when no manager was found.
            return true
        } ?: false
    }

    private fun createChannel(notificationManager: NotificationManager) {
        notificationManager.createNotificationChannel(channel!!.buildSystemNotificationChannel())
    }

    //region NON UI
    fun setSmallIcon(@DrawableRes resId: Int): NotificationBuilder {
        smallIcon = resId
        return this
    }

    fun setTitle(title: String): NotificationBuilder {
        this.title = title
        return this
    }

    fun setContent(content: String): NotificationBuilder {
        this.content = content
        return this
    }

    fun setAutoCancel(autoCancel: Boolean): NotificationBuilder {
        this.autoCancel = autoCancel
        return this
    }

    fun setColor(@ColorInt argbColor: Int): NotificationBuilder {
        this.argbColor = argbColor
        return this
    }

    fun setPriority(priority: Int): NotificationBuilder {
        this.priority = priority
        return this
    }
    //endregion

    //region UI
    /**
     * Sample code:
     * <code> setPendingIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
     * </code>
     */
    fun setPendingIntent(pendingIntent: PendingIntent): NotificationBuilder {
        this.pendingIntent = pendingIntent
        return this
    }


    /**
     * Sets the notification channel
     */
    fun setChannel(channel: NotificationChannel): NotificationBuilder {
        this.channel = channel
        return this
    }
    //endregion

    companion object{
        /**
         * Sentinel meaning no small icon was set; resource ids are never negative.
         */
        private const val NO_DRAWABLE_RESOURCE = -1
        private const val TAG = "NotificationBuilder"

    }
}
