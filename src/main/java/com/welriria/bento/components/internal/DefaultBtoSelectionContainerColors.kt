package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 기본 BtoSelectionContainerColors 구현체
 *
 * @property textSelectionHandleColor 텍스트 선택 핸들 색상
 * @property textSelectionBackgroundColor 텍스트 선택 배경 색상
 */
internal data class DefaultBtoSelectionContainerColors(
    private val textSelectionHandleColor: Color,
    private val textSelectionBackgroundColor: Color,
) : BtoSelectionContainerColors {

    /**
     * Both colors are fixed at construction and returned unchanged. Being a data class, two
     * instances with equal colors compare equal.
     */
    @Composable
    override fun textSelectionHandleColor(): Color {
        return textSelectionHandleColor
    }

    @Composable
    override fun textSelectionBackgroundColor(): Color {
        return textSelectionBackgroundColor
    }
}
