/*
 * Combines two child view models, one supplying top FAQ questions and one supplying contact info,
 * into a single screen state. Observers registered in init turn each child's LiveData state into
 * an Action and pass it to a state machine, whose LiveData is exposed by getState. The machine
 * keeps partial results inside Loading until both pieces exist, and moves to Error on the first
 * failure from either child. On Reload it asks both children to reload and starts again from an
 * empty Loading.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.presentation.entities.ContactInfoItem
import com.alsavex.myportal.modules.help.presentation.viewmodels.ContactInfoViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqTopQuestionsViewModel
import com.welriria.core.domain.statemachine.SundioStateMachine

class MenuHelpViewModel(
    private val faqTopQuestionsViewModel: FaqTopQuestionsViewModel,
    private val contactInfoViewModel: ContactInfoViewModel
) : ViewModel() {
    /**
     * Loading carries whichever of the two results has arrived so far, while Success requires
     * both, so Success can only be built once each child has reported.
     */
    sealed class State {
        data class Error(val error: Exception) : State()
        data class Loading(
            val faqQuestionList: List<FaqQuestion>? = null,
            val contactInfoItem: ContactInfoItem? = null
        ) : State()

        data class Success(
            val faqQuestionList: List<FaqQuestion>,
            val contactInfoItem: ContactInfoItem
        ) : State()
    }

    /**
     * No state below declares a handler for LoadingFaq or LoadingContact, so only loaded, error
     * and reload actions drive transitions.
     */
    sealed class Action {
        data class LoadedFaq(val faqQuestionList: List<FaqQuestion>) : Action()
        object LoadingFaq : Action()
        data class LoadedContact(val contactInfoItem: ContactInfoItem) : Action()
        object LoadingContact : Action()
        data class ErrorFaq(val error: Exception) : Action()
        data class ErrorContact(val error: Exception) : Action()
        object Reload : Action()
    }

    private val stateMachine = SundioStateMachine.createWithoutSideEffect<State, Action> {
        initialState(State.Loading())
        // Stays in Loading until both the FAQ list and the contact info have arrived
        state<State.Loading> {
            // For example, if contact info c arrived first, the state is Loading(contactInfoItem =
            // c), and a later LoadedFaq(list) then yields Success(list, c); if the contact is
            // still null, the list is kept in a new Loading.
            on<Action.LoadedFaq> { action ->
                contactInfoItem?.let {
                    transitionTo(State.Success(faqQuestionList = action.faqQuestionList, contactInfoItem = it))
                } ?: transitionTo(State.Loading(faqQuestionList = action.faqQuestionList))
            }
            on<Action.LoadedContact> { action ->
                faqQuestionList?.let {
                    transitionTo(State.Success(faqQuestionList = it, contactInfoItem = action.contactInfoItem))
                } ?: transitionTo(State.Loading(contactInfoItem = action.contactInfoItem))
            }
            on<Action.ErrorFaq> {
                transitionTo(State.Error(it.error))
            }
            on<Action.ErrorContact> {
                transitionTo(State.Error(it.error))
            }
        }
        // Success declares a handler only for Reload, so later loaded or error actions from the
        // children have no transition declared here.
        state<State.Success> {
            on<Action.Reload> {
                faqTopQuestionsViewModel.reload()
                contactInfoViewModel.reload()
                // Loading() starts with both fields null, so Success is reached again only after
                // both children report fresh results.
                transitionTo(State.Loading())
            }
        }
        state<State.Error> {
            on<Action.Reload> {
                faqTopQuestionsViewModel.reload()
                contactInfoViewModel.reload()
                transitionTo(State.Loading())
            }
        }
    }

    /**
     * Maps each FAQ child state onto the matching Action, carrying the error or question list
     * through unchanged.
     */
    private val faqObserver = Observer<FaqTopQuestionsViewModel.State> {
        when (it) {
            is FaqTopQuestionsViewModel.State.Error -> stateMachine.transition(Action.ErrorFaq(it.error))
            FaqTopQuestionsViewModel.State.Loading -> stateMachine.transition(Action.LoadingFaq)
            is FaqTopQuestionsViewModel.State.Success -> stateMachine.transition(
                Action.LoadedFaq(
                    it.faqQuestionList
                )
            )
        }
    }

    private val contactObserver = Observer<ContactInfoViewModel.State> {
        when (it) {
            is ContactInfoViewModel.State.Error -> stateMachine.transition(Action.ErrorContact(it.error))
            ContactInfoViewModel.State.Loading -> stateMachine.transition(Action.LoadingContact)
            is ContactInfoViewModel.State.Success -> stateMachine.transition(
                Action.LoadedContact(
                    it.contactInfoItem
                )
            )
        }
    }

    /**
     * observeForever is not tied to a lifecycle owner, so these registrations stay active until
     * onCleared removes them.
     */
    init {
        faqTopQuestionsViewModel.state.observeForever(faqObserver)
        contactInfoViewModel.state.observeForever(contactObserver)
    }

    fun getState(): LiveData<State> = stateMachine.liveData
    /**
     * Reload is declared only for Success and Error, so a call made while Loading has no declared
     * transition and does not reload the children.
     */
    fun reload() {
        stateMachine.transition(Action.Reload)
    }

    override fun onCleared() {
        super.onCleared()
        stateMachine.enabled = false
        // These removals pair with the observeForever calls in init; without them the children
        // would keep holding this view model's observers after it is cleared.
        faqTopQuestionsViewModel.state.removeObserver(faqObserver)
        contactInfoViewModel.state.removeObserver(contactObserver)
    }
}
