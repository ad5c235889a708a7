/*
 * Wraps a state machine built from a graph-builder block and mirrors its current state into
 * LiveData for observers. Events go through transition, and only valid transitions update the
 * LiveData.
 */
package com.welriria.core.domain.statemachine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tinder.StateMachine

class SundioStateMachine<STATE: Any, EVENT: Any, SIDE_EFFECT: Any> private constructor(private val stateMachine: StateMachine<STATE, EVENT, SIDE_EFFECT>, private val initialState: STATE) {

    companion object {
        fun <STATE: Any, EVENT: Any> createWithoutSideEffect(
            init: StateMachine.GraphBuilder<STATE, EVENT, Unit>.() -> Unit
        ): SundioStateMachine<STATE, EVENT, Unit> {
            return create(init)
        }

        fun <STATE: Any, EVENT: Any, SIDE_EFFECT: Any> create(
            init: StateMachine.GraphBuilder<STATE, EVENT, SIDE_EFFECT>.() -> Unit
        ): SundioStateMachine<STATE, EVENT, SIDE_EFFECT> {
            val machine = StateMachine.Companion.create(init)
            return SundioStateMachine(machine, machine.state)
        }
    }

    private val mutableLiveData: MutableLiveData<STATE>
    val state get() = stateMachine.state
    val liveData: LiveData<STATE> get() = mutableLiveData

    var enabled: Boolean

    /**
     * setValue runs at construction, so the machine must be built on the main thread; later
     * updates use postValue and may be delivered after state has already changed.
     */
    init {
        mutableLiveData = MutableLiveData<STATE>()
        mutableLiveData.value = initialState
        enabled = true
    }

    fun transition(event: EVENT) {
        // While disabled, events are dropped without reaching the underlying machine.
        if (enabled) {
            val transition = stateMachine.transition(event)
            if (transition is StateMachine.Transition.Valid) {
                mutableLiveData.postValue(transition.toState)
            }
        }
    }
}
