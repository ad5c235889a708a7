/*
 * Checks the search's pure rules and the data provider's filter restore without any screen: the
 * ranges that date flexibilities cover, how configured and stored strings read back to a
 * flexibility, when a request carries a departure range, the age limits of participant stages, and
 * how restoring a cached search merges its filters with those a later search stored. Each mapper
 * is built with a fixed date so the expected values can be worked out by hand.
 */
package com.welriria.packages.search

import androidx.test.core.app.ApplicationProvider
import com.welriria.core.classes.Result
import com.welriria.packages.PackagesTestApplication
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.data.datasource.api.entities.ApiSearchRequest
import com.welriria.packages.search.data.entities.DataSearch
import com.welriria.packages.search.data.entities.DataSearchFilter
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.domain.mappers.DateFlexibilityToLocalDateRangeMapper
import com.welriria.packages.search.domain.mappers.DateFlexibilityToStringDateMapper
import com.welriria.packages.search.domain.mappers.ParticipantStageToStringDateMapper
import com.welriria.packages.search.domain.mappers.SearchRequestToApiSearchRequestMapper
import com.welriria.packages.search.domain.mappers.StringToDateFlexibilityMapper
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the search rests on: date flexibility ranges, participant stages and filter restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PackagesTestApplication::class)
class SearchRulesTest {

    /**
     * Read on each access, because every test gets a new application instance.
     */
    private val app get() = ApplicationProvider.getApplicationContext<PackagesTestApplication>()

    @After
    fun closeDatabase() = app.closeDatabase()

    /**
     * Only the departure date and flexibility vary between calls, so the other fields are fixed to
     * one adult in the summer catalog.
     */
    private fun request(date: LocalDate?, flexibility: DateFlexibility?) = SearchRequest(
        publicationCode = PackagesTestApplication.SUMMER,
        transportTypes = emptyList(),
        participants = listOf(ParticipantStage.ADULT),
        destination = null,
        duration = null,
        departureDate = date,
        departureFlexibility = flexibility,
    )

    @Test
    fun dateFlexibilityRanges() {
        val date = LocalDate.of(2027, 9, 5)
        // A range is turned into a start and end pair so it can be compared with plain equality.
        val range = { flexibility: DateFlexibility -> DateFlexibilityToLocalDateRangeMapper(date).map(flexibility).let { it.start to it.endInclusive } }
        assertEquals(date to date, range(DateFlexibility.SingleDay))
        // Three days either side of 5 September gives 2 to 8 September, both days included.
        assertEquals(LocalDate.of(2027, 9, 2) to LocalDate.of(2027, 9, 8), range(DateFlexibility.MultipleDays(3)))
        // AllMonth covers the whole month of the date, from 1 to 30 September.
        assertEquals(LocalDate.of(2027, 9, 1) to LocalDate.of(2027, 9, 30), range(DateFlexibility.AllMonth))

        // The configured values and the stored form both read back to the same flexibility.
        val configured = StringToDateFlexibilityMapper()
        assertEquals(listOf(DateFlexibility.SingleDay, DateFlexibility.MultipleDays(3), DateFlexibility.AllMonth, null),
            listOf("0", "3", "month", "x").map(configured::map))
        val stored = DateFlexibilityToStringDateMapper()
        assertEquals(DateFlexibility.MultipleDays(3), stored.reverseMap(stored.map(DateFlexibility.MultipleDays(3))))
        // A stored form whose number part doesn't parse reads back as null instead of throwing.
        assertNull(stored.reverseMap("multiple-x"))

        // The request carries a departure range only with both a date and a flexibility.
        val toApi = SearchRequestToApiSearchRequestMapper(Date())
        // MultipleDays(3) around 5 September goes out as the ISO dates 2 and 8 September.
        assertEquals(ApiSearchRequest.DepartureRange("2027-09-02", "2027-09-08"),
            toApi.map(request(date, DateFlexibility.MultipleDays(3))).departureDate)
        // With either the date or the flexibility missing, no departure range is sent at all.
        assertNull(toApi.map(request(date, null)).departureDate)
        assertNull(toApi.map(request(null, DateFlexibility.AllMonth)).departureDate)
    }

