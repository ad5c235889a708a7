/*
 * Supplies the transition for animated content keyed on the favourites list state, as a function
 * object that builds a fresh ContentTransform on each call.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel

// Cross-fade between states; the old content fades out after a short delay.
internal object FavouritesPreviewTransition : (AnimatedContentTransitionScope<FavouritesListViewModel.State>) -> ContentTransform {
    /**
     * togetherWith runs both fades at once. The new content fades in from 0 to 200 ms, while the
     * old content waits 50 ms and then fades out from 50 to 250 ms, so each state change takes 250
     * ms in all.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<FavouritesListViewModel.State>): ContentTransform = fadeIn(animationSpec = tween(200)) togetherWith
            fadeOut(animationSpec = tween(200, 50))
}
