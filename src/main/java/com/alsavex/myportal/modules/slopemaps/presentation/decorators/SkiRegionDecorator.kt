/*
 * Wraps a SkiRegion for display by turning its nullable counts, lengths and heights into non-null
 * integers, where null becomes 0 and decimals are rounded, and by pairing them with theme icons
 * and colours. Each slope colour's figure is scaled against the largest colour figure to give a
 * percentage. Ski-map names and image URLs come out as two separate lists, one entry per map. The
 * icon and colour getters are composable and read BentoTheme, so they can only be read during
 * composition.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.decorators

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiMap
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiRegion
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer
import com.welriria.core.utils.MathUtils
import kotlin.math.roundToInt

class SkiRegionDecorator(private val skiRegion: SkiRegion) {
    val skiMaps: List<SkiMap>? get() = skiRegion.skiMaps

    /**
     * Builds one entry per map in skiMaps order, so the result lines up index by index with
     * getSkiMapsNames; a map without an image adds "" instead of being skipped. For example, three
     * maps where the second has no image give [url1, "", url3]. If skiMaps is null, the list is
     * empty.
     */
    fun getSkiMapsImages(context: Context): List<String> {
        val skiMapsImgs: MutableList<String> = mutableListOf()
        skiMaps?.forEach { (_, image) ->
            skiMapsImgs += if (image != null) ImageLoaderUtils.getImageUrlMediaServer(
                context = context,
                url = image,
                imageSize = ImageSizeMediaServer.ORIGINAL,
                crop = false
            ) else ""
        }
        return skiMapsImgs
    }

    fun getSkiMapsNames(): List<String> {
        val skiMapsNames: MutableList<String> = mutableListOf()
        // Destructures only the first component of each SkiMap, and a null name becomes "".
        skiMaps?.forEach { (name) ->
            skiMapsNames += name.orEmpty()
        }
        return skiMapsNames
    }

    val gondolasNumber: Int get() = skiRegion.gondolas ?: 0
    val chairliftsNumber: Int get() = skiRegion.chairlifts ?: 0
    val dragliftsNumber: Int get() = skiRegion.surfacelifts ?: 0
    /**
     * Unlike the getters around it, this is a stored value computed once when the decorator is
     * built. It reads the per-colour getters, which depend only on skiRegion, so it works even
     * though they are declared further down.
     */
    val slopeMaxKm = MathUtils.max(slopesBlackKm, slopesRedKm, slopesBlueKm, slopesGreenKm)
    val slopeMaxNr = MathUtils.max(slopesBlackNr, slopesRedNr, slopesBlueNr, slopesGreenNr)

    val gondolasIcon: ImageVector
        @Composable get() = BentoTheme.materialIcon.liftCabinBig
    val gondolasIconColor: Color
        @Composable get() = gondolasNumber.iconColor

    val chairliftsIcon: ImageVector
        @Composable get() = BentoTheme.materialIcon.liftChairSide
    val chairliftsIconColor: Color
        @Composable get() = chairliftsNumber.iconColor

    val dragliftsIcon: ImageVector
        @Composable get() = BentoTheme.materialIcon.liftDrag
    val dragliftsIconColor: Color
        @Composable get() = dragliftsNumber.iconColor

    val slopesBlackKm: Int get() = skiRegion.slopesBlackKm?.roundToInt() ?: 0
    val slopesRedKm: Int get() = skiRegion.slopesRedKm?.roundToInt() ?: 0
    val slopesBlueKm: Int get() = skiRegion.slopesBlueKm?.roundToInt() ?: 0
    val slopesGreenKm: Int get() = skiRegion.slopesGreenKm?.roundToInt() ?: 0
    /**
     * Adds the rounded per-colour values rather than rounding the sum, so 2.4 km plus 2.4 km gives
     * 4, not 5.
     */
    val slopesTotalKm: Int get() = (slopesBlackKm + slopesRedKm + slopesGreenKm + slopesBlueKm)

    val slopesBlackKmPercent: Int get() = calcSlopePercentKm(slopesBlackKm)
    val slopesRedKmPercent: Int get() = calcSlopePercentKm(slopesRedKm)
    val slopesBlueKmPercent: Int get() = calcSlopePercentKm(slopesBlueKm)
    val slopesGreenKmPercent: Int get() = calcSlopePercentKm(slopesGreenKm)

    val slopesBlackNr: Int get() = skiRegion.slopesBlackNr ?: 0
    val slopesRedNr: Int get() = skiRegion.slopesRedNr ?: 0
    val slopesBlueNr: Int get() = skiRegion.slopesBlueNr ?: 0
    val slopesGreenNr: Int get() = skiRegion.slopesGreenNr ?: 0
    /**
     * Taken straight from the region rather than added up from the per-colour counts, so it can
     * differ from their sum.
     */
    val slopesTotalNr: Int get() = skiRegion.slopesTotalNr

    val slopesBlackNrPercent: Int get() = calcSlopePercentNr(slopesBlackNr)
    val slopesRedNrPercent: Int get() = calcSlopePercentNr(slopesRedNr)
    val slopesBlueNrPercent: Int get() = calcSlopePercentNr(slopesBlueNr)
    val slopesGreenNrPercent: Int get() = calcSlopePercentNr(slopesGreenNr)


    /**
     * Each percentage is computed against the largest colour figure rather than the total, so the
     * largest category is the reference for the others.
     */
    private fun calcSlopePercentKm(km: Int): Int = MathUtils.calcPercent(slopeMaxKm, km)
    private fun calcSlopePercentNr(nr: Int): Int = MathUtils.calcPercent(slopeMaxNr, nr)

    val heightTop: Int get() = skiRegion.heightTop?.roundToInt() ?: 0
    val heightBottom: Int get() = skiRegion.heightBottom?.roundToInt() ?: 0

    val funparksNumber: Int get() = skiRegion.funparks ?: 0

    val countrySkiingKm: Int get() = skiRegion.countrySkiingKm?.roundToInt() ?: 0

    val heightsIcon
        @Composable get() = BentoTheme.materialIcon.mountainUp
    val heightsIconColor
        @Composable get() = BentoTheme.materialColor.iconAccent

    val funparksIcon
        @Composable get() = BentoTheme.materialIcon.funpark

    val funparksIconColor: Color
        @Composable get() = funparksNumber.iconColorAccent

    val glaciersIcon
        @Composable get() = BentoTheme.materialIcon.mountainSlope
    val glaciersIconColor: Color
        /**
         * Maps the glacier flag to 1 or 0 so it can reuse the count-based accent rule; a null flag
         * counts as no glaciers.
         */
        @Composable get() = (if (skiRegion.hasGlaciers == true) 1 else 0).iconColorAccent

    val countrySkiingIcon
        @Composable get() = BentoTheme.materialIcon.crossCountrySkiing
    val countrySkiingIconColor: Color
        @Composable get() = countrySkiingKm.iconColorAccent

    /**
     * Any positive value gives the primary colour, while zero or less gives the disabled colour,
     * so an absent lift type looks greyed out.
     */
    private val Int.iconColor: Color
        @Composable get() = if (this > 0) BentoTheme.materialColor.iconPrimary else BentoTheme.materialColor.iconDisabled
    private val Int.iconColorAccent: Color
        @Composable get() = if (this > 0) BentoTheme.materialColor.iconAccent else BentoTheme.materialColor.iconDisabled
}
