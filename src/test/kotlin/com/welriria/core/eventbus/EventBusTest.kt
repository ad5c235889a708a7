/*
 * Exercises EventBus as a global bus keyed by event class: a subscriber registers a handler for
 * one class under an owner object, publish delivers to matching handlers, and unsubscribe by that
 * owner stops delivery. Retained events are stored per class, so a later subscriber can ask for
 * the last one. Because the bus is reached without an instance, its retained state outlives each
 * test, which is why tearDown clears it.
 */
package com.welriria.core.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    private data class BookingAdded(val bookingNumber: Long)
    private data class LoggedOut(val reason: String)

    /**
     * Unconfined in both the scope and the subscribe call lets delivery start on the publishing
     * thread, which the tests rely on by asserting straight after publish with no waiting.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)

    @After
    fun tearDown() {
        /**
         * Retained events would otherwise stay in the bus and reach the next test's emitRetained
         * subscribers, making results depend on test order.
         */
        EventBus.removeRetained(BookingAdded::class)
        EventBus.removeRetained(LoggedOut::class)
        scope.cancel()
    }

    @Test
    fun subscriberGetsTheEventsOfItsClassUntilItUnsubscribes() {
        val received = mutableListOf<BookingAdded>()
        // The test instance is the owner key, and the unsubscribe below must pass the same object.
        EventBus.subscribe(this, BookingAdded::class, scope, Dispatchers.Unconfined) { received += it }

        EventBus.publish(BookingAdded(1))
        EventBus.publish(LoggedOut("expired"))
        EventBus.publish(BookingAdded(2))
        EventBus.unsubscribe(this)
        EventBus.publish(BookingAdded(3))

        // Only the BookingAdded events published while subscribed arrive: 1 and 2 pass, LoggedOut
        // is another class, and 3 comes after unsubscribe.
        assertEquals(listOf(BookingAdded(1), BookingAdded(2)), received)
    }

    @Test
    fun retainedEventIsKeptPerClassAndHandedToLateSubscribersWhoAskForIt() {
        EventBus.publish(LoggedOut("first"), retain = true)
        // A second retained event of the same class replaces the first, so only one is kept per
        // class.
        EventBus.publish(LoggedOut("second"), retain = true)
        EventBus.publish(BookingAdded(7))

        val late = mutableListOf<LoggedOut>()
        val other = mutableListOf<LoggedOut>()
        EventBus.subscribe(late, LoggedOut::class, scope, Dispatchers.Unconfined, emitRetained = true) { late += it }
        // Without emitRetained the subscriber starts empty even though a LoggedOut is retained.
        EventBus.subscribe(other, LoggedOut::class, scope, Dispatchers.Unconfined) { other += it }

        assertEquals(listOf(LoggedOut("second")), late)
        assertEquals(emptyList<LoggedOut>(), other)
        // BookingAdded(7) was published without retain, so nothing is kept for its class.
        assertNull(EventBus.getRetained(BookingAdded::class))
        // removeRetained hands back the value it removed, after which getRetained finds nothing.
        assertEquals(LoggedOut("second"), EventBus.removeRetained(LoggedOut::class))
        assertNull(EventBus.getRetained(LoggedOut::class))

        EventBus.unsubscribe(late)
        EventBus.unsubscribe(other)
    }
}
