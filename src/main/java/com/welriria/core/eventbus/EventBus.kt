/*
 * Exposes one process-wide event bus whose calls all forward unchanged to a single
 * SharedFlowEventBus, so every caller shares its subscriptions and retained events.
 */
package com.welriria.core.eventbus

import com.welriria.core.domain.usecase.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

object EventBus : EventBusInterface {
    /**
     * Created once, when the object is first used; every member below reads or writes this one
     * instance.
     */
    private val sharedFlowEventBus: SharedFlowEventBus = SharedFlowEventBus()

    override val dispatcherProvider: DispatcherProvider
        get() = sharedFlowEventBus.dispatcherProvider

    override fun publish(event: Any, retain: Boolean) {
        sharedFlowEventBus.publish(event, retain)
    }

    override fun <T : Any> subscribe(
        subscriber: Any,
        eventClass: KClass<T>,
        scope: CoroutineScope,
        eventDispatcher: CoroutineContext,
        emitRetained: Boolean,
        onEvent: suspend (T) -> Unit
    ) {
        sharedFlowEventBus.subscribe(subscriber, eventClass, scope, eventDispatcher, emitRetained, onEvent)
    }

    /**
     * [subscribe] with the event class given as type argument, e.g. `subscribe<LoginSuccess>(this, scope) { }`.
     */
    inline fun <reified T : Any> subscribe(
        subscriber: Any,
        scope: CoroutineScope,
        eventDispatcher: CoroutineContext = dispatcherProvider.main,
        emitRetained: Boolean = false,
        noinline onEvent: suspend (T) -> Unit
    ) {
        // Because T is reified, T::class is taken at the call site, so a call like
        // subscribe<LoginSuccess>(this, scope) { } reaches the KClass-based overload above.
        subscribe(subscriber, T::class, scope, eventDispatcher, emitRetained, onEvent)
    }

    /**
     * Callers must pass the same subscriber object they gave to subscribe, since that object keys
     * the removal.
     */
    override fun unsubscribe(subscriber: Any) {
        sharedFlowEventBus.unsubscribe(subscriber)
    }

    override fun <T : Any> getRetained(eventClass: KClass<T>): T? {
        return sharedFlowEventBus.getRetained(eventClass)
    }

    override fun <T : Any> removeRetained(eventClass: KClass<T>): T? {
        return sharedFlowEventBus.removeRetained(eventClass)
    }
}
