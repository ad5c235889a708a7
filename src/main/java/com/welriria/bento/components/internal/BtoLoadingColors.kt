/*
 * Supplies the spinner color to BtoLoading. The method is composable, so an implementation can
 * read the current theme.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
interface BtoLoadingColors {

    @Composable
    fun loadingColor(): Color
}
