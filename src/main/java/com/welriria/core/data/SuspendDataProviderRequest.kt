/*
 * Runs one data request against a local copy and the API. Execute picks the source from the policy
 * and from the strategy's validity for this call's hash. Every API answer is saved and then read
 * back from the database, so callers always get the database form. Subclasses supply the four data
 * hooks.
 */
package com.welriria.core.data

import android.content.Context
import com.welriria.core.classes.Result
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.data.strategy.DataStrategy

/**
 * One cached request: reads the database copy or fetches the API, saves the response and answers
 * from the database, as the [DataPolicy] and the [strategy]'s freshness of this call say.
 *
 * - CACHE_ONLY: the cached data, or NotFoundException when there is none.
 * - API_ONLY: always the API; its failure is the result.
 * - RELAXED: the cache while it is valid; otherwise the API, falling back to cached data that has
 *   expired (not to data past its fatal expiry) when the API fails.
 * - STRICT: the cache while it is valid; otherwise the API, with no fallback.
 */
abstract class SuspendDataProviderRequest<S : DataStrategy, DB, API>(
    protected val context: Context,
    protected val strategy: S,
    private val hashCallStrategy: String,
) {
    @Throws(ApiException::class)
    abstract suspend fun getApiData(): API?

    abstract suspend fun getDBData(): DB?

    abstract suspend fun isEmpty(dbResult: DB?): Boolean

    abstract suspend fun saveApiData(response: API)

    suspend fun execute(timestamp: Long, policy: DataPolicy): Result<DB> {
        if (policy == DataPolicy.CACHE_ONLY) return readCache() ?: Result.Error(NotFoundException())
        if (policy == DataPolicy.API_ONLY) return fetchApi(timestamp)

        // Only RELAXED and STRICT get this far; the validity is read once and reused for the
        // fallback decision below.
        val validity = strategy.checkDataValidity(timestamp, hashCallStrategy)
        if (validity == DataStrategy.Validity.VALID) {
            // A valid but empty cache falls through to the API.
            readCache()?.let { return it }
        }
        val apiResult = fetchApi(timestamp)
        // The cache is tried again only after a failed fetch under RELAXED with EXPIRED validity;
        // any other validity returns the error.
        if (apiResult is Result.Error && policy == DataPolicy.RELAXED && validity == DataStrategy.Validity.EXPIRED) {
            readCache()?.let { return it }
        }
        return apiResult
    }

    /** The cached data, or null when there is none. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun readCache(): Result<DB>? {
        val dbData = getDBData()
        // isEmpty decides what counts as no data, so the cast runs only on data the subclass
        // accepted.
        return if (isEmpty(dbData)) null else Result.Success(dbData as DB)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchApi(timestamp: Long): Result<DB> = try {
        val response = getApiData() ?: throw UnexpectedException()
        saveApiData(response)
        // Recorded only after the save succeeded, using the caller's timestamp; a failing save
        // leaves the old time, so the call keeps its earlier validity.
        strategy.saveDataUpdateTime(timestamp, hashCallStrategy)
        Result.Success(getDBData() as DB)
    } catch (exception: Exception) {
        Result.Error(DataProviderExceptionFactory.create(exception))
    }
}
