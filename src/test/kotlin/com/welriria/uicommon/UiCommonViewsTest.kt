/*
 * Exercises shared views and screens under Robolectric. Plain views come from a themed context and
 * are checked through the visibility of child views found by id. Dialogs and hosted fragments need
 * a real activity, which Robolectric.buildActivity builds and resumes. Clicks that post work to
 * the main looper are followed by idleMainLooper before their results are read.
 */
package com.welriria.uicommon

import android.content.DialogInterface
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welriria.uicommon.internal.LoadingView
import com.welriria.uicommon.internal.RateReminder
import com.welriria.uicommon.mds.components.MDSEditTextButton
import com.welriria.uicommon.mds.components.MDSOneFragmentActivity
import com.welriria.uicommon.mds.components.bottomsheet.MDSBottomSheetList
import com.welriria.uicommon.mds.components.sidemenu.SideMenuAdapter
import com.welriria.uicommon.mds.components.sidemenu.SideMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = UiCommonTestApplication::class)
class UiCommonViewsTest {

    /**
     * Views made without an activity inflate through this wrapper, so AppTheme's attributes
     * resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun loadingViewShowsOneStateAtATimeAndRetriesOnlyFromTheTapToRefreshError() {
        val loading = LoadingView(context)
        // Any layout serves as content here, and its titleText is looked up inside the content
        // container at the end.
        loading.setContentView(R.layout.view_mds_banner)
        val content = loading.findViewById<View>(R.id.loadingContentContainer)
        val spinner = loading.findViewById<View>(R.id.loadingLayout)
        val error = loading.findViewById<View>(R.id.loadingErrorView)
        var retries = 0
        loading.setErrorClickListener { retries++ }

        loading.showLoadingNoAnimation()
        // Visibilities are listed in the order content, spinner, error; while loading, only the
        // spinner shows.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(content, spinner, error).map { it.visibility })

        loading.setErrorText("No connection")
        // The text set before showError becomes the error title, and this error takes taps.
        loading.showError(RuntimeException("offline"))
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(content, spinner, error).map { it.visibility })
        assertEquals("No connection", loading.findViewById<TextView>(R.id.errorViewTitleText).text.toString())
        loading.findViewById<View>(R.id.errorViewContainerLayout).performClick()
        assertEquals(1, retries)

        // After the default error, a tap on the same container no longer reaches the listener, so
        // the count stays at 1.
        loading.showDefaultErrorNoAnimation()
        loading.findViewById<View>(R.id.errorViewContainerLayout).performClick()
        assertEquals(1, retries)

        loading.showContent()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(content, spinner, error).map { it.visibility })
        assertTrue(content.findViewById<View>(R.id.titleText) != null)
    }

    @Test
    fun simpleViewAdapterRebuildsItsRowsAndSideMenuBadgesFollowTheirItem() {
        val parent = LinearLayout(context)
        val adapter = SideMenuAdapter()
        adapter.setParentViewGroup(parent)
        val home = SideMenuItem(1, "Home", R.drawable.m_icon__refresh)
        val tickets = SideMenuItem(2, "Tickets", R.drawable.m_icon__plus)
        val help = SideMenuItem(3, "Help", R.drawable.m_icon__face_sad)
        adapter.setValues(listOf(home, tickets, help))
        // The badge is keyed by menu item id, and id 2 is Tickets, the second row.
        adapter.setBadgeVisibilityByMenuItemId(2, true)

        fun titles() = (0 until parent.childCount).map { parent.getChildAt(it).findViewById<TextView>(R.id.titleText).text.toString() }
        fun badges() = (0 until parent.childCount).map { parent.getChildAt(it).findViewById<View>(R.id.badgeCircleView).visibility == View.VISIBLE }
        assertEquals(listOf("Home", "Tickets", "Help"), titles())
        assertEquals(listOf(false, true, false), badges())

        // After Home is dropped, Tickets moves to row 0 and its badge moves with it, giving [true,
        // false].
        adapter.setValues(listOf(tickets, help))
        assertEquals(listOf("Tickets", "Help"), titles())
        assertEquals(listOf(true, false), badges())

        val clicked = mutableListOf<SideMenuItem>()
        adapter.clickListener = { _, item -> clicked += item }
        parent.getChildAt(1).performClick()
        assertEquals(listOf(help), clicked)
        // An unknown id selects no row.
        adapter.setSelectedByMenuItemId(42)
        assertFalse((0 until parent.childCount).any { parent.getChildAt(it).isSelected })
    }

    @Test
    fun editTextButtonSwapsPlaceholderAndTextAndClearsIt() {
        val button = MDSEditTextButton(context)
        val title = button.findViewById<View>(R.id.titleText)
        val placeholder = button.findViewById<View>(R.id.placeholderText)
        val clear = button.findViewById<View>(R.id.clearIconImage)
        var cleared = 0
        button.setOnTextClearedListener { cleared++ }
        button.placeholder = "Date of birth"
        // The clear icon is switched on, yet it stays hidden while the text is empty.
        button.isClearIconVisible = true

        button.text = ""
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertEquals(View.GONE, clear.visibility)

        button.text = "17-05-1990"
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.GONE, placeholder.visibility)
        assertEquals(View.VISIBLE, clear.visibility)

        // Clearing empties the text, brings back the placeholder and calls the cleared listener
        // once.
        clear.performClick()
        assertEquals("", button.text.toString())
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertEquals(1, cleared)
    }

    @Test
    fun rateReminderAsksFromTheTenthRunUntilRatedOrDeclined() {
        // Dialogs need an activity window, so a themed TestHostActivity is created and resumed.
        val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        // Each run makes a new RateReminder on the same activity, so the count has to persist
        // between instances.
        fun run() = RateReminder(activity).appExecuted()
        fun latest() = ShadowDialog.getLatestDialog() as AlertDialog?

        repeat(RateReminder.RUNS_BEFORE_REMINDER - 1) { run() }
        // One run short of RUNS_BEFORE_REMINDER, no dialog has been shown yet.
        assertNull(latest())

        run()
        val first = latest()!!
        assertTrue(first.isShowing)
        // "Later" starts counting again.
        first.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Without this idle, the count would be read before the Later listener has run.
        idleMainLooper()
        assertEquals(0, RateReminder(activity).executionCount)

        // After the reset, a full RUNS_BEFORE_REMINDER runs are needed before the second dialog
        // appears.
        repeat(RateReminder.RUNS_BEFORE_REMINDER) { run() }
        val second = latest()!!
        assertTrue(second !== first)
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMainLooper()
        // Rating starts a VIEW intent whose data ends with id= followed by this app's package
        // name.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=${activity.packageName}"))

        // Once the app is rated, a further run shows nothing new: the latest dialog is still the
        // second, and the reminder reads as disabled.
        run()
        assertSame(second, latest())
        assertTrue(RateReminder(activity).isDisabled)
    }

    @Test
    fun bottomSheetListShowsTheAdaptersItems() {
        val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        val items = listOf("1 day", "3 days", "6 days")
        // A three-row adapter of TextViews; the sheet must keep this exact adapter and create a
        // row for each item.
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
            }

            override fun getItemCount() = items.size
        }

        val sheet = MDSBottomSheetList(activity, adapter).apply { show() }
        idleMainLooper()

        assertTrue(sheet.isShowing)
        assertSame(adapter, sheet.recyclerView.adapter)
        // The list is measured 400 px wide with unbounded height and laid out at 400 by 1000, so
        // there is room for all three rows and childCount can reach 3.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        sheet.recyclerView.layout(0, 0, 400, 1000)
        assertEquals(3, sheet.recyclerView.childCount)
    }

    /**
     * Sets the no-action-bar theme before super.onCreate builds the views, and hosts a plain
     * Fragment.
     */
    internal class OneFragmentHost : MDSOneFragmentActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun getFragmentInstance(intent: Intent): Fragment = Fragment()
    }

    @Test
    fun oneFragmentActivityHostsItsFragmentOnceAcrossRecreation() {
        val controller = Robolectric.buildActivity(OneFragmentHost::class.java).setup()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
        val navigationBarContainer = controller.get().findViewById<ViewGroup>(R.id.mdsNavigationBarContainer)
        assertEquals(View.VISIBLE, navigationBarContainer.visibility)
        assertEquals(1, navigationBarContainer.childCount)

        // recreate() destroys the activity and builds a new one from its saved state; still having
        // one fragment means the restored fragment is not joined by a new one.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
    }
}
