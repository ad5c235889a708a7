/*
 * Stores the fetch time of each call as a long in a private SharedPreferences file, keyed by a
 * hash of the call name and its arguments.
 */
package com.welriria.core.data.strategy

import android.content.Context
import androidx.core.content.edit

/**
 * Keeps, per call, the time its data was last fetched, in SharedPreferences.
 */
object DataStrategyHelper {

    private const val PREFS_NAME = "dataStrategyPreferences"
    /**
     * Name and arguments are joined before hashing; for example, ("getUser", "7") becomes
     * "getUser|7", and its hashCode is stored as a decimal string.
     */
    private const val SEPARATOR = "|"

    /**
     * The key of one call: the method name and its arguments, so each argument set is cached on
     * its own.
     */
    fun makeCallHashCode(methodName: String, vararg params: String): String =
        (listOf(methodName) + params).joinToString(SEPARATOR).hashCode().toString()

    /**
     * Time in millis of the last fetch of the call, or 0 when it was never fetched.
     */
    fun readCachedTime(context: Context, callHashCode: String): Long =
        preferences(context).getLong(callHashCode, 0L)

    /**
     * Overwrites any earlier time for the key; a timestamp of 0 reads back the same as never
     * fetched.
     */
    fun saveCachedTime(context: Context, callHashCode: String, timestamp: Long) =
        preferences(context).edit { putLong(callHashCode, timestamp) }

    /**
     * Forgets every fetch time, so all calls count as never fetched.
     */
    fun clearCachedTimes(context: Context) =
        preferences(context).edit { clear() }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
