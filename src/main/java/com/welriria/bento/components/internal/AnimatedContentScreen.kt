package com.welriria.bento.components.internal

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.ReplaceWith

/**
 * @param modifier The modifier to be applied to the layout.
 * @param transitionSpec The transitionSpec function defines the [ContentTransform] used for each [targetState]
 * change. The function provides a [AnimatedContentTransitionScope] as its receiver scope that
 * defines the initial and target state of the content transform. The defined
 * transition spec can be used to animate `targetContent` change.
 * @param contentAlignment The [Alignment] of the [content] when it is being animated within this
 * [AnimatedContent] composable.
 * @param label An optional label to differentiate from other animations in Android Studio.
 * @param content is content to be displayed.
 *
 * A container that automatically animates its content when [targetState] changes. [content] is a
 * composable function, which should express the UI based off the given [targetState].
 * [AnimatedContent] composable can optionally provide a scope associated with individual
 * [content] blocks such that these blocks can be annotated with
 * [AnimatedContentScope.animateEnterExit] to further enrich the animations in the [content].
 * The emitted content will be correctly stacked in z-order during transition.
 */
@Deprecated(
    "Don't use by now. This animation clashes with scrollable content and breaks the scroll in some cases.",
    ReplaceWith("Nothing")
)
/**
 * Callers still compile against this, so the parameter order and defaults must stay stable until
 * it is removed.
 */
@Composable
public fun <S> AnimatedContentScreen(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { AnimatedContentScreenDefaults.contentTransformation },
    label: String = "AnimatedContentScreen",
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable() AnimatedContentScope.(targetState: S) -> Unit
) {
    // Positional arguments follow AnimatedContent's order, which differs from this function's:
    // contentAlignment precedes label there, so label is passed by name to avoid a mismatch.
    AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label = label, content = content)
}
