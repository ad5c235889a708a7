package com.welriria.core.eventbus

import com.welriria.core.domain.usecase.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/**
 * Retained events are looked up and removed by event class, not by instance.
 */
interface EventBusInterface {

    /**
     * Supplies the default eventDispatcher for subscribe, so callbacks run on the main dispatcher
     * unless a context is passed.
     */
    val dispatcherProvider: DispatcherProvider

    /**
     * Publish an event, with optional retention.
     */
    fun publish(event: Any, retain: Boolean = false)

    /**
     * Subscribe to an event type with a suspendable callback.
     * @param subscriber The subscriber object (used for unsubscribing).
     * @param eventClass The class of the event type to subscribe to.
     * @param eventDispatcher The context in which event callbacks are run.
     * @param onEvent Suspend function called for each event.
     */
    fun <T : Any> subscribe(
        subscriber: Any,
        eventClass: KClass<T>,
        scope: CoroutineScope,
        eventDispatcher: CoroutineContext = dispatcherProvider.main,
        emitRetained: Boolean = false,
        onEvent: suspend (T) -> Unit
    )

    /**
     * Unsubscribe all subscriptions for a given subscriber.
     */
    fun unsubscribe(subscriber: Any)

    /**
     * Returns the retained event of the given type, or null if none.
     */
    fun <T : Any> getRetained(eventClass: KClass<T>): T?

    /**
     * Removes and returns the retained event of the given type, or null if none.
     */
    fun <T : Any> removeRetained(eventClass: KClass<T>): T?
}
