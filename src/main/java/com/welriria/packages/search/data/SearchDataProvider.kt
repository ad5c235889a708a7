/*
 * Runs a package search against the API, merges the returned filter options with filter values the
 * caller forces, stores the merged options in the packages database, and rebuilds a DataSearch
 * from what the database then holds. search and restoreSearch both write through
 * saveDatabaseSearchFilters before they call buildDataSearchResult, so their results come from
 * stored rows and not from the in-memory lists. getFilterOptions reads back the stored options of
 * one filter type. Errors leaving search and getFilterOptions pass through
 * DataProviderExceptionFactory, while restoreSearch returns build errors unchanged.
 */
package com.welriria.packages.search.data

import android.content.Context
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.packages.data.datasource.db.PackagesDataBase
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionWithMetadata
import com.welriria.packages.search.data.datasource.api.SearchApiManager
import com.welriria.packages.search.data.datasource.api.entities.ApiSearch
import com.welriria.packages.search.data.datasource.api.entities.ApiSearchRequest
import com.welriria.packages.search.data.datasource.api.responses.SearchApiResponse
import com.welriria.packages.search.data.datasource.db.SearchDataManager
import com.welriria.packages.search.data.entities.DataSearch
import com.welriria.packages.search.data.entities.DataSearchFilter
import com.welriria.packages.search.data.entities.DataSearchFilterOption
import com.welriria.packages.search.data.mappers.ApiSearchFilterOptionMetadataToDBSearchFilterOptionMetadata
import com.welriria.packages.search.data.mappers.ApiSearchFilterOptionToDBSearchFilterOptionMapper
import com.welriria.packages.search.data.mappers.ApiSearchFilterTypeToDBSearchFilterTypeMapper
import com.welriria.packages.search.data.mappers.DBSearchFilterOptionWithMetadataToDataSearchFilterMapper
import com.welriria.packages.search.data.mappers.DBSearchFilterTypeToDataSearchFilterTypeMapper
import com.welriria.packages.search.data.mappers.DataSearchFilterOptionToDBSearchFilterOptionWithMetadata
import com.welriria.packages.search.data.mappers.DataSearchFilterTypeMapperToDBSearchFilterType

/**
 * The api and db managers are created once in init from apiParams and userCatalog, which this
 * class does not declare, and are then reused by every call.
 */
class SearchDataProvider(context: Context) : DataProvider(context, UserCatalog(context)) {

    private val api: SearchApiManager
    private val db: SearchDataManager

    /**
     * Refers to the DataProviderExceptionFactory object directly, without a constructor call; it
     * converts each error before it leaves search or getFilterOptions.
     */
    private val dataProviderExceptionFactory = DataProviderExceptionFactory

    init {
        val apiConfig = ApiConfig.getInstance(context, apiParams)
        api = SearchApiManager(
            context = context,
            apiConfig = apiConfig,
            apiParams = apiParams,
            userCatalog = userCatalog
        )

        val packagesDataBase = PackagesDataBase.getInstance(context = context)
        db = SearchDataManager(packagesDataBase = packagesDataBase)
    }

