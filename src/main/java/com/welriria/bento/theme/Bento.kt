/*
 * Holds process-wide theme state: the active brand, chosen through init, and a flow of theme
 * colours that a publication code switches between default and alternate. BentoTheme reads both as
 * its default arguments. The brand is a plain field that nothing observes, so init belongs before
 * content composes. The colour flow is collected as state, so composables already on screen
 * recompose when it changes.
 */
package com.welriria.bento.theme

import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.brands.eliza.ElizaBrand
import com.welriria.bento.theme.brands.gogo.GOGOBrand
import com.welriria.bento.theme.brands.sunweb.SunwebBrand
import kotlinx.coroutines.flow.MutableStateFlow

object Bento {
    private var _currentBrand: BentoBrand = SunwebBrand
    val currentBrand: BentoBrand
        get() = _currentBrand

    internal val currentThemeFlow: MutableStateFlow<ThemeColors> = MutableStateFlow(ThemeColors.DEFAULT)

    fun init(brand: Brand) {
        _currentBrand = when (brand) {
            Brand.SUNWEB -> SunwebBrand
            Brand.ELIZA -> ElizaBrand
            Brand.GOGO -> GOGOBrand
        }
    }

    /**
     * Null, or any code outside the list, falls back to DEFAULT; for example "wg" gives ALTERNATE
     * and "XX" gives DEFAULT.
     */
    fun setThemeColorsByPublicationCode(publicationCode: String?) {
        if (isSunwebWinterPublicationCode(publicationCode)) {
            setThemeColors(ThemeColors.ALTERNATE)
        } else {
            setThemeColors(ThemeColors.DEFAULT)
        }
    }

    private fun setThemeColors(theme: ThemeColors) {
        currentThemeFlow.value = theme
    }

    private fun isSunwebWinterPublicationCode(publicationCode: String?): Boolean {
        // With ignoreCase, String?.equals returns false when the receiver is null and the argument
        // is not, so a null code never matches.
        return publicationCode.equals("WG", ignoreCase = true) ||
                publicationCode.equals("BW", ignoreCase = true) ||
                publicationCode.equals("FH", ignoreCase = true) ||
                publicationCode.equals("FW", ignoreCase = true) ||
                publicationCode.equals("KW", ignoreCase = true) ||
                publicationCode.equals("QW", ignoreCase = true) ||
                publicationCode.equals("UW", ignoreCase = true) ||
                publicationCode.equals("DW", ignoreCase = true)
    }

    enum class Brand {
        SUNWEB,
        ELIZA,
        GOGO
    }

    enum class ThemeColors {
        DEFAULT,
        ALTERNATE
    }
}
