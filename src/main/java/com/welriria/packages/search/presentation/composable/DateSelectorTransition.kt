/*
 * Picks the animation for the date selector's content when the selected date changes, based on
 * whether a previous date existed.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

import java.time.LocalDate

// Slides only when there was no date before; later changes switch without animation.
private object DateSelectorTransition : (AnimatedContentTransitionScope<LocalDate?>) -> ContentTransform {
    override operator fun invoke(scope: AnimatedContentTransitionScope<LocalDate?>): ContentTransform {
        return if (scope.initialState == null) {
            // New content starts one full height below its place and old content ends one full
            // height above; for a height of 200, entry starts at 200 and exit ends at -200.
            slideInVertically(initialOffsetY = VerticalSlideIn)
                .togetherWith(slideOutVertically(targetOffsetY = VerticalSlideOut))
        } else {
            EnterTransition.None.togetherWith(ExitTransition.None)
        }
    }
}
