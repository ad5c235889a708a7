/*
 * Loads the library licenses through a use case and exposes progress as LiveData driven by a state
 * machine. Loading starts at construction, and the coroutine's success or failure becomes a Loaded
 * or Error action that moves the machine from Loading to Success or Error. Only Error reacts to
 * Reload, which starts a new load and returns to Loading.
 */
package com.alsavex.myportal.modules.about.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.about.domain.entities.LibraryLicense
import com.alsavex.myportal.modules.about.domain.usecases.LicensesUseCase
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.extensions.isCompletedOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AboutLicensesViewModel(private val licensesUseCase: LicensesUseCase) : ViewModel() {

    sealed class State {
        object Loading: State()
        data class Success(val licenses: List<LibraryLicense>): State()
        data class Error(val error: Exception): State()
    }

    sealed class Action {
        object Reload: Action()
        data class Loaded(val licenses: List<LibraryLicense>): Action()
        data class Error(val error: Exception): Action()
    }

    /**
     * Holds the current load so that loadData launches a new one only when isCompletedOrNull holds
     * for it.
     */
    private var licenseJob: Job? = null
    private val stateMachine: SundioStateMachine<State, Action, Unit> = SundioStateMachine.createWithoutSideEffect {
        initialState(State.Loading)

        state<State.Loading> {
            // Loaded and Error are handled only in Loading, so a result arriving in another state
            // has no transition defined.
            on<Action.Loaded> { success ->
                transitionTo(State.Success(success.licenses))
            }
            on<Action.Error> { error ->
                transitionTo(State.Error(error.error))
            }
        }

        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }

        // Final state: no further transitions
        state<State.Success> {
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    init {
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun reload() {
        // Only the Error state has a Reload handler, so in Loading or Success this action has no
        // transition defined.
        stateMachine.transition(Action.Reload)
    }

    private fun loadData() {
        if (licenseJob.isCompletedOrNull()) {
            licenseJob = viewModelScope.launch {
                val result = licensesUseCase.execute(Unit)

                // The first lambda takes the success branch and passes on its data; the second
                // takes the failure and passes on its exception.
                result.either({
                    stateMachine.transition(Action.Loaded(it.data))
                }, {
                    stateMachine.transition(Action.Error(it.exception))
                })
            }
        }
    }
}
