/*
 * Reads a JSON file bundled with the app through Utils.getJson and parses it with Gson into a
 * LibrariesLicensesApiResponse. A blank file and a parsing exception both surface as
 * ApiUnavailableException.
 */
package com.alsavex.myportal.modules.about.data.datasource.api

import android.content.Context
import com.google.gson.GsonBuilder
import com.alsavex.myportal.modules.about.data.datasource.api.responses.LibrariesLicensesApiResponse
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiUnavailableException
import com.welriria.core.utils.Utils

class AboutApiManager(private val context: Context) {
    companion object {
        /**
         * Path of the bundled licenses file, relative to the location Utils.getJson reads from.
         */
        private const val LIBRARIES_LICENSES_FILE = "jsons/about/libraries.json"
    }

    /**
     * Returns the information about licenses of all the libraries used in the app.
     *
     * @return A LibrariesLicensesApiResponse object parsed from the bundled licenses file.
     */
    @Throws(ApiException::class)
    fun getLibrariesLicenses(): LibrariesLicensesApiResponse {
        val json = Utils.getJson(context, LIBRARIES_LICENSES_FILE)

        // A blank string is reported as unavailable data and never reaches the parser.
        if (json.isBlank())
            throw ApiUnavailableException()

        // Only fields marked with Gson's Expose annotation are read from the JSON; all other
        // fields are skipped.
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()

        val response: LibrariesLicensesApiResponse? = try {
            gson.fromJson(json, LibrariesLicensesApiResponse::class.java)
        } catch (e: Exception) {
            // The original parsing exception is dropped, so callers only see
            // ApiUnavailableException.
            throw ApiUnavailableException()
        }
        return response!!
    }
}
