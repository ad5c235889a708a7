/*
 * Delivers published objects to subscribers by event class over one shared flow, and keeps the
 * last retained event of each exact class for lookups. Each subscription is a coroutine launched
 * in the caller's scope and tracked per subscriber object. Unsubscribe cancels all of a
 * subscriber's jobs, and a job that finishes removes itself.
 */
package com.welriria.core.eventbus

import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Event bus on a SharedFlow: every subscriber of an event class gets each event published after it
 * subscribed, in its own scope; a retained event is also kept, one per event class, for later
 * lookups and for subscribers asking for it.
 */
class SharedFlowEventBus(
    override val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) : EventBusInterface {

    /**
     * The flow has no replay and an unbounded extra buffer, so tryEmit never fails for lack of
     * space; an event published while nobody collects is dropped, apart from its retained copy.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = Int.MAX_VALUE)
    private val retainedEvents = ConcurrentHashMap<KClass<*>, Any>()
    private val subscriptions = ConcurrentHashMap<Any, CopyOnWriteArrayList<Job>>()

    override fun publish(event: Any, retain: Boolean) {
        if (retain) {
            // Keyed by the runtime class, so a retained subclass event is found only by asking for
            // that exact class, even though live delivery below also matches subtypes.
            retainedEvents[event::class] = event
        }
        events.tryEmit(event)
    }

    override fun <T : Any> subscribe(
        subscriber: Any,
        eventClass: KClass<T>,
        scope: CoroutineScope,
        eventDispatcher: CoroutineContext,
        emitRetained: Boolean,
        onEvent: suspend (T) -> Unit
    ) {
        // Started undispatched, so the subscription is live before this call returns and no event
        // published right after it is missed.
        val job = scope.launch(eventDispatcher, start = CoroutineStart.UNDISPATCHED) {
            if (emitRetained) {
                getRetained(eventClass)?.let { onEvent(it) }
            }
            events
                .filter { eventClass.isInstance(it) }
                .collect { onEvent(eventClass.cast(it)) }
        }
        // Subscriber keys use equals and hashCode, so equal subscriber objects share one job list.
        subscriptions.getOrPut(subscriber) { CopyOnWriteArrayList() }.add(job)
        job.invokeOnCompletion { subscriptions[subscriber]?.remove(job) }
    }

    override fun unsubscribe(subscriber: Any) {
        subscriptions.remove(subscriber)?.forEach { it.cancel() }
    }

    override fun <T : Any> getRetained(eventClass: KClass<T>): T? =
        retainedEvents[eventClass]?.let { eventClass.cast(it) }

    override fun <T : Any> removeRetained(eventClass: KClass<T>): T? =
        retainedEvents.remove(eventClass)?.let { eventClass.cast(it) }
}
