/*
 * Checks the notification builder against the Robolectric NotificationManager shadow. A builder is
 * created with an id, given an icon, title, content and channel, and show either posts a
 * notification and returns it or returns null. The tests read the posted notification back by id
 * and inspect the system channel that show registers.
 */
package com.welriria.uicommon

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.welriria.uicommon.internal.notifications.NotificationBuilder
import com.welriria.uicommon.internal.notifications.NotificationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.alsavex.gogo.AppHost
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationBuilderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * A channel with name, description and high importance, so each value can be compared with
     * what the system records.
     */
    private val channel = NotificationChannel("bookings")
        .setName("Bookings")
        .setDescription("News about your bookings")
        .setImportance(NotificationChannel.ChannelImportance.HIGH)

    // The app logs a notification it can't post through Crashlytics, which needs Firebase started
    @Before
    fun startFirebase() = AppHost.createProviders()

    @Test
    fun postsTheNotificationInItsChannel() {
        val notification = NotificationBuilder(context, 7)
            .setSmallIcon(R.drawable.m_icon__refresh)
            .setTitle("Your trip")
            .setContent("Check in opens tomorrow")
            .setChannel(channel)
            .show()!!

        // The shadow looks up posted notifications by the id passed to the builder.
        val posted = shadowOf(manager).getNotification(7)
        assertEquals(notification, posted)
        assertEquals("bookings", posted.channelId)
        assertEquals("Your trip", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The content is expected in the big-text extra, so long text is shown expanded.
        assertEquals("Check in opens tomorrow", posted.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
        // Posted notifications must auto-cancel on tap and use the default sound.
        assertTrue(posted.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertTrue(posted.defaults and Notification.DEFAULT_SOUND != 0)

        // show registers the channel with the system, copying name, description and mapping HIGH
        // to IMPORTANCE_HIGH.
        val systemChannel = manager.getNotificationChannel("bookings")
        assertEquals("Bookings", systemChannel.name)
        assertEquals("News about your bookings", systemChannel.description)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, systemChannel.importance)
    }

    @Test
    fun postsNothingWithoutIconTitleContentAndChannel() {
        // Sets everything but the channel, so the first check isolates the missing channel.
        val complete = { NotificationBuilder(context, 8).setSmallIcon(R.drawable.m_icon__refresh).setTitle("t").setContent("c") }

        assertNull(complete().show())
        assertNull(NotificationBuilder(context, 8).setTitle("t").setContent("c").setChannel(channel).show())
        // Neither incomplete builder may post anything.
        assertEquals(0, shadowOf(manager).size())

        // A channel without name and description is still created.
        complete().setChannel(NotificationChannel("plain")).show()
        // The plain channel is enough for the complete builder to post exactly one notification.
        assertEquals(1, shadowOf(manager).size())
    }
}
