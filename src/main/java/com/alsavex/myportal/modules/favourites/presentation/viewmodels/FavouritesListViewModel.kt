/*
 * Drives a favourites list screen through a state machine whose state the UI observes as LiveData.
 * Public methods turn user events into actions, and coroutines started by loadData and
 * refreshFavourites report fetch results back as further actions. A shared stopwatch is reset
 * whenever a load or refresh finishes, and Refresh only fetches again once enough time has passed.
 * Removal asks for confirmation first, then updates the list locally while the remove use case
 * runs in the background.
 */
package com.alsavex.myportal.modules.favourites.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.alsavex.myportal.modules.favourites.domain.usecases.GetFavouritesListUseCase
import com.alsavex.myportal.modules.favourites.domain.usecases.RemoveFavouriteUseCase
import com.welriria.core.classes.Result
import com.welriria.core.classes.Stopwatch
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.statemachine.SundioStateMachine
import com.welriria.core.extensions.launchNonCancellable
import com.tinder.StateMachine
import kotlinx.coroutines.launch

class FavouritesListViewModel(
    private val getFavouritesListUseCase: GetFavouritesListUseCase,
    private val removeFavouriteUseCase: RemoveFavouriteUseCase,
) : ViewModel() {
    /**
     * Success and ConfirmingRemoveFavourite both carry the list and isRefreshing, so a refresh
     * started in Success can still finish while a confirmation is showing.
     */
    sealed class State {
        object Loading : State()
        data class Success(val favourites: List<Favourite>, val isRefreshing: Boolean = false) : State()
        data class ConfirmingRemoveFavourite(
            val favourites: List<Favourite>,
            val favouriteToRemove: Favourite,
            val isRefreshing: Boolean = false,
        ) : State()

        data class Error(val error: Exception) : State()
    }

    /**
     * Reload, RemoveFavourite, ConfirmRemoveFavourite, CancelRemoveFavourite and Refresh come from
     * the public methods; Loaded, Error, RefreshSuccess and RefreshError come from the fetch
     * coroutines.
     */
    sealed class Action {
        data class Loaded(val favourites: List<Favourite>) : Action()
        data class Error(val error: Exception) : Action()
        object Reload : Action()
        data class RemoveFavourite(val favourite: Favourite) : Action()
        object ConfirmRemoveFavourite : Action()
        object CancelRemoveFavourite : Action()
        object Refresh : Action()
        data class RefreshSuccess(val favourites: List<Favourite>) : Action()
        data class RefreshError(val error: Exception) : Action()
    }

    companion object {
        /**
         * Compared with stopwatch.getElapsedTime() to decide whether Refresh may fetch again.
         */
        const val REFRESH_INTERVAL_IN_MILLIS = 5000
    }

    /**
     * A custom getter reads stateMachine at call time, so it does not matter that the field is
     * declared further down.
     */
    val state: LiveData<State>
        get() = stateMachine.liveData

    /**
     * Measures how old the shown data is, because every finished load or refresh resets it,
     * whether it succeeded or failed.
     */
    private val stopwatch = Stopwatch()

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading)

        state<State.Loading> {
            on<Action.Loaded> {
                stopwatch.reset()
                transitionTo(State.Success(it.favourites))
            }
            on<Action.Error> {
                stopwatch.reset()
                transitionTo(State.Error(it.error))
            }
        }

        state<State.Success> {
            on<Action.RemoveFavourite> {
                transitionTo(
                    State.ConfirmingRemoveFavourite(
                        this.favourites,
                        it.favourite,
                        this.isRefreshing
                    )
                )
            }

            on<Action.Refresh> {
                // Only refresh once the last load is older than the refresh interval
                if (stopwatch.getElapsedTime() > REFRESH_INTERVAL_IN_MILLIS) {
                    // If the last load finished 3000 ms ago, the else branch keeps the current
                    // state; at 6000 ms an API-only fetch starts and isRefreshing stays true until
                    // RefreshSuccess or RefreshError arrives.
                    refreshFavourites()
                    transitionTo(this.copy(isRefreshing = true))
                } else {
                    dontTransition()
                }
            }

            on<Action.RefreshSuccess> {
                stopwatch.reset()
                transitionTo(this.copy(favourites = it.favourites, isRefreshing = false))
            }

            on<Action.RefreshError> {
                stopwatch.reset()
                // A failed refresh keeps the old list and only clears the flag, unlike the first
                // load, which moves to State.Error.
                transitionTo(this.copy(isRefreshing = false))
            }
        }

        state<State.ConfirmingRemoveFavourite> {
            on<Action.ConfirmRemoveFavourite> {
                // The trimmed list is shown at once; the remove call runs in the background and
                // its result is not awaited.
                val list = removeFavourite(this.favourites, this.favouriteToRemove)
                // The new Success takes the default isRefreshing of false.
                transitionTo(State.Success(list))
            }

            on<Action.CancelRemoveFavourite> {
                transitionTo(State.Success(this.favourites))
            }

            on<Action.RefreshSuccess> {
                stopwatch.reset()
                transitionTo(this.copy(favourites = it.favourites, isRefreshing = false))
            }

            on<Action.RefreshError> {
                stopwatch.reset()
                transitionTo(this.copy(isRefreshing = false))
            }
        }

        state<State.Error> {
            on<Action.Reload> {
                // The load is started before moving to Loading, which is the state that handles
                // the Loaded or Error it sends.
                stopwatch.reset()
                loadData()
                transitionTo(State.Loading)
            }
        }
    }

    /**
     * Runs after the stateMachine field is set, so the loadData coroutine has a machine to send
     * its result to.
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

    fun removeFavourite(favourite: Favourite) {
        stateMachine.transition(Action.RemoveFavourite(favourite))
    }

    fun confirmRemoveFavourite() {
        stateMachine.transition(Action.ConfirmRemoveFavourite)
    }

    fun cancelRemoveFavourite() {
        stateMachine.transition(Action.CancelRemoveFavourite)
    }

    fun refresh() {
        stateMachine.transition(Action.Refresh)
    }

    private fun loadData() {
        viewModelScope.launch {
            // Default Params here, whereas refreshFavourites asks for DataPolicy.API_ONLY.
            val params = GetFavouritesListUseCase.Params()

            when (val result = getFavouritesListUseCase.execute(params)) {
                is Result.Success -> stateMachine.transition(Action.Loaded(result.data))
                is Result.Error -> stateMachine.transition(Action.Error(result.exception))
            }
        }
    }

    private fun refreshFavourites() {
        viewModelScope.launch {
            val params = GetFavouritesListUseCase.Params(DataPolicy.API_ONLY)

            when (val result = getFavouritesListUseCase.execute(params)) {
                is Result.Success -> stateMachine.transition(Action.RefreshSuccess(result.data))
                is Result.Error -> stateMachine.transition(Action.RefreshError(result.exception))
            }
        }
    }

    private fun removeFavourite(
        favourites: List<Favourite>,
        favouriteToRemove: Favourite
    ): List<Favourite> {
        // Started with launchNonCancellable rather than launch, and identified by accommodationId
        // and publicationCode.
        viewModelScope.launchNonCancellable {
            val params = RemoveFavouriteUseCase.Params(
                favouriteToRemove.accommodationId,
                favouriteToRemove.publicationCode
            )
            removeFavouriteUseCase.execute(params)
        }

        // Works on a copy, so the list held by the current state is not changed; remove drops the
        // first element equal to favouriteToRemove, so [A, B, C] minus B gives [A, C], and a
        // missing item leaves the list as it was.
        val list = favourites.toMutableList()
        list.remove(favouriteToRemove)

        return list
    }
}
