/*
 * Sets up one demo screen from a layout and configures each component in it by id. Three buttons
 * lead on from it: two nested activity subclasses that fill in a side menu and a bottom
 * navigation, and the image gallery, opened through its calling intent. Both nested activities
 * show PageFragment pages made by newInstance, which carries the title in the argument bundle. The
 * menu ids in the companion object are shared by both navigations and appear in the page titles.
 * The calendar controller is readable from outside, so a test can check the selection made through
 * the adapter.
 */
package com.welriria.uicommon.examples

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welriria.uicommon.R
import com.welriria.uicommon.mds.components.MDSButton
import com.welriria.uicommon.mds.components.MDSImageCard
import com.welriria.uicommon.mds.components.MDSImageCardSmall
import com.welriria.uicommon.mds.components.MDSNumericStepper
import com.welriria.uicommon.mds.components.bottomnavigation.BottomNavigationActivity
import com.welriria.uicommon.mds.components.bottomnavigation.BottomNavigationItem
import com.welriria.uicommon.mds.components.calendar.presenter.MdsCalendarController
import com.welriria.uicommon.mds.components.calendar.presenter.MonthAdapter
import com.welriria.uicommon.mds.components.calendar.presenter.RangeFlexibility
import com.welriria.uicommon.mds.components.calendar.presenter.SelectionType
import com.welriria.uicommon.mds.components.imagegallery.MDSImageGalleryActivity
import com.welriria.uicommon.mds.components.pulldowntorefresh.MDSPullDownToRefreshLayout
import com.welriria.uicommon.mds.components.pulldowntorefresh.PullDownToRefreshHeaderView
import com.welriria.uicommon.mds.components.sidemenu.SideMenuActivity
import com.welriria.uicommon.mds.components.sidemenu.SideMenuItem
import com.welriria.uicommon.mds.components.slideshow.MDSSlideShow
import java.time.LocalDate

/**
 * Example of the uicommon components that no screen of the app uses: card, container, collapse
 * view, image cards, stamp label, error view, slide show with page indicator, numeric stepper,
 * selectable cell button, calendar and pull-down-to-refresh header on one screen; its buttons open
 * the side menu and bottom navigation examples and the image gallery.
 */
class UiCommonExampleActivity : AppCompatActivity() {

