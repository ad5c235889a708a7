/*
 * Runs the uicommon example end to end under Robolectric, with native graphics on a 411 by 891 dp
 * screen. It starts the main activity and drives the calendar. Then it follows each button by
 * taking the recorded intent and building the target activity from it. After each start or click
 * it idles the main looper before asserting. render measures and draws a view into a bitmap at its
 * full content height, and save writes that bitmap as a PNG and rejects near-empty files.
 */
package com.welriria.uicommon.examples

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.welriria.uicommon.R
import com.welriria.uicommon.UiCommonTestApplication
import com.welriria.uicommon.idleMainLooper
import com.welriria.uicommon.mds.components.bottomnavigation.MDSBottomNavigation
import com.welriria.uicommon.mds.components.calendar.presenter.MonthAdapter
import com.welriria.uicommon.mds.components.calendar.view.MonthView
import com.welriria.uicommon.mds.components.imagegallery.MDSImageGalleryActivity
import com.welriria.uicommon.mds.components.sidemenu.MDSSideMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs the uicommon example and saves screenshots of it under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UiCommonTestApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiCommonExampleTest {

    @Test
    fun showsTheComponentsAndOpensTheOtherExamples() {
        val activity = Robolectric.buildActivity(UiCommonExampleActivity::class.java).setup().get()
        // Called after each activity start or click, so work posted to the main looper has run
        // before the checks.
        idleMainLooper()

        // A tapped day in the calendar selects it with two flexible days either side.
        val calendar = activity.findViewById<ListView>(R.id.exampleCalendar)
        val adapter = calendar.adapter as MonthAdapter
        // Ten days after the first selectable date: if that date is the 1st, the day is the 11th,
        // and the expected range is the 9th to the 13th.
        val day = activity.calendarController.startDate.plusDays(10)
        // The first ListView child serves as the month view; the click goes through the adapter,
        // as a tap would.
        adapter.onDayClick(calendar.getChildAt(0) as MonthView, day)
        assertEquals(day.minusDays(2), activity.calendarController.selectedRange.start)
        assertEquals(day.plusDays(2), activity.calendarController.selectedRange.end)
        // The first drawing starts the range reveal animation, which then runs to its end.
        val content = activity.findViewById<View>(R.id.exampleContent)
        render(content)
        // Moves the looper clock one second on, so the reveal animation started by the first
        // drawing has finished before the saved render.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        save(content, "uicommon-example.png")

        activity.findViewById<View>(R.id.exampleImageGalleryButton).performClick()
        // Robolectric only records the started intent, so the target activity is built from that
        // intent by hand.
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(MDSImageGalleryActivity::class.java.name, gallery.component!!.className)
        val galleryActivity = Robolectric.buildActivity(MDSImageGalleryActivity::class.java, gallery).setup().get()
        idleMainLooper()
        // Start index 1 shows as "2 / 3" with the second title.
        assertEquals("2 / 3", galleryActivity.findViewById<TextView>(R.id.currentPageText).text.toString())
        assertEquals("Slopes", galleryActivity.findViewById<TextView>(R.id.titleText).text.toString())

        activity.findViewById<View>(R.id.exampleSideMenuButton).performClick()
        val sideMenuIntent = shadowOf(activity).nextStartedActivity
        val sideMenu = Robolectric.buildActivity(UiCommonExampleActivity.SideMenuExample::class.java, sideMenuIntent).setup().get()
        idleMainLooper()
        assertEquals("Side menu page 1", (sideMenu.supportFragmentManager.fragments.single().view as TextView).text.toString())
        // Picking "Tickets" shows its page and keeps the first one, hidden.
        val items = (sideMenu.findViewById<MDSSideMenu>(R.id.sideMenu).getChildAt(0) as android.view.ViewGroup).getChildAt(1) as android.view.ViewGroup
        items.getChildAt(1).performClick()
        idleMainLooper()
        assertEquals(2, sideMenu.supportFragmentManager.fragments.size)
        // Tags are "MENU_DRAWER_TAG_" plus the menu id; the Home page stays added but hidden after
        // the switch.
        assertTrue(sideMenu.supportFragmentManager.findFragmentByTag("MENU_DRAWER_TAG_1")!!.isHidden)
        // Opened without animation, so the screenshot shows the drawer fully open.
        sideMenu.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout).openDrawer(android.view.Gravity.START, false)
        idleMainLooper()
        save(sideMenu.window.decorView, "uicommon-side-menu.png")

        activity.findViewById<View>(R.id.exampleBottomNavigationButton).performClick()
        val bottomIntent = shadowOf(activity).nextStartedActivity
        val bottom = Robolectric.buildActivity(UiCommonExampleActivity.BottomNavigationExample::class.java, bottomIntent).setup().get()
        idleMainLooper()
        val tabs = bottom.findViewById<MDSBottomNavigation>(R.id.bottomNavigation)
        // Tab position 1 is Tickets, whose badge the example turns on.
        assertTrue(tabs.isBadgeVisible(1))
        tabs.getChildAt(2).findViewById<View>(R.id.tabLayout).performClick()
        idleMainLooper()
        // currentItem counts from zero, so the third tab, Help with id 3, is item 2.
        assertEquals(2, tabs.currentItem)
        assertEquals("Bottom navigation page 3", (bottom.supportFragmentManager.findFragmentByTag("MENU_DRAWER_TAG_3")!!.view as TextView).text.toString())
        save(bottom.window.decorView, "uicommon-bottom-navigation.png")
    }

    /** Lays the view out at its full height and draws it. */
    private fun render(view: View): Bitmap {
        // Falls back to 1080 px when the view has not been laid out yet.
        val width = if (view.width > 0) view.width else 1080
        // A detached or root view keeps its current height. Any other view is measured with an
        // UNSPECIFIED height, so it takes its full content height, which may be taller than the
        // screen.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            if (view.parent == null || view === view.rootView) View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laid out at its current left and top with the measured size, so the drawing covers all
        // of the content.
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves what the view draws at its full height as a PNG. */
    private fun save(view: View, name: String) {
        val bitmap = render(view)
        val file = File("target/screenshots", name).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A PNG under 1000 bytes counts as a blank screenshot.
        assertTrue("blank screenshot $name", file.length() > 1000)
    }
}
