/*
 * Supplies slide-show loading content as an AnimatedVisibilityScope lambda that just draws
 * BtoLoading.
 */
package com.welriria.bento.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoLoading

internal val BtoSlideShowLoading: @Composable AnimatedVisibilityScope.() -> Unit = { BtoLoading() }
