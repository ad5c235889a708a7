/*
 * Accepts a Uri only when its scheme is http or https, its host matches the production or
 * acceptance host chosen at construction, and its first or second path segment is exactly tickets.
 */
package com.alsavex.gogo.modules.ticketing.domain.validators

import android.net.Uri
import com.welriria.core.validators.Validator

class GogoTicketsLinkValidator(private val useProductionEnvironment: Boolean) : Validator<Uri> {

    override fun isValid(value: Uri): Boolean {
        val hostPattern = if (useProductionEnvironment) HOST_PATTERN else HOST_PATTERN_ACPT

        // matches() needs the whole string to match, and a missing scheme or host becomes an empty
        // string, which fails.
        return SCHEME_PATTERN.matches(value?.scheme.orEmpty()) &&
                hostPattern.matches(value?.host.orEmpty()) &&
                isTicketsPathValid(value)
    }

    /**
     * So /tickets and /en/tickets pass, but /a/b/tickets does not.
     */
    private fun isTicketsPathValid(value: Uri?) =
        TICKETS_PATH_PATTERN.matches(value?.pathSegments?.getOrNull(0).orEmpty()) ||
                TICKETS_PATH_PATTERN.matches(value?.pathSegments?.getOrNull(1).orEmpty())

    companion object {
        private val SCHEME_PATTERN = """(http|https)""".toRegex()
        private val HOST_PATTERN = """www\.gogo\.nl/?""".toRegex()
        private val HOST_PATTERN_ACPT = """acpt\.www\.gogo\.nl/?""".toRegex()
        private val TICKETS_PATH_PATTERN = """tickets""".toRegex()
    }
}
