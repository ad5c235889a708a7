/*
 * Keeps the locally stored search filter options and their metadata. createOrUpdateFilters
 * rewrites them through the filter and metadata DAOs in one transaction. The two getters read them
 * back wrapped by tryToResult.
 */
package com.welriria.packages.search.data.datasource.db

import androidx.room.withTransaction
import com.welriria.core.classes.Result
import com.welriria.core.classes.tryToResult
import com.welriria.packages.data.datasource.db.PackagesDataBase
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionWithMetadata

class SearchDataManager(private val packagesDataBase: PackagesDataBase) {

    /**
     * Replaces, per filter type present in the list, every stored option of that type; types not
     * in the list keep their stored options. Each option's metadata is stored under the id the
     * option got on insert.
     */
    suspend fun createOrUpdateFilters(filters: List<DBSearchFilterOptionWithMetadata>) {
        // Running everything in one transaction means a failure at any step, such as a rejected
        // metadata insert, also rolls back the deletes, so the old options stay.
        packagesDataBase.withTransaction {
            // Deletes happen once per distinct type, before any insert. With options of types A, A
            // and B, A and B are each cleared once, so no delete can remove a row inserted earlier
            // in this loop.
            filters.map { it.option.filterType }.distinct().forEach { filterType ->
                packagesDataBase.searchFilterDao().deleteByFilterType(filterType)
            }
            // Each option is stored with a null id, and the id that insert returns becomes the
            // filterId of every metadata row of that option.
            filters.forEach { filter ->
                val filterId = packagesDataBase.searchFilterDao().insert(filter.option.copy(id = null))
                packagesDataBase.searchFilterMetadataDao().insertAll(
                    filter.metadata.map { it.copy(id = null, filterId = filterId) }
                )
            }
        }
    }

    suspend fun getAllFilters(): Result<List<DBSearchFilterOptionWithMetadata>> = tryToResult {
        packagesDataBase.searchFilterDao().getAll()
    }

    suspend fun getFiltersByFilterType(
        filterType: DBSearchFilter.Type
    ): Result<List<DBSearchFilterOptionWithMetadata>> = tryToResult {
        packagesDataBase.searchFilterDao().getByFilterType(filterType = filterType)
    }
}
