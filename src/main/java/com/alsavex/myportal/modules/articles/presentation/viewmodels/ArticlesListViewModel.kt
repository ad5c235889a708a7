/*
 * Loads the article list for one publication code and exposes its progress as LiveData driven by a
 * state machine. Construction starts a load at once. The use-case result becomes a Loaded or Error
 * action that moves the machine out of Loading. reload() sends a Reload action, which only Success
 * and Error handle: it starts a new load and returns to Loading.
 */
package com.alsavex.myportal.modules.articles.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.articles.domain.entities.Article
import com.alsavex.myportal.modules.articles.domain.usecases.ArticlesUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.tinder.StateMachine
import kotlinx.coroutines.launch

class ArticlesListViewModel internal constructor(
    private val publicationCode: String,
    private val articlesUseCase: ArticlesUseCase
) : ViewModel() {

    /**
     * Loading leaves only on a load result, and Success and Error leave only on Reload, so a
     * reload sent during a load has no matching handler here.
     */
    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)
        state<State.Loading> {
            on<Action.Loaded> { transitionTo(State.Success(it.articles)) }
            on<Action.Error> { transitionTo(State.Error(it.error)) }
        }
        state<State.Success> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
        state<State.Error> {
            on<Action.Reload> {
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    val state: LiveData<State>
        get() = stateMachine.liveData

    /**
     * Starts the first load, which matches the machine's initial Loading state.
     */
    init {
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
    }

    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    fun loadData() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the coroutine is cancelled with the ViewModel. Either
            // outcome reaches observers only through a machine transition.
            when (val result = articlesUseCase.execute(ArticlesUseCase.Params(publicationCode))) {
                is Result.Success -> stateMachine.transition(Action.Loaded(result.data))
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    sealed class State {
        data class Success(val articles: List<Article>) : State()
        data class Error(val error: Exception) : State()
        object Loading : State()
    }

    sealed class Action {
        data class Loaded(val articles: List<Article>) : Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
    }
}
