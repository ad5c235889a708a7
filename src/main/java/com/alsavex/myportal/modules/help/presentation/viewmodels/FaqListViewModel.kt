/*
 * Loads FAQ categories and questions for a contact domain, optional parent id and keyword, and
 * exposes the outcome as LiveData driven by a state machine. The init block starts the first load.
 * loadData runs both use cases in viewModelScope and feeds a Loaded or Error action into the
 * machine. A Reload from Success or Error starts another load with the same parameters and returns
 * to Loading. onCleared switches the machine off.
 */
package com.alsavex.myportal.modules.help.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.help.domain.entities.FaqCategory
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.domain.usecases.FaqCategoriesUseCase
import com.alsavex.myportal.modules.help.domain.usecases.FaqQuestionsUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.statemachine.SundioStateMachine
import kotlinx.coroutines.launch

class FaqListViewModel(
    private val contactDomain: String,
    private val parentId: Long?,
    private val showOnlyFaqQuestions: Boolean,
    private val keyword: String?,
    private val faqCategoriesUseCase: FaqCategoriesUseCase,
    private val faqQuestionsUseCase: FaqQuestionsUseCase ,
) : ViewModel() {
    sealed class State {
        object Loading : State()
        data class Success(
            val faqCategoryList: List<FaqCategory>,
            val faqQuestionList: List<FaqQuestion>,
            val showAllFaqButton: Boolean,
        ) : State()
        data class Error(val error: Exception) : State()
    }
    sealed class Action {
        data class Loaded(
            val faqCategoryList: List<FaqCategory>,
            val faqQuestionList: List<FaqQuestion>
        ) : Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
    }
    /**
     * The machine starts in Loading to match the fetch begun from init, and the exposed state
     * reads straight from it.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action>() {
        initialState(State.Loading)
        state<State.Loading> {
            // showAllFaqButton is copied from showOnlyFaqQuestions, so a list built in
            // questions-only mode asks the view for the all-FAQ button.
            on<Action.Loaded> { transitionTo(State.Success(it.faqCategoryList, it.faqQuestionList, showOnlyFaqQuestions)) }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        state<State.Success> {
            on<Action.Reload> {
                // Reload repeats the fetch with the constructor's contactDomain, parentId and
                // keyword, and the view shows Loading until the Loaded or Error action arrives.
                loadData()
                transitionTo(State.Loading)
            }
        }
        state<State.Error> {
            // The Error and Success states start a new load on Reload. In Loading no transition
            // is declared for Reload.
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * The first fetch starts at construction, so the view does not have to call reload to get
     * data.
     */
    init {
        loadData()
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    /**
     * Acts as the retry after an error and the refresh after a success.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }
    private fun loadData() {
        viewModelScope.launch {
            // Categories are fetched first and questions second, one after the other in the same
            // coroutine, both with the same domain, parent id and keyword.
            val faqCategoryResult = faqCategoriesUseCase.execute(FaqCategoriesUseCase.Params(contactDomain, parentId, keyword))
            val faqQuestionsResult = faqQuestionsUseCase.execute(FaqQuestionsUseCase.Params(contactDomain, parentId, keyword))
            // Both results must succeed. For example, if categories succeed but questions fail, an
            // Error action carries the questions exception. If neither result is a Result.Error,
            // an UnexpectedException is reported instead.
            if (faqCategoryResult is Result.Success && faqQuestionsResult is Result.Success) {
                stateMachine.transition(Action.Loaded(faqCategoryResult.data, faqQuestionsResult.data))
            } else {
                // Prefer the categories error, then the questions error
                val exception = (faqCategoryResult as? Result.Error)?.exception
                    ?: (faqQuestionsResult as? Result.Error)?.exception
                    ?: UnexpectedException()
                stateMachine.transition(Action.Error(exception))
            }
        }
    }
}
