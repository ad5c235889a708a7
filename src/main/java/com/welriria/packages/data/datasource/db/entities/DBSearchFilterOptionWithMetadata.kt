/*
 * Room query result pairing an option with every metadata row whose filterId equals its id; empty
 * list when none match.
 */
package com.welriria.packages.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

data class DBSearchFilterOptionWithMetadata(
    @Embedded val option: DBSearchFilterOption,
    @Relation(
        parentColumn = "id",
        entityColumn = "filterId"
    )
    var metadata: List<DBSearchFilterOptionMetadata> = emptyList()
)