    @Test
    fun participantStagesFollowTheAgeOnTheDay() {
        val today = LocalDate.of(2026, 12, 14)
        // The mapper's today is 14 December 2026 at the start of the day in the system zone, so
        // ages count from that day.
        val mapper = ParticipantStageToStringDateMapper(Date.from(today.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        val stageBornOn = { birth: LocalDate -> mapper.reverseMap(birth.toString()) }
        // Born exactly 17 years before today counts as adult, while one day later gives an age one
        // day short of 17 and so a child.
        assertEquals(ParticipantStage.ADULT, stageBornOn(today.minusYears(17)))
        assertEquals(ParticipantStage.CHILDREN, stageBornOn(today.minusYears(17).plusDays(1)))
        // Likewise the second birthday separates children from babies: exactly two years counts as
        // a child, one day short as a baby.
        assertEquals(ParticipantStage.CHILDREN, stageBornOn(today.minusYears(2)))
        assertEquals(ParticipantStage.BABY, stageBornOn(today.minusYears(2).plusDays(1)))
        // An unparseable birth date gives no stage rather than an error.
        assertNull(mapper.reverseMap("not a date"))
        // Each stage maps to a birth date that reads back as that stage.
        ParticipantStage.values().forEach { assertEquals(it, mapper.reverseMap(mapper.map(it))) }
    }

    @Test
    fun aRestoredSearchReplacesTheStoredFiltersOfItsTypesOnly() = runBlocking {
        val provider = SearchDataProvider(app)
        val apiRequest = ApiSearchRequest(PackagesTestApplication.SUMMER, emptyList(), emptyList(), "ES", null, null)
        // The map passed with the search becomes its stored filters, and the cast fails the test
        // if the search did not succeed.
        val first = (provider.search(apiRequest, mapOf(DataSearchFilter.Type.DEPARTURE_DATE_SELECTED to listOf("2027-01-10"))) as Result.Success).data
        assertEquals(listOf("2027-01-10"), first.values(DataSearchFilter.Type.DEPARTURE_DATE_SELECTED))
        // The destination sent in the request comes back as the selected option of the destination
        // filter.
        assertEquals(listOf("ES"), first.selected(DataSearchFilter.Type.DESTINATION))

        // A later search chose Austria (a winter destination), another date and a flexibility.
        // Restoring the first one brings back its total and every type it holds; the flexibility,
        // a type it lacks, stays.
        provider.search(
            apiRequest.copy(destination = "AT"),
            mapOf(
                DataSearchFilter.Type.DEPARTURE_DATE_SELECTED to listOf("2027-02-20"),
                DataSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED to listOf("multiple-3"),
            )
        )
        // Restoring replaces the stored filters of each type the first search holds, along with
        // its total.
        val restored = (provider.restoreSearch(first) as Result.Success).data
        assertEquals(first.total, restored.total)
        assertEquals(listOf("ES"), restored.selected(DataSearchFilter.Type.DESTINATION))
        assertEquals(listOf("2027-01-10"), restored.values(DataSearchFilter.Type.DEPARTURE_DATE_SELECTED))
        assertEquals(first.values(DataSearchFilter.Type.DESTINATION), restored.values(DataSearchFilter.Type.DESTINATION))
        // The first search held no flexibility filter, so the one the later search stored survives
        // the restore.
        assertEquals(listOf("multiple-3"), restored.values(DataSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED))
    }

    /**
     * first throws when the search holds no filter of that type, which fails the test with that
     * error.
     */
    private fun DataSearch.values(type: DataSearchFilter.Type) = filters.first { it.type == type }.options.map { it.value }
    private fun DataSearch.selected(type: DataSearchFilter.Type) = filters.first { it.type == type }.options.filter { it.isSelected }.map { it.value }
}
