/*
 * Opens BtoImageGalleryActivity through its calling intent with three images. The tests check the
 * starting page, the caption and the "n / total" counter as swipes move between pages, and that
 * the close button finishes the activity. launch builds the intent, drives the activity to resumed
 * with Robolectric and waits for the composition before any node query.
 */
package com.welriria.bento

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import com.welriria.bento.components.imagegallery.BtoImageGalleryActivity
import com.welriria.bento.components.imagegallery.BtoImageGalleryItem
import com.welriria.uicommon.UiCommonTestApplication
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = UiCommonTestApplication::class)
class BtoImageGalleryActivityTest {

    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Captions are matched as text, so the first two items can be found by "Pool" and "Beach". The
     * third has no caption.
     */
    private val items = listOf(
        BtoImageGalleryItem("https://gallery.example/pool.jpg", "Pool"),
        BtoImageGalleryItem("https://gallery.example/beach.jpg", "Beach"),
        BtoImageGalleryItem("https://gallery.example/room.jpg", null),
    )

    /**
     * Only the selected position varies between tests, while the title and the three items stay
     * fixed.
     */
    private fun launch(selected: Int): BtoImageGalleryActivity {
        val intent = BtoImageGalleryActivity.getCallingIntent(
            ApplicationProvider.getApplicationContext(), title = "Gallery", selectedPosition = selected, images = items,
        )
        return Robolectric.buildActivity(BtoImageGalleryActivity::class.java, intent).setup().get()
            .also { compose.waitForIdle() }
    }

    @Test
    fun opensAtTheGivenImageAndSwipesBetweenImages() {
        launch(selected = 1)
        compose.onNodeWithText("Beach").assertExists()
        // The counter is one-based while selectedPosition is zero-based, so position 1 shows "2 /
        // 3".
        compose.onNodeWithText("2 / 3").assertExists()

        // A left swipe moves forward, from 2 / 3 to 3 / 3. The two right swipes below then go back
        // to the first page.
        compose.onRoot().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        compose.onNodeWithText("3 / 3").assertExists()

        compose.onRoot().performTouchInput { swipeRight() }
        compose.onRoot().performTouchInput { swipeRight() }
        compose.waitForIdle()
        compose.onNodeWithText("Pool").assertExists()
        compose.onNodeWithText("1 / 3").assertExists()
    }

    @Test
    fun closeButtonFinishesTheGallery() {
        val activity = launch(selected = 0)
        // The close button is the first clickable node: the header comes before the footer arrows.
        compose.onAllNodes(hasClickAction())[0].performClick()
        // isFinishing is true once the activity has called finish.
        assertTrue(activity.isFinishing)
    }
}