    suspend fun search(
        apiSearchRequest: ApiSearchRequest,
        customDataFilterValues: Map<DataSearchFilter.Type, List<String>>,
    ): Result<DataSearch> {
        // Passed to toResult as its default exception, so an unusable API response still ends as
        // an error rather than a success.
        val defaultException = UnavailableException()
        val apiSearchResult: Result<SearchApiResponse> = try {
            api.search(
                searchRequest = apiSearchRequest).toResult(defaultException
            )
        } catch (e: Exception) {
            // Exception is caught before Throwable so ordinary failures keep their own exception;
            // only non-Exception throwables fall through to the next branch.
            Result.Error(e)
        } catch (e: Throwable) {
            // Non-exception throwables are reported as unexpected
            Result.Error(UnexpectedException())
        }
        return when (apiSearchResult) {
            is Result.Success -> {
                val apiSearchResponse = apiSearchResult.data

                // We get the filters that we want to force and that weren't included in the response
                val customDBFilters = extractDBSearchFiltersFromCustomDataFilterValues(
                    dataFilterValues = customDataFilterValues
                )

                // We get the DBfilters based on the Api response
                val extractedFilters =
                    extractDBSearchFiltersFromApiSearch(apiSearch = apiSearchResponse.search)

                // For each filter type that we want to force we don't add its response value
                val dbFilterList = extractedFilters.filter {
                    // An API option is dropped when its filter type appears among the forced ones.
                    // Example: forced BRAND ["a","b"] with API options BRAND x, BRAND y and PRICE
                    // p gives PRICE p, BRAND a, BRAND b. Forced types fully replace the API's
                    // options for that type, and other types pass through unchanged.
                    !customDBFilters.map { it.option.filterType }.distinct()
                        .contains(it.option.filterType)
                } + customDBFilters

                // Saving must come before the build, because buildDataSearchResult reads the
                // filters back from the database; if the merged list is empty, nothing is written
                // and the build shows whatever was stored earlier.
                saveDatabaseSearchFilters(dbFilters = dbFilterList)

                // A missing total in the API response is reported as 0.
                return when (val buildResponse = buildDataSearchResult(
                    total = apiSearchResponse.search.total ?: 0
                )) {
                    is Result.Success -> buildResponse
                    is Result.Error -> Result.Error(
                        exception = dataProviderExceptionFactory.create(
                            exception = buildResponse.exception
                        )
                    )
                }
            }

            is Result.Error -> Result.Error(
                exception = dataProviderExceptionFactory.create(
                    exception = apiSearchResult.exception
                )
            )
        }
    }

    /**
     * Converts the given search back into database rows, stores them and rebuilds from storage, so
     * the returned filters are the stored ones rather than the argument. Its total is copied as
     * is, and build errors are returned without the factory wrapping.
     */
    suspend fun restoreSearch(dataSearch: DataSearch): Result<DataSearch> {
        val dbFilterList = extractDBSearchFiltersFromDataSearch(dataSearch = dataSearch)
        saveDatabaseSearchFilters(dbFilters = dbFilterList)

        val total = dataSearch.total

        return buildDataSearchResult(total = total)
    }

    suspend fun getFilterOptions(
        filterType: DataSearchFilter.Type
    ): Result<List<DataSearchFilterOption>> {

        // The database is queried by its own filter type, so the data-layer type is mapped first.
        val DBfilterType = DataSearchFilterTypeMapperToDBSearchFilterType().map(filterType)

        return when (val dbResponse = db.getFiltersByFilterType(filterType = DBfilterType)) {
            is Result.Success -> {
                // The mapped list is passed through toSuccessOrNotFoundResult, and any error it
                // yields is wrapped by the factory just like a database error.
                return when (val filterOptionsResult = DBSearchFilterOptionWithMetadataToDataSearchFilterMapper().map(
                    dbResponse.data).toSuccessOrNotFoundResult()) {
                    is Result.Success -> filterOptionsResult
                    is Result.Error -> Result.Error(
                        exception = dataProviderExceptionFactory.create(
                            exception = filterOptionsResult.exception
                        )
                    )
                }
            }

            is Result.Error -> Result.Error(
                exception = dataProviderExceptionFactory.create(
                    exception = dbResponse.exception
                )
            )
        }
    }

    /**
     * Works as a chain of three steps, each stopping at the first Error and passing its exception
     * on unchanged. First it reads all stored options and groups them by filter type, then it
     * turns each group into a DataSearchFilter, and finally it wraps the filters with the given
     * total. groupBy keeps the order in which each type first appears in the rows.
     */
    private suspend fun buildDataSearchResult(total: Int): Result<DataSearch> {
        val dbSearchFilterTypeToDataSearchFilterTypeMapper = DBSearchFilterTypeToDataSearchFilterTypeMapper()
        val dbOfSearchFiltersToDataSearchFiltersMapper = DBSearchFilterOptionWithMetadataToDataSearchFilterMapper()

        return when (val dbResponse = db.getAllFilters()) {
            is Result.Success -> dbResponse.data.groupBy { it.option.filterType }.toSuccessOrNotFoundResult()
            is Result.Error -> Result.Error(dbResponse.exception)
        }.let { filtersResult ->
            when (filtersResult) {
                is Result.Success -> filtersResult.data.map { entry ->
                    DataSearchFilter(
                        type = dbSearchFilterTypeToDataSearchFilterTypeMapper.map(entry.key),
                        options = dbOfSearchFiltersToDataSearchFiltersMapper.map(entry.value)
                    )
                }.toSuccessOrNotFoundResult()

                is Result.Error -> Result.Error(filtersResult.exception)
            }
        }.let { dataSearchFilterListResult ->
            when (dataSearchFilterListResult) {
                is Result.Success -> DataSearch(
                    total = total, filters = dataSearchFilterListResult.data
                ).toSuccessOrNotFoundResult()

                is Result.Error -> Result.Error(dataSearchFilterListResult.exception)
            }
        }
    }

