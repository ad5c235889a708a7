/*
 * Adjusts Sunweb's navigation bar parameters by copying the ComponentsParams default and replacing
 * only its colors, using the theme's text color as the content color.
 */
package com.welriria.bento.theme.brands.sunweb

import androidx.compose.runtime.Composable
import com.welriria.bento.components.BtoNavigationBarDefaults
import com.welriria.bento.components.theme.ComponentsParams
import com.welriria.bento.theme.BentoTheme

object SunwebComponentsParams : ComponentsParams {

    @Composable
    override fun btoNavigationBar() = super.btoNavigationBar().copy(
        colors = BtoNavigationBarDefaults.colors(
            contentColor = BentoTheme.materialColor.text
        )
    )

}
