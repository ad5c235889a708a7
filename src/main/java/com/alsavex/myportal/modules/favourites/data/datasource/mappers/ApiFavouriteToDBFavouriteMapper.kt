/*
 * Turns one API favourite into the database entity by copying its fields unchanged.
 */
package com.alsavex.myportal.modules.favourites.data.datasource.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite
import com.alsavex.myportal.modules.favourites.data.datasource.api.entities.ApiFavourite
import com.welriria.core.classes.Mapper

class ApiFavouriteToDBFavouriteMapper : Mapper<ApiFavourite, DBFavourite>() {

    override fun map(apiFavourite: ApiFavourite): DBFavourite {
        // Arguments are passed by position, so this order must follow DBFavourite's constructor
        // parameter order. Swapping either side would silently exchange fields of the same type.
        return DBFavourite(apiFavourite.accommodationId,
            apiFavourite.publicationCode,
            apiFavourite.name,
            apiFavourite.url,
            apiFavourite.imageUrl,
            apiFavourite.description)
    }
}
