/*
 * Turns a received push message into a system notification. The outer builder derives an ID from
 * the current time and hands it, with the message, to the private Notification class, which builds
 * and shows the notification. Notification gets its dependencies from the closest DI container of
 * the context. Its show() decides whether a tap should open a link in the in-app browser, builds a
 * PendingIntent that starts the splash intent with that target attached, posts the notification on
 * a fixed channel, and then logs an analytics event with the message's tracking label.
 */
package com.alsavex.myportal.modules.notifications.presentation

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.notifications.domain.entities.PushNotification
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.presentation.classes.ScreenToOpen
import com.welriria.core.utils.ScreenToOpenUtils
import com.welriria.uicommon.internal.notifications.NotificationBuilder
import com.welriria.uicommon.internal.notifications.NotificationChannel
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class PushNotificationBuilder(private val application: Application) : CoroutineScope {

  companion object {

    const val CHANNEL_ALERT_NOTIFICATIONS = "notifications_channel"
  }

  /**
   * Coroutines launched in this scope run on the IO dispatcher.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO

  @Suppress("unused")
  private val coroutineContextMain: CoroutineContext
    get() = Dispatchers.Main

  private val applicationContext: Context
    get() = application.applicationContext

  /**
   * The ID is the current epoch milliseconds cut to an Int by toInt(). It is also used as the
   * PendingIntent request code, so each notification keeps its own tap intent.
   */
  fun onPushNotificationReceived(message: PushNotification) {
    // Default notification ID
    val notificationId = Calendar.getInstance().timeInMillis.toInt()

    // Notify the user
    Notification(applicationContext, notificationId, message).show()
  }

  private class Notification(
    private val context: Context,
    private val notificationId: Int,
    private val message: PushNotification
  ) : DIAware {

    /**
     * Resolved lazily from the DI container nearest to the given context; buildPendingIntent needs
     * it to look up the navigator.
     */
    override val di: DI by closestDI(context)

    fun show() {
      // Stays null unless the action is OPEN_LINK and a link is present; with null, the splash
      // screen opens with no target screen.
      var screenToOpen: ScreenToOpen? = null

      val isOpenLink = message.action == PushNotification.Action.OPEN_LINK
      val trackingLabel = message.trackingLabel

      if (isOpenLink) {
        // A null or blank link skips the browser target, so the tap only opens the splash screen.
        if (!message.link.isNullOrBlank()) {
          screenToOpen = ScreenToOpen("SCREEN_IN_APP_BROWSER").apply {
            putExtra("linkUrl", message.link)
          }
        }
      }

      val intent = buildPendingIntent(context, notificationId, trackingLabel, screenToOpen)

      NotificationBuilder(context, notificationId)
        .setSmallIcon(R.drawable.drawable__notifications__logo)
        .setTitle(message.title)
        .setContent(message.body)
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(context, R.color.f_color__primary))
        .setPendingIntent(intent)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setChannel(getChannel(context))
        .show()

      // The same tracking label is passed to the splash intent in buildPendingIntent, so the show
      // event and the tap share one label.
      SundioAnalytics.trackShowNotificationEvent(trackingLabel)
    }

    private fun getChannel(context: Context): NotificationChannel {
      // Every notification uses this one channel ID; the name and description come from string
      // resources.
      return NotificationChannel(CHANNEL_ALERT_NOTIFICATIONS)
        .setName(context.getString(R.string.alerts_channel_name))
        .setDescription(context.getString(R.string.alerts_channel_description))
        .setImportance(NotificationChannel.ChannelImportance.DEFAULT)
    }

    private fun buildPendingIntent(
      context: Context,
      notificationId: Int,
      analyticsIdentifier: String,
      screenToOpen: ScreenToOpen?
    ): PendingIntent {

      // The navigator is looked up by its DI tag on each call.
      val navigator: MyPortalNavigator by instance("DI_CONFIG_NAVIGATOR")

      var intent = navigator.provideSplashIntent(context, analyticsIdentifier, null)
      // NEW_TASK is required to start an activity from outside an activity context. CLEAR_TASK
      // clears any existing task, so the splash screen starts fresh.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      // putScreenToOpen returns the intent to use, so the result is reassigned.
      if (screenToOpen != null) intent = ScreenToOpenUtils.putScreenToOpen(intent, screenToOpen)

      // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent. From Android 12 (S)
      // a mutability flag must be given, so FLAG_MUTABLE is added there.
      return PendingIntent.getActivity(
        context,
        notificationId,
        intent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else
          PendingIntent.FLAG_UPDATE_CURRENT
      )
    }
  }
}
