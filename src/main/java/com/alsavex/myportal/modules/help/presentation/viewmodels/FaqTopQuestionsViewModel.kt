/*
 * Loads the top FAQ questions for one contact domain and exposes the load as a state machine that
 * observers follow through LiveData. Construction starts a coroutine fetch through the use case.
 * Its Result becomes a Loaded or Error action, which moves the machine from Loading to Success,
 * with questions sorted by position, or to Error. From Error, reload starts another fetch and
 * returns to Loading. Clearing the view model disables the machine.
 */
package com.alsavex.myportal.modules.help.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.domain.usecases.FaqTopQuestionsUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class FaqTopQuestionsViewModel(
    private val contactDomain: String,
    private val faqTopQuestionsUseCase: FaqTopQuestionsUseCase
) : ViewModel() {

    val state: LiveData<State>
        get() = stateMachine.liveData //kết quả trả về sự thay đổi của trạng thái
    /**
     * Assigned in init before loadData runs, so the coroutine's transitions always find the
     * machine set.
     */
    private val stateMachine: SundioStateMachine<State, Action, Unit>

    init {
        stateMachine =
            SundioStateMachine.createWithoutSideEffect {
                initialState(State.Loading)

                state<State.Loading> {
                    on<Action.Loaded> {
                        // Sorted ascending by position, so positions 3, 1, 2 come out as 1, 2, 3;
                        // sortedBy is stable, so equal positions keep the use case's order.
                        val sorted = it.faqQuestionList.sortedBy { question -> question.position }
                        transitionTo(State.Success(sorted))
                    }
                    on<Action.Error> {
                        transitionTo(State.Error(it.error))
                    }
                }

                // Success declares no action handlers, unlike Loading and Error.
                state<State.Success> {
                }


                state<State.Error> {
                    on<Action.Reload> {
                        loadData()
                        transitionTo(State.Loading)
                    }
                }
            }

        loadData()
    }


    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    /**
     * Only the Error state declares a Reload handler.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    private fun loadData() {
        viewModelScope.launch {
            val result = faqTopQuestionsUseCase.execute(FaqTopQuestionsUseCase.Params(contactDomain))
            when (result) {
                is Result.Success -> {
                    stateMachine.transition(
                        Action.Loaded(
                            result.data
                        )
                    )
                }
                is Result.Error -> {
                    stateMachine.transition(Action.Error(result.exception))
                }
            }
        }
    }

    sealed class State {
        data object Loading : State()
        data class Success(val faqQuestionList: List<FaqQuestion>) : State()
        data class Error(val error: Exception) : State()
    }

    sealed class Action {
        data object Reload : Action()
        data class Loaded(val faqQuestionList: List<FaqQuestion>) : Action()
        data class Error(val error: Exception) : Action()
    }


}