    /**
     * A new option mapper is made for each filter because it carries that filter's type. All
     * options of every filter are flattened into one list, and a search with no filters yields an
     * empty list, which the save step skips.
     */
    private fun extractDBSearchFiltersFromDataSearch(dataSearch: DataSearch) = mutableListOf<DBSearchFilterOptionWithMetadata>()
        .apply {
            dataSearch.filters.forEach { dataSearchFilter ->
                val optionMapper = DataSearchFilterOptionToDBSearchFilterOptionWithMetadata(
                    filterType = dataSearchFilter.type
                )
                addAll(
                    dataSearchFilter.options.map { dataSearchFilterOption ->
                        optionMapper.map(dataSearchFilterOption)
                    }
                )
            }
        }

    /**
     * Filters whose type the mapper returns null for are skipped with all their options, and a
     * null filters or options list contributes nothing.
     */
    private fun extractDBSearchFiltersFromApiSearch(
        apiSearch: ApiSearch,
    ): MutableList<DBSearchFilterOptionWithMetadata> {
        val apiFilterTypeMapper = ApiSearchFilterTypeToDBSearchFilterTypeMapper()

        return mutableListOf<DBSearchFilterOptionWithMetadata>().apply {

            apiSearch.filters?.forEach { apiSearchFilter ->

                apiFilterTypeMapper.map(apiSearchFilter.type)?.let { dbFilterType ->
                    apiSearchFilter.options?.forEach { apiFilterOption ->
                        val dbFilterOption = ApiSearchFilterOptionToDBSearchFilterOptionMapper(
                            filterType = dbFilterType
                        ).map(apiFilterOption)

                        // The metadata is mapped with filterId 0 because the option has no stored
                        // id yet; an option without metadata gets none.
                        val dbSearchFilterOptionMetadata =
                            ApiSearchFilterOptionMetadataToDBSearchFilterOptionMetadata(
                                filterId = 0L
                            ).map(apiFilterOption.metadata.orEmpty())

                        // One row is added per API option, holding the option together with its
                        // mapped metadata.
                        add(
                            DBSearchFilterOptionWithMetadata(
                                option = dbFilterOption,
                                metadata = dbSearchFilterOptionMetadata
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each forced value becomes its own option marked as selected, with no caption, count or
     * metadata. Example: {BRAND: ["a","b"]} gives two BRAND rows with values "a" and "b". A type
     * mapped to an empty list adds no rows, so it does not override the API's options for that
     * type.
     */
    private fun extractDBSearchFiltersFromCustomDataFilterValues(dataFilterValues: Map<DataSearchFilter.Type, List<String>>): List<DBSearchFilterOptionWithMetadata> {

        val filterType = DataSearchFilterTypeMapperToDBSearchFilterType()

        return dataFilterValues.map { entry ->
            entry.value.map { customFilterValue ->
                DBSearchFilterOptionWithMetadata(
                    option = DBSearchFilterOption(
                        filterType = filterType.map(entry.key),
                        isSelected = true,
                        value = customFilterValue,
                        caption = null,
                        count = null
                    ),
                    metadata = listOf<DBSearchFilterOptionMetadata>()
                )
            }
        }.flatten()
    }

    /**
     * An empty list skips the database call entirely, leaving any previously stored filters in
     * place.
     */
    private suspend fun saveDatabaseSearchFilters(dbFilters: List<DBSearchFilterOptionWithMetadata>) {
        if (dbFilters.isNotEmpty()) {
            db.createOrUpdateFilters(filters = dbFilters)
        }
    }
}
