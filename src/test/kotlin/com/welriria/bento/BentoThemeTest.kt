/*
 * Checks that BentoTheme follows the brand set through Bento.init and the palette chosen by a
 * publication code, and that icon lookup and check-item icons resolve through the theme. Each test
 * renders into a fresh Robolectric activity through show. Theme values are copied out of the
 * composition into local vars, which are asserted once the UI is idle. Bento is configured through
 * calls on the object itself, not on the test instance, so backToDefaults restores the SUNWEB
 * brand and clears the publication code after every test.
 */
package com.welriria.bento

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.internal.BtoCheckItemDefaults
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.Bento
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.gogo.GOGOFoundationColors
import com.welriria.bento.theme.brands.gogo.GOGOSecondaryFont
import com.welriria.bento.theme.brands.sunweb.SunwebFoundationColorsSki
import com.welriria.bento.theme.brands.sunweb.SunwebFoundationColorsSun
import com.welriria.bento.theme.brands.sunweb.SunwebSecondaryFont
import com.welriria.bento.theme.foundations.Foundations
import com.welriria.bento.theme.materials.BentoTextStyle
import com.welriria.bento.theme.materials.materialIconFromString
import com.welriria.bento.theme.materials.materialIconFromStringOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class BentoThemeTest {

    /**
     * The empty rule hosts nothing itself. Activities come from show, and the rule only waits for
     * idle and finds nodes in whatever composition is on screen.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Builds, creates, starts and resumes a new ComponentActivity, sets the content and waits for
     * idle. Any vars written inside content are therefore filled before the caller asserts. Each
     * call makes a new activity, and earlier ones are not finished.
     */
    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        compose.waitForIdle()
    }

    @After
    fun backToDefaults() {
        // The brand is reset first, then a null code drops any alternate palette a test picked.
        Bento.init(Bento.Brand.SUNWEB)
        Bento.setThemeColorsByPublicationCode(null)
    }

    /**
     * Native graphics are needed so that captureToImage returns real pixels for the colour check
     * below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBrandGivenToInitColoursAndSetsTheTextOfComponents() {
        Bento.init(Bento.Brand.GOGO)
        // materialFontStyle can only be read inside the composition, so the style is copied out to
        // this var.
        var display: BentoTextStyle? = null
        show {
            BentoTheme {
                display = BentoTheme.materialFontStyle.display
                Column {
                    BtoButton(onClick = {}, text = "Book", modifier = Modifier.testTag("button"))
                    BtoText("Holiday", style = BentoTheme.materialFontStyle.display)
                    BtoText("Details", style = BentoTheme.materialFontStyle.body)
                }
            }
        }
        assertSame(GOGOSecondaryFont, display!!.textStyle.fontFamily)
        // GOGO's headings are all caps, its body text is not.
        compose.onNodeWithText("HOLIDAY").assertExists()
        compose.onNodeWithText("Details").assertExists()
        // The primary button takes GOGO's brand colour.
        val button = compose.onNodeWithTag("button").captureToImage().asAndroidBitmap()
        // The sample point is one button height in from the left edge and halfway down. For a
        // capture 48 pixels tall that is (48, 24).
        assertEquals(GOGOFoundationColors.brand500.toArgb(), button.getPixel(button.height, button.height / 2))

        // Switching the brand and showing again proves that the font follows the latest init. The
        // new composition overwrites display.
        Bento.init(Bento.Brand.SUNWEB)
        show { BentoTheme { display = BentoTheme.materialFontStyle.display; BtoText("Summer", style = BentoTheme.materialFontStyle.display) } }
        compose.onNodeWithText("Summer").assertExists()
        assertSame(SunwebSecondaryFont, display!!.textStyle.fontFamily)
    }

    @Test
    fun winterCatalogCodesSwitchToTheAlternatePaletteAndOtherCodesSwitchBack() {
        Bento.init(Bento.Brand.SUNWEB)
        var palette: Foundations.Color? = null
        // palette is written on every recomposition of BentoTheme, so after the publication code
        // changes it holds the palette now in use.
        show { BentoTheme { palette = BentoTheme.foundationColor } }
        assertSame(SunwebFoundationColorsSun, palette)

        // The codes run in sequence, so each step changes from the previous palette. Lower-case
        // "wg" selects ski, "ZZ" goes back to sun, "DW" goes to ski again and null returns to sun.
        // This covers both directions and mixed case.
        for ((code, expected) in listOf(
            "wg" to SunwebFoundationColorsSki,
            "ZZ" to SunwebFoundationColorsSun,
            "DW" to SunwebFoundationColorsSki,
            null to SunwebFoundationColorsSun,
        )) {
            Bento.setThemeColorsByPublicationCode(code)
            // waitForIdle lets the recomposition triggered by the new code run before palette is
            // read.
            compose.waitForIdle()
            assertSame("code $code", expected, palette)
        }
    }

    /**
     * Lookup uses the exact string key. "heart-filled" returns the same vector as the heartFilled
     * property, a case difference gives null from the OrNull form, and the strict form throws for
     * an unknown key.
     */
    @Test
    fun iconsAreFoundByTheirExactKeyAndAnUnknownKeyFails() {
        var found: ImageVector? = null
        var heartFilled: ImageVector? = null
        var wrongCase: ImageVector? = null
        var failure: Throwable? = null
        show {
            BentoTheme {
                found = BentoTheme.materialIconFromStringOrNull("heart-filled")
                heartFilled = BentoTheme.materialIcon.heartFilled
                wrongCase = BentoTheme.materialIconFromStringOrNull("Heart-filled")
                // runCatching keeps the expected throw inside the composition, where escaping
                // would fail show before any assertion ran.
                failure = runCatching { BentoTheme.materialIconFromString("no-such-icon") }.exceptionOrNull()
            }
        }
        assertSame(heartFilled, found)
        assertNull(wrongCase)
        assertTrue(failure is android.content.res.Resources.NotFoundException)
    }

    @Test
    fun aDisabledCheckItemShowsTheDisabledIconWhetherCheckedOrNot() {
        var icons: List<ImageVector?> = emptyList()
        var expected: List<ImageVector> = emptyList()
        show {
            BentoTheme {
                // Only the disabled checkbox icon is replaced. The expectation shows that it wins
                // whatever checked is, while an enabled checked box still gets the default
                // checkboxChecked.
                val checkIcons = BtoCheckItemDefaults.icons(checkboxDisabledIcon = BentoTheme.materialIcon.cross)
                icons = listOf(
                    checkIcons.icons(BtoCheckItemCheckType.CHECK_BOX, checked = true, enabled = false),
                    checkIcons.icons(BtoCheckItemCheckType.CHECK_BOX, checked = false, enabled = false),
                    checkIcons.icons(BtoCheckItemCheckType.CHECK_BOX, checked = true, enabled = true),
                )
                expected = listOf(BentoTheme.materialIcon.cross, BentoTheme.materialIcon.cross, BentoTheme.materialIcon.checkboxChecked)
            }
        }
        // List equality compares element by element, so the order of the three cases must match
        // the expected list.
        assertEquals(expected, icons)
    }
}
