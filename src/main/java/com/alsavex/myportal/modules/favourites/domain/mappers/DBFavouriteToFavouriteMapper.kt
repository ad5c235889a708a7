/*
 * Converts a stored database favourite into the domain Favourite by copying each of its six fields
 * one to one, keeping a null image URL or description as null.
 */
package com.alsavex.myportal.modules.favourites.domain.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.welriria.core.classes.Mapper

class DBFavouriteToFavouriteMapper : Mapper<DBFavourite, Favourite>() {
    override fun map(favourite: DBFavourite): Favourite {
        return Favourite(
            accommodationId = favourite.accommodationId,
            publicationCode = favourite.publicationCode,
            name = favourite.name,
            url = favourite.url,
            imageUrl = favourite.imageUrl,
            description = favourite.description
        )
    }
}
