/*
 * Exercises the alert dialog under Robolectric: a host activity is built, an alert is opened
 * through the static show call with a tag and an AlertConfig, the looper is idled, and the
 * dialog's views are read. The host implements the alert's listener, so taps are expected back on
 * the activity as tag and button id pairs, even after recreation.
 */
package com.welriria.uicommon

import android.view.View
import android.widget.TextView
import com.welriria.uicommon.mds.components.MDSAlert
import com.welriria.uicommon.mds.components.MDSAlert.AlertButtonConfig
import com.welriria.uicommon.mds.components.MDSAlert.AlertConfig
import com.welriria.uicommon.mds.components.MDSButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MDSAlertTest {

    /**
     * Collects every reported click so a test can check both the tag the alert was shown with and
     * the id of the tapped button.
     */
    class Host : TestHostActivity(), MDSAlert.AlertListener {
        val clicks = mutableListOf<Pair<String?, Int>>()
        override fun onAlertButtonClick(tag: String?, buttonId: Int) {
            clicks += tag to buttonId
        }
    }

    /**
     * Proceed is listed before Cancel so the first test can show that list order does not decide
     * the two-button slots.
     */
    private val twoButtons = AlertConfig(
        title = "Remove booking?",
        message = "It disappears from your account.",
        buttonConfigs = listOf(AlertButtonConfig.Proceed(id = 1, text = "Remove"), AlertButtonConfig.Cancel(id = 2))
    )

    @Test
    fun showsConfigurationAndReportsTheTappedButtonToTheHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val alert = MDSAlert.show("remove", host.supportFragmentManager, twoButtons)
        idleMainLooper()

        // requireDialog throws until the fragment has created its dialog, which is why the looper
        // is idled first.
        val dialog = alert.requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Remove booking?", dialog.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("It disappears from your account.", dialog.findViewById<TextView>(R.id.messageText).text.toString())
        // The cancel button is listed second but always takes the left slot.
        val left = dialog.findViewById<MDSButton>(R.id.leftButton)
        val right = dialog.findViewById<MDSButton>(R.id.rightButton)
        // Cancel was built without text, so it is expected to fall back to the generic cancel
        // string.
        assertEquals(host.getString(R.string.generic_cancel), left.text.toString())
        assertEquals("Remove", right.text.toString())

        right.performClick()
        idleMainLooper()

        // Id 1 is the Proceed button's id, so the right slot holds Proceed; the same tap also
        // closes the dialog.
        assertEquals(listOf<Pair<String?, Int>>("remove" to 1), host.clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun survivesRecreationThroughItsParcelableConfiguration() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        MDSAlert.show("remove", controller.get().supportFragmentManager, twoButtons)
        idleMainLooper()

        // Recreation builds a new Host, so the alert and its configuration have to come back from
        // saved state.
        controller.recreate()
        idleMainLooper()

        val restored = controller.get().supportFragmentManager.findFragmentByTag("remove") as MDSAlert
        val dialog = restored.requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Remove booking?", dialog.findViewById<TextView>(R.id.titleText).text.toString())
        dialog.findViewById<MDSButton>(R.id.rightButton).performClick()
        // No idling follows the click, so the report must reach the recreated host's list
        // synchronously.
        assertEquals(listOf<Pair<String?, Int>>("remove" to 1), controller.get().clicks)
    }

    @Test
    fun threeButtonsAreStackedAndTheirOrderKept() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val config = AlertConfig(
            message = "Choose",
            buttonConfigs = listOf(
                AlertButtonConfig.Understood(id = 1),
                AlertButtonConfig.Cancel(id = 2, text = "No"),
                AlertButtonConfig.Proceed(id = 3, text = "Yes")
            )
        )
        val dialog = MDSAlert.show("choose", host.supportFragmentManager, config).also { idleMainLooper() }.requireDialog()

        // With three buttons the side-by-side row is hidden in favour of the vertical stack; the
        // title is hidden because none was given.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.twoButtonsContainerView).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.titleText).visibility)
        val stack = dialog.findViewById<android.view.ViewGroup>(R.id.multipleButtonsContainerView)
        val texts = (0 until stack.childCount).map { (stack.getChildAt(it) as MDSButton).text.toString() }
        assertEquals(listOf(host.getString(R.string.generic_got_it), "No", "Yes"), texts)
    }

    @Test
    fun anAlertWithoutButtonsStaysCancelableEvenIfAskedNotToBe() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val noButtons = MDSAlert.show("info", host.supportFragmentManager, AlertConfig(message = "Info", buttonConfigs = emptyList(), isCancelable = false))
        val oneButton = MDSAlert.show(
            "ok", host.supportFragmentManager,
            AlertConfig(message = "Info", buttonConfigs = listOf(AlertButtonConfig.Understood(1)), isCancelable = false)
        )
        idleMainLooper()

        // A dialog without buttons ignores the false flag, while the one-button dialog keeps it.
        assertTrue(noButtons.isCancelable)
        assertFalse(oneButton.isCancelable)
    }
}
