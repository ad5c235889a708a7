/*
 * Feeds push messages built from data maps straight into the messaging service and the message
 * mapper, without Android delivering them. The first test follows the whole path: the service maps
 * the message, posts one notification through NotificationManager, and gives it a PendingIntent
 * that opens the splash. The second test checks only the mapper: which keys it requires, which key
 * spellings it accepts, and what it defaults.
 */
package com.alsavex.myportal.modules.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.modules.notifications.domain.mappers.RemoteMessageToPushNotificationMapper
import com.alsavex.myportal.modules.notifications.domain.DefaultMessagingService
import com.alsavex.myportal.modules.notifications.domain.entities.PushNotification
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.alsavex.gogo.AppHost
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push message becomes a notification whose tap opens the splash; the message keys it needs.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationJobsTest {

    @Before
    fun start() = AppHost.createProviders()

    /**
     * Builds a RemoteMessage that carries only a data map, which is the part the mapper reads. The
     * sender address only satisfies the builder.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun pushMessageIsNotifiedAndItsTapOpensTheSplash() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The application is passed in as the context. The Boolean result reports whether the
        // message was handled.
        val handled = DefaultMessagingService(1).onMessageReceived(
            app, message("TypeId" to "1", "Title" to "Your transfer", "Body" to "Pick-up at 9:00", "TrackingLabel" to "Transfer")
        )

        assertTrue(handled)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification was posted, or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Your transfer", shadowOf(posted).contentTitle)
        // The PendingIntent's saved intent is the one a tap on the notification would fire.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
    }

    @Test
    fun mapperNeedsTypeTitleAndBodyAndKeepsOtherKeysAsExtras() {
        val mapper = RemoteMessageToPushNotificationMapper()
        // Without a type id the message maps to null, even though it has a title and a body.
        assertNull(mapper.map(message("Title" to "t", "Body" to "b")))
        // Lower-case keys work too: typeid, title and body are enough for a notification, and
        // action and link are read from the same map.
        val old = mapper.map(message("typeid" to "2", "title" to "t", "body" to "b", "action" to "open_link", "link" to "https://x.example"))!!
        assertEquals(PushNotification.Action.OPEN_LINK, old.action)
        // The message has no tracking label, so the label defaults to NotificationUnknown.
        assertEquals("NotificationUnknown", old.trackingLabel)
        assertEquals("https://x.example", old.link)
        // lower-case title/body stay among the extras (only the capitalised keys are dropped)
        assertTrue(old.extras.containsKey("title"))
    }
}
