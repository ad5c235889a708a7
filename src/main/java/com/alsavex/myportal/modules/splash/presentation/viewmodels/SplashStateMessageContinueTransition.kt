/*
 * Chooses what follows an app-status message once the user continues.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateMessageContinueTransition(
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppStatus.Message>,
    private val model: SplashViewModel,
) : (State.AppStatus.Message, Action.AppStatus.MessageContinue) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override fun invoke(
        whenState: State.AppStatus.Message,
        action: Action.AppStatus.MessageContinue
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        val nextState = when {
            // Forced update is checked before blocked, so a message with both flags set leads to
            // OpenGooglePlayAndClose, not CloseApp.
            whenState.splashData.appStatusMessage.isUpdateForced -> {
                with(builder) {
                    whenState.transitionTo(
                        State.AppStatus.OpenGooglePlayAndClose(action.updatedContext)
                    )
                }
            }

            whenState.splashData.appStatusMessage.isBlocked -> {
                with(builder) { whenState.transitionTo(State.AppStatus.CloseApp) }
            }

            else -> {
                // The status lookup is skipped here because the message has already been shown;
                // configurations come next, then deep link with false, then OpenNextScreen.
                val nextState = model.continueToAppConfigurations(whenState.splashData)
                    ?: model.continueToDeepLink(whenState.splashData, false)
                    ?: State.OpenNextScreen

                with(builder) { whenState.transitionTo(nextState) }
            }
        }

        // Each when branch already yields a TransitionTo, so nextState here is the transition
        // rather than a State.
        return nextState
    }
}
