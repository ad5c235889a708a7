/*
 * Robolectric tests that drive the summer booking's destination screens through the UI and check
 * what their view models load. Each test opens a screen from a booking or Home activity with
 * pressAndOpen, takes that screen's view model with model, and waits with await until its state
 * reaches Success before it asserts on the data. One test first edits the catalog configurations
 * held in BackendStandIn.store and reloads them through the app's ConfigurationsManager, so that
 * the screen opens under the changed settings. close runs after every test, so no screen carries
 * over into the next one.
 */
package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.LoginPartTestSupport
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.idleUntil
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.home
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.myBooking
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.pressAndOpen
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.presentation.activities.AccommodationDetailActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.AllFacilitiesActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.DestinationInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.ExcursionsActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AccommodationDetailViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AllFacilitiesViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.DestinationInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import standin.backend.str
import standin.backend.BackendStandIn
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The summer booking's destination, from Home and its overview: its info, the excursions there and the hotel with all its facilities. */
@RunWith(RobolectricTestRunner::class)
class DestinationJobsTest {

    /**
     * Runs after each test, so activities left open by one test cannot affect the next.
     */
    @After
    fun close() = LoginPartTestSupport.closeScreens()

    @Test
    fun destinationInfoShowsTheHotelsCityRegionAndCountry() {
        // The screen opens from the booking's overview by its Destination label. The view model is
        // taken from that activity, so it is the one behind the shown screen.
        val model = pressAndOpen<DestinationInfoActivity>(myBooking(SUMMER), "Destination").model<DestinationInfoViewModel>()
        val info = await<DestinationInfoViewModel.State.Success>(model.state).destinationInfo
        // The names are compared as one list in the order country, region, city, so a mismatch
        // shows all three at once. A missing name shows up as a null in the list.
        assertEquals(listOf("Spanje", "Costa Brava", "Lloret de Mar"), listOf(info.country?.name, info.region?.name, info.city?.name))
    }

    @Test
    fun destinationInfoOfACatalogShowingNoCityRegionOrCountryStaysOpen() {
        // The overview is opened before the configuration change, so it is built under the
        // original settings. Only the destination screen opened afterwards loads under the edited
        // ones.
        val overview = myBooking(SUMMER)
        // Each configuration value in the store is flattened into its array's objects. Each
        // catalog object whose publicationCode matches gets its city, region and country flags set
        // to the string false, and the stored JSON is changed in place.
        BackendStandIn.store.configurations.entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
            .filter { it.str("catalog.publicationCode") == "JRNLNL" }
            .forEach { catalog -> listOf("city", "region", "country").forEach { catalog.addProperty("bookings.destination.$it.enabled", "false") } }
        // The manager comes from the application's Kodein container by its tag, so the update
        // below acts on the instance the app itself uses.
        val manager: ConfigurationsManager = (app as DIAware).di.direct.instance("DI_CONFIGURATIONS_MANAGER")
        // Pulls the edited configurations into the app. check fails the test at once when the
        // first value of the returned pair is false, so the rest never runs against the old
        // settings.
        check(runBlocking { manager.updateConfigurations() }.first)
        val screen = pressAndOpen<DestinationInfoActivity>(overview, "Destination")
        val info = await<DestinationInfoViewModel.State.Success>(screen.model<DestinationInfoViewModel>().state).destinationInfo
        // The elvis chain is null only when city, region and country are all null.
        assertEquals(null, info.city ?: info.region ?: info.country)
        // Its frames are drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After the main looper has run 500 ms of queued work, isFinishing would be true if the
        // screen had closed itself while drawing the empty fields.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun excursionsOfTheHotelAreListed() {
        // Home's excursions carousel, once it has loaded the hotel's excursions
        val home = home(SUMMER)
        // Home's carousel view model is looked up under its class's canonical name with the SUMMER
        // number appended, so the key is built the same way here.
        val key = ExcursionsViewModel::class.java.canonicalName!! + SUMMER
        // Waits until Home has created that view model. Without this wait, ViewModelProvider below
        // could create a new instance instead of returning Home's.
        idleUntil { key in home.viewModelStore.keys() }
        await<ExcursionsViewModel.State.Success>(ViewModelProvider(home)[key, ExcursionsViewModel::class.java].state)
        // See all is pressed only once the carousel's state has reached Success.
        val model = pressAndOpen<ExcursionsActivity>(home, "See all").model<ExcursionsViewModel>()
        val excursions = await<ExcursionsViewModel.State.Success>(model.state).currentExcursion
        // Order counts: the names must come back in exactly this sequence.
        assertEquals(listOf("Boottocht Costa Brava", "Barcelona stadstour"), excursions.excursions.map { it.name })
    }

    @Test
    fun accommodationDetailOpensAllFacilities() {
        // The accommodation screen is opened from the overview, and the facilities screen is
        // opened from it below.
        val screen = pressAndOpen<AccommodationDetailActivity>(myBooking(SUMMER), "Accommodation")
        val hotel = await<AccommodationDetailViewModel.State.Success>(screen.model<AccommodationDetailViewModel>().state).currentAccommodation
        assertEquals("Hotel Mar Azul", hotel.name)

        // This press happens on the accommodation screen, not on the overview.
        val facilities = pressAndOpen<AllFacilitiesActivity>(screen, "All facilities").model<AllFacilitiesViewModel>()
        val accommodation = await<AllFacilitiesViewModel.State.Success>(facilities.state).accommodation
        // facilities is a list of groups. flatMap joins each group's getFacilities into one list
        // in group order, and !! fails the test when the list is null.
        assertEquals(listOf("Zwembad", "Wifi", "Restaurant", "Bar", "Airco", "Balkon", "Kluisje"),
            accommodation.facilities!!.flatMap { it.getFacilities() })
    }
}
