/*
 * Robolectric tests that build the MDS button views on an AppTheme-wrapped context, either in code
 * or from attribute sets made with Robolectric.buildAttributeSet. They check the views' public
 * flags and properties, the visibility of child views looked up by id, the colours a ColorScheme
 * puts on the background, and the calls made to a check-change listener.
 */
package com.welriria.uicommon

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welriria.uicommon.internal.ColorScheme
import com.welriria.uicommon.mds.components.MDSButton
import com.welriria.uicommon.mds.components.MDSCellButton
import com.welriria.uicommon.mds.components.MDSSelectableCardButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MDSButtonsTest {

    /**
     * Every view is built on this themed context so that the theme's styles and colour schemes
     * resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun buttonShowsEitherItsIconOrItsLoading() {
        val button = MDSButton(context)
        // The loading indicator and the icon are exclusive: showing one hides the other.
        button.showLoading()
        assertTrue(button.isLoadingVisible)
        assertFalse(button.isIconVisible)

        button.showIcon()
        assertTrue(button.isIconVisible)
        assertFalse(button.isLoadingVisible)

        // From XML, with both flags set the icon wins.
        val fromXml = MDSButton(
            context,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.loadingVisible, "true")
                .addAttribute(R.attr.iconVisible, "true")
                .addAttribute(R.attr.text, "@string/generic_got_it")
                .addAttribute(R.attr.mdsColorScheme, "@style/AppTheme.ColorScheme.Brand.Primary.Main")
                .build()
        )
        assertTrue(fromXml.isIconVisible)
        assertFalse(fromXml.isLoadingVisible)
        // A text attribute given as a string reference resolves to that string.
        assertEquals(context.getString(R.string.generic_got_it), fromXml.text.toString())
    }

    @Test
    fun buttonWithoutATextEllipsizeReadsNone() {
        // With no ellipsize set, the property reads null.
        assertNull(MDSButton(context).ellipsize)
    }

    @Test
    fun colorSchemeColoursTheButtonForItsStates() {
        val button = MDSButton(context)
        val scheme = ColorScheme.createColorScheme(context, R.style.AppTheme_ColorScheme_Brand_Primary_Main)
        button.setColorScheme(scheme)

        // The background is a GradientDrawable whose colour is a state list; the `!!` fails the
        // test if the drawable has no colour list.
        val background = (button.background as GradientDrawable).color!!
        assertEquals(scheme.background, background.defaultColor)
        // Pressed maps to darkHighlighted and focused to lightHighlighted; 0 is what
        // getColorForState returns when no state matches.
        assertEquals(scheme.darkHighlighted, background.getColorForState(intArrayOf(android.R.attr.state_pressed), 0))
        assertEquals(scheme.lightHighlighted, background.getColorForState(intArrayOf(android.R.attr.state_focused), 0))
    }

    @Test
    fun cellButtonHidesABlankSubtitleAndSwitchesItsLeftSlot() {
        val cell = MDSCellButton(context)
        val subtitle = cell.findViewById<View>(R.id.subtitleText)
        val leftIcon = cell.findViewById<View>(R.id.leftIconImage)

        // A subtitle of only spaces counts as blank and hides its view.
        cell.subtitle = "  "
        assertEquals(View.GONE, subtitle.visibility)
        cell.subtitle = "2 adults"
        assertEquals(View.VISIBLE, subtitle.visibility)

        // Setting an icon resource switches the left slot to ICON and shows the icon.
        cell.setLeftIconImageResource(R.drawable.m_icon__refresh)
        assertEquals(MDSCellButton.LeftItemType.ICON, cell.leftItemType)
        assertEquals(View.VISIBLE, leftIcon.visibility)

        // A custom view takes the slot: the icon hides and leftViewLayout shows.
        cell.addLeftCustomView(View(context))
        assertEquals(MDSCellButton.LeftItemType.CUSTOM_VIEW, cell.leftItemType)
        assertEquals(View.GONE, leftIcon.visibility)
        assertEquals(View.VISIBLE, cell.leftViewLayout.visibility)

        cell.removeLeftCustomViews()
        // Removing the custom views hides their container again.
        assertEquals(View.GONE, cell.leftViewLayout.visibility)
    }

    /**
     * A cell built from XML with only a title, and no background colour attributes, must throw
     * IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException::class)
    fun cellButtonFromXmlNeedsItsBackgroundColours() {
        MDSCellButton(context, Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Pay").build())
    }

    @Test
    fun selectableCardButtonTogglesOnTapReportsTheCardAndKeepsItsTextColours() {
        val card = MDSSelectableCardButton(
            context,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "iDEAL")
                .addAttribute(R.attr.titleColor, "#FFFF0000")
                .addAttribute(R.attr.compoundButtonStyle, "@style/AppTheme.Component.MDSCompoundButton.Check")
                .build()
        )
        // Each listener call is recorded, so the test can check both how many calls were made and
        // their arguments.
        val reports = mutableListOf<Pair<MDSSelectableCardButton, Boolean>>()
        card.setOnCheckedChangeListener(object : MDSSelectableCardButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: MDSSelectableCardButton, isChecked: Boolean) {
                reports += view to isChecked
            }
        })

        // A tap on the inner layout moves the card from unchecked to checked and reports exactly
        // once, with the card itself as the view.
        card.findViewById<View>(R.id.selectableCardButtonLayout).performClick()
        assertTrue(card.isChecked)
        assertSame(card, reports.single().first)
        assertTrue(reports.single().second)

        card.isEnabled = false
        // Disabling the card dims its layout to alpha 0.5 and disables its compound button.
        assertEquals(0.5f, card.findViewById<View>(R.id.selectableCardButtonLayout).alpha)
        assertFalse(card.findViewById<View>(R.id.compoundButton).isEnabled)

        // The colours given by attribute and setter stay when the corners change.
        card.setSubtitleColor(Color.BLUE)
        card.cornerRadius = 20f
        // "#FFFF0000" is opaque red, equal to Color.RED, so the title keeps its attribute colour
        // after the corner change, just as the subtitle keeps its setter colour.
        assertEquals(Color.RED, card.findViewById<TextView>(R.id.titleText).currentTextColor)
        assertEquals(Color.BLUE, card.findViewById<TextView>(R.id.subtitleText).currentTextColor)
    }
}
