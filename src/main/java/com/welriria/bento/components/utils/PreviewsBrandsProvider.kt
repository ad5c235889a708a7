/*
 * Feeds Compose previews a sequence of three brands (Sunweb, Eliza and GOGO), so a preview using
 * this provider renders once per brand.
 */
package com.welriria.bento.components.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.brands.eliza.ElizaBrand
import com.welriria.bento.theme.brands.gogo.GOGOBrand
import com.welriria.bento.theme.brands.sunweb.SunwebBrand

class PreviewsBrandsProvider : PreviewParameterProvider<BentoBrand> {
    override val values: Sequence<BentoBrand> =
        sequenceOf(
            SunwebBrand,
            ElizaBrand,
            GOGOBrand
        )
}
