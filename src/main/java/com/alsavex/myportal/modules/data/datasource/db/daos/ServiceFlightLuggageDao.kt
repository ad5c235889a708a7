/*
 * Room access to DBServiceFlightLuggage rows, which hang off a flight row through flightRowId
 * rather than through a booking number.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggage

@Dao
interface ServiceFlightLuggageDao {
    @Insert
    suspend fun insert(service: DBServiceFlightLuggage): Long

    @Query("SELECT * FROM DBServiceFlightLuggage WHERE rowId = :rowId")
    suspend fun getServiceByRowId(rowId: Long): DBServiceFlightLuggage?

    @Query("SELECT * FROM DBServiceFlightLuggage WHERE flightRowId = :flightServiceId")
    suspend fun getServiceFlightLuggage(flightServiceId: Long): List<DBServiceFlightLuggage>

    /**
     * The parameter is matched against flightRowId, so it takes a flight's rowId; every luggage
     * row of that flight is removed.
     */
    @Query("DELETE FROM DBServiceFlightLuggage WHERE flightRowId = :flightServiceId")
    suspend fun deleteBookingFlightLuggageByFlightServiceId(flightServiceId: Long)
}
