package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 기본 로딩 인디케이터 색상 구현체
 *
 * @property loadingColor 로딩 인디케이터 전경색
 */
internal data class DefaultBtoLoadingColors(
    private val loadingColor: Color,
) : BtoLoadingColors {

    @Composable
    override fun loadingColor(): Color {
        // Returns the same color on every call; it does not depend on any state.
        return loadingColor
    }
}
