/*
 * Holds the selection container's colors as a single parameter object.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Stable

/**
 * Stable lets Compose treat equal instances as unchanged.
 */
@Stable
data class BtoSelectionContainerParams(
    val colors: BtoSelectionContainerColors
)
