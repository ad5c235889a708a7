package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 기본 BtoCheckItemColors 구현체
 *
 * @property iconCheckedColor 체크 상태 아이콘 색상
 * @property iconUncheckedColor 해제 상태 아이콘 색상
 * @property iconDisabledColor 비활성화 상태 아이콘 색상
 */
internal data class DefaultBtoCheckItemColors(
    private val iconCheckedColor: Color,
    private val iconUncheckedColor: Color,
    private val iconDisabledColor: Color,
) : BtoCheckItemColors {

    @Composable
    override fun checkColor(enabled: Boolean, checked: Boolean): Color {
        return when {
            // Disabled is tested before checked, so a disabled item gets iconDisabledColor whether
            // or not it is checked; swapping the branches would show the checked color on disabled
            // items.
            enabled.not() -> iconDisabledColor
            checked -> iconCheckedColor
            else -> iconUncheckedColor
        }
    }
}