    /**
     * The getter is public and the setter private, so tests can read the selection but only
     * onCreate assigns it; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var calendarController: MdsCalendarController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView, so the inflated views resolve their
        // attributes against this theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uicommon_example)

        findViewById<MDSPullDownToRefreshLayout>(R.id.examplePullDownToRefresh).apply {
            // No data is loaded on refresh: each refresh ends itself by posting onRefreshComplete
            // on this view, REFRESH_TIME (1000 ms) later.
            setCustomHeadview(PullDownToRefreshHeaderView(context))
            onRefreshListener = MDSPullDownToRefreshLayout.OnRefreshListener {
                postDelayed({ onRefreshComplete() }, REFRESH_TIME)
            }
        }

        findViewById<MDSNumericStepper>(R.id.exampleNumericStepper).apply {
            // The bounds are set before the value, so the start value 2 falls inside 1..9; the
            // value is set with triggerChangeListener = false.
            setMinimumAndMaximum(1, 9)
            setValue(2, triggerChangeListener = false)
        }
        findViewById<MDSImageCard>(R.id.exampleImageCard).setImageResource(R.drawable.m_image__placeholder)
        findViewById<MDSImageCardSmall>(R.id.exampleImageCardSmall).setImageResource(R.drawable.m_image__placeholder)

        findViewById<MDSSlideShow>(R.id.exampleSlideShow).apply {
            showLoading = false
            placeholderResId = R.drawable.m_image__placeholder
            imageUrls = listOf("", "", "")
        }

        val today = LocalDate.now()
        // The first selectable date and now are both today, and endDate is eleven months on.
        // plusMonths clamps to the last valid day, so a start on the 31st can end on a 30th. The
        // flexibility of NumDays(2) makes a tapped day d select d-2 to d+2, as the test checks.
        calendarController = MdsCalendarController(
            startDate = today,
            endDate = today.plusMonths(11),
            selectionType = SelectionType.RangeFlexibleDate(RangeFlexibility.NumDays(2)),
            now = today
        )
        // The adapter gets the controller, so a day click handled by the adapter changes the
        // controller's selected range.
        val calendarAdapter = MonthAdapter(this, calendarController)
        findViewById<ListView>(R.id.exampleCalendar).adapter = calendarAdapter

        findViewById<MDSButton>(R.id.exampleSideMenuButton).setOnClickListener {
            startActivity(Intent(this, SideMenuExample::class.java))
        }
        findViewById<MDSButton>(R.id.exampleBottomNavigationButton).setOnClickListener {
            startActivity(Intent(this, BottomNavigationExample::class.java))
        }
        findViewById<MDSButton>(R.id.exampleImageGalleryButton).setOnClickListener {
            // Takes a gallery id, the start index 1 and parallel lists of titles and image
            // addresses. The test expects page "2 / 3" titled "Slopes", so the index counts from
            // zero and the page count comes from the lists.
            startActivity(
                MDSImageGalleryActivity.getCallingIntent(
                    this, "example_gallery", 1, listOf("Lake", "Slopes", "Village"),
                    listOf("https://example.com/1.jpg", "https://example.com/2.jpg", "https://example.com/3.jpg")
                )
            )
        }
    }

    /** A side menu with three entries, each showing its own page. */
    class SideMenuExample : SideMenuActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme without an action bar is set before super.onCreate, as in the outer
            // activity.
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
            mdsNavigationBar.title = "MDSSideMenu"
            // The badge is set by id on the Tickets entry; that is the same MENU_TICKETS id the
            // item list uses.
            sideMenu.adapter.setBadgeVisibilityByMenuItemId(MENU_TICKETS, true)
        }

        /**
         * Home is shown first, which the test checks as "Side menu page 1".
         */
        override fun getDefaultMenuItemId() = MENU_HOME

        /**
         * The list order is the row order: the test clicks the second row to reach Tickets.
         */
        override fun buildSideMenuItems() = listOf(
            SideMenuItem(MENU_HOME, "Home", R.drawable.m_icon__refresh),
            SideMenuItem(MENU_TICKETS, "Tickets", R.drawable.m_icon__plus),
            SideMenuItem(MENU_HELP, "Help", R.drawable.m_icon__face_sad)
        )

        /**
         * Builds a new page each time, titled with the id; Tickets (id 2) gives "Side menu page
         * 2".
         */
        override fun provideFragment(menuItemId: Int): Fragment = PageFragment.newInstance("Side menu page $menuItemId")
    }

    /** A bottom navigation with three tabs, each showing its own page. */
    class BottomNavigationExample : BottomNavigationActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
            // The test checks this as isBadgeVisible(1): tab position 1, the second tab in
            // buildMainMenu, is MENU_TICKETS (id 2).
            setBadgeVisibility(MENU_TICKETS, true)
        }

        override fun buildMainMenu(context: Context) = listOf(
            BottomMenuItem(MENU_HOME, BottomNavigationItem("Home", R.drawable.m_icon__refresh)),
            BottomMenuItem(MENU_TICKETS, BottomNavigationItem("Tickets", R.drawable.m_icon__plus)),
            BottomMenuItem(MENU_HELP, BottomNavigationItem("Help", R.drawable.m_icon__face_sad))
        )

        override fun getDefaultMenuItemId() = MENU_HOME

        /**
         * The third tab, Help (id 3), gives "Bottom navigation page 3"; the test finds it under
         * the tag MENU_DRAWER_TAG_3.
         */
        override fun provideFragment(menuItemId: Int): Fragment = PageFragment.newInstance("Bottom navigation page $menuItemId")
    }

    /** A page that only shows its title. */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                // requireArguments throws if the fragment was created without newInstance, so
                // newInstance is the only way to build a page.
                text = requireArguments().getString(ARGUMENT_TITLE)
                setTextAppearance(R.style.AppTheme_Material_Text_Heading_Large)
            }

        companion object {
            private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"

            /**
             * The title travels in the argument bundle rather than a constructor parameter, so a
             * fragment that the fragment manager recreates through the no-argument constructor
             * still has it.
             */
            fun newInstance(title: String) = PageFragment().apply {
                arguments = Bundle().apply { putString(ARGUMENT_TITLE, title) }
            }
        }
    }

    companion object {
        /**
         * The ids start at 1, are shared by both navigation examples, and show up in the page
         * titles.
         */
        const val MENU_HOME = 1
        const val MENU_TICKETS = 2
        const val MENU_HELP = 3
        /**
         * Delay in milliseconds before a pull-to-refresh ends.
         */
        private const val REFRESH_TIME = 1000L
    }
}
