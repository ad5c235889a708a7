package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Holds a composable block as a value, for the component samples kept as singletons.
 */
internal fun ComposableLambda(block: @Composable () -> Unit): @Composable () -> Unit = block
