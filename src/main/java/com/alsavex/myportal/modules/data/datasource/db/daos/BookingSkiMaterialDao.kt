/*
 * Room data access for a booking's ski materials, rewritten as a whole on each cache update.
 * updateBookingSkiMaterials reads the current rows, deletes them, then reinserts the incoming list
 * with its index as position and isNew set for items absent from the earlier rows;
 * setSkiMaterialsAsNotNew later clears those flags.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingSkiMaterial
import com.welriria.core.extensions.getOrDefault

@Dao
interface BookingSkiMaterialDao {
    @Transaction
    suspend fun updateBookingSkiMaterials(
        bookingNumber: Long,
        skiMaterials: List<DBBookingSkiMaterial>,
        isFirstTime: Boolean
    ) {
        // Read before the delete, since this snapshot is the only record of which ids existed
        // before.
        val existingSkiMaterials = getBookingSkiMaterials(bookingNumber)

        deleteBookingSkiMaterialsByBooking(bookingNumber)

        // Example: existing ids {1, 2} and incoming [2, 3] on a later update store id 2 at
        // position 0 with isNew false, and id 3 at position 1 with isNew true.
        skiMaterials.forEachIndexed { index, skiMaterial ->
            val skiMaterialUpdated: DBBookingSkiMaterial = skiMaterial.copy(
                // Highlight newly created ski material but not on the first cache update
                isNew = isFirstTime.not() && isNewSkiMaterial(skiMaterial, existingSkiMaterials),
                position = index
            )
            insertOrUpdate(skiMaterialUpdated)
        }
    }

    @Query("UPDATE DBBookingSkiMaterial SET isNew = 0 WHERE bookingNumber = :bookingNumber")
    suspend fun setSkiMaterialsAsNotNew(bookingNumber: Long)

    @Query("DELETE FROM DBBookingSkiMaterial WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingSkiMaterialsByBooking(bookingNumber: Long)

    @Query("SELECT * FROM DBBookingSkiMaterial WHERE bookingNumber = :bookingNumber")
    suspend fun getBookingSkiMaterials(bookingNumber: Long): List<DBBookingSkiMaterial>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(skiMaterials: DBBookingSkiMaterial)

    /**
     * True when no earlier row shares the skiMaterialId, after getOrDefault on the incoming id; an
     * empty existing list marks every item new.
     */
    private fun isNewSkiMaterial(
        skiMaterial: DBBookingSkiMaterial,
        existingSkiMaterials: List<DBBookingSkiMaterial>
    ) = existingSkiMaterials.none { it.skiMaterialId == skiMaterial.skiMaterialId.getOrDefault() }
}
