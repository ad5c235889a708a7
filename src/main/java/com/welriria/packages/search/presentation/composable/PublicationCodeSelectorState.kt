/*
 * Selector state contract: a Float selected position, per-option text colors, and option selection
 * that takes the caller's coroutine scope.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.ui.graphics.Color

import kotlinx.coroutines.CoroutineScope

interface PublicationCodeSelectorState {
    val selectedIndex: Float

    val textColors: List<Color>

    fun selectOption(coroutineScope: CoroutineScope, optionIndex: Int)
}
