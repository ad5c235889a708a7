/*
 * Runs a password reset screen through a state machine. resetPassword sends a ResetPassword
 * action; from Success or Error it starts a coroutine and moves to ResettingPassword. The
 * coroutine calls the reset use case, then tries auto-login with its result data, and reports back
 * with a ResetPasswordSucceed or Error action. The UI observes the machine's state through
 * LiveData, and clearing the view model turns the machine off.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.login.domain.usecases.AutoLoginUseCase
import com.alsavex.myportal.modules.login.domain.usecases.ResetPasswordUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.presentation.Event
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val token: String,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val autoLoginUseCase: AutoLoginUseCase
) : ViewModel() {

    // region State Machine
    private val stateMachine: SundioStateMachine<State, Action, Unit> =
        SundioStateMachine.createWithoutSideEffect {
            initialState(State.Success)
            state<State.Success> {
                on<Action.ResetPassword> { action ->
                    launchResetPassword(action.newPassword)
                    transitionTo(State.ResettingPassword)
                }
            }
            // No ResetPassword handler exists here, so a second submit while a request is running
            // is not handled by this machine.
            state<State.ResettingPassword> {
                // A failed auto-login still counts as a successful reset; it only picks the final
                // state.
                on<Action.ResetPasswordSucceed> { action ->
                    when (action.autoLogin) {
                        true -> transitionTo(State.SuccessWithAutoLogin)
                        false -> transitionTo(State.SuccessWithoutAutoLogin)
                    }
                }
                on<Action.Error> { action -> transitionTo(State.Error(Event(action.error))) }
            }
            // Error accepts ResetPassword again, so the user can retry after a failure.
            state<State.Error> {
                on<Action.ResetPassword> { action ->
                    launchResetPassword(action.newPassword)
                    transitionTo(State.ResettingPassword)
                }
            }
            // These two end states have no handlers, so any later action is not handled.
            state<State.SuccessWithAutoLogin> { }
            state<State.SuccessWithoutAutoLogin> { }
        }
            .apply {
                transition(Action.Loaded)
            }

    val state: LiveData<State> get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()

        // viewModelScope is cancelled on clear, which also stops a reset coroutine that is still
        // running.
        stateMachine.enabled = false
    }

    fun resetPassword(newPassword: String) {
        stateMachine.transition(Action.ResetPassword(newPassword))
    }
    // endregion

    private fun launchResetPassword(newPassword: String) {
        viewModelScope.launch {
            // Every retry reuses the token given to the constructor.
            val resetPasswordResult = resetPasswordUseCase.execute(ResetPasswordUseCase.Params(token, newPassword))

            when (resetPasswordResult) {
                is Result.Success -> {
                    val autoLoginResult = autoLoginUseCase.execute(AutoLoginUseCase.Params(resetPasswordResult.data))

                    // Only whether auto-login succeeded is kept; its exception is dropped.
                    val autoLogin = when (autoLoginResult) {
                        is Result.Success -> true
                        is Result.Error -> false
                    }
                    stateMachine.transition(Action.ResetPasswordSucceed(autoLogin))
                }
                is Result.Error -> stateMachine.transition(Action.Error(resetPasswordResult.exception))
            }
        }
    }

    sealed class State {
        object Success : State()

        object ResettingPassword : State()

        /**
         * The exception is wrapped in an Event when the machine moves to this state.
         */
        data class Error(val error: Event<Exception>) : State()

        object SuccessWithAutoLogin : State()
        object SuccessWithoutAutoLogin : State()
    }

    sealed class Action {
        object Loaded : Action()

        data class ResetPassword(val newPassword: String) : Action()

        data class ResetPasswordSucceed(val autoLogin: Boolean) : Action()
        data class Error(val error: Exception) : Action()
    }

}
