package com.alsavex.myportal.modules.bookings

import com.alsavex.myportal.modules.bookings.BookingsTestSupport.SUMMER
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.app
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.await
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.model
import com.alsavex.myportal.modules.bookings.BookingsTestSupport.startLoggedIn
import com.alsavex.myportal.modules.bookings.presentation.activities.AccommodationDetailActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.AllFacilitiesActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.DestinationInfoActivity
import com.alsavex.myportal.modules.bookings.presentation.activities.ExcursionsActivity
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AccommodationDetailViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AllFacilitiesViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.DestinationInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The summer booking's destination: its info, the excursions there and the hotel with all its facilities. */
@RunWith(RobolectricTestRunner::class)
class DestinationJobsTest {

    @Before
    fun start() = startLoggedIn()

    @Test
    fun destinationInfoShowsTheHotelsCityRegionAndCountry() {
        val intent = DestinationInfoActivity.getCallingIntent(app, SUMMER, "JRNLNL")
        val model = Robolectric.buildActivity(DestinationInfoActivity::class.java, intent).setup().get().model<DestinationInfoViewModel>()
        val info = await<DestinationInfoViewModel.State.Success>(model.state).destinationInfo
        assertEquals(listOf("Spanje", "Costa Brava", "Lloret de Mar"), listOf(info.country?.name, info.region?.name, info.city?.name))
    }

    @Test
    fun excursionsOfTheHotelAreListed() {
        val intent = ExcursionsActivity.getCallingIntent(app, SUMMER, "JRNLNL")
        val model = Robolectric.buildActivity(ExcursionsActivity::class.java, intent).setup().get().model<ExcursionsViewModel>()
        val excursions = await<ExcursionsViewModel.State.Success>(model.state).currentExcursion
        assertEquals(listOf("Boottocht Costa Brava", "Barcelona stadstour"), excursions.excursions.map { it.name })
    }

    @Test
    fun accommodationDetailOpensAllFacilities() {
        val intent = AccommodationDetailActivity.getCallingIntent(app, SUMMER, "JRNLNL")
        val screen = Robolectric.buildActivity(AccommodationDetailActivity::class.java, intent).setup().get()
        val hotel = await<AccommodationDetailViewModel.State.Success>(screen.model<AccommodationDetailViewModel>().state).currentAccommodation
        assertEquals("Hotel Mar Azul", hotel.name)

        screen.openAllFacilities(hotel.accommodationId)
        val all = shadowOf(screen).nextStartedActivity
        val facilities = Robolectric.buildActivity(AllFacilitiesActivity::class.java, all).setup().get().model<AllFacilitiesViewModel>()
        val accommodation = await<AllFacilitiesViewModel.State.Success>(facilities.state).accommodation
        assertEquals(listOf("Zwembad", "Wifi", "Restaurant", "Bar", "Airco", "Balkon", "Kluisje"),
            accommodation.facilities!!.flatMap { it.getFacilities() })
    }
}
