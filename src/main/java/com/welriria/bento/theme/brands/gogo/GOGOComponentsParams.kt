/*
 * Customizes the GOGO brand's component parameters by overriding only the drop-down navigation
 * bar. It starts from the interface's default parameters and swaps in new colors, so every other
 * component keeps its default parameters.
 */
package com.welriria.bento.theme.brands.gogo

import androidx.compose.runtime.Composable

import com.welriria.bento.components.BtoDropDownNavigationBarDefaults
import com.welriria.bento.components.BtoDropDownNavigationBarParams
import com.welriria.bento.components.theme.ComponentsParams
import com.welriria.bento.theme.BentoTheme

/**
 * Components parameters for the GOGO brand
 */
object GOGOComponentsParams : ComponentsParams {

    @Composable
    override fun btoDropDownNavigationBar(): BtoDropDownNavigationBarParams {
        // copy keeps every default field and replaces only colors; content and disabled colors
        // both resolve to textContrast, so a disabled bar is not set apart by color.
        return super.btoDropDownNavigationBar().copy(
            colors = BtoDropDownNavigationBarDefaults.colors(
                contentColor = BentoTheme.materialColor.textContrast,
                disabledColor = BentoTheme.materialColor.textContrast
            )
        )
    }

}
