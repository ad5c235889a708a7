/*
 * Accepts a Uri as a password-reset link only when its scheme, host and first two path segments
 * each fully match their pattern, with the constructor flag choosing the production or acceptance
 * host.
 */
package com.alsavex.gogo.modules.login.domain.validators

import android.net.Uri
import com.welriria.core.validators.Validator
import kotlin.text.Regex

class GogoResetPasswordLinkValidator(private val useProductionEnvironment: Boolean) :
    Validator<Uri> {

    /**
     * A Uri missing a scheme, host or either of the first two path segments is
     * invalid. Segments after the second are not checked.
     */
    override fun isValid(value: Uri): Boolean {

        val hostPattern = if (useProductionEnvironment) HOST_PATTERN else HOST_PATTERN_ACPT
        val isSchemeValid = value?.scheme?.let { SCHEME_PATTERN.matches(it) } ?: false
        val isHostValid = value?.host?.let { hostPattern.matches(it) } ?: false
        val isMyGogoPathValid = value?.pathSegments?.getOrNull(0)?.let { MY_GOGO_PATH_PATTERN.matches(it) } ?: false
        val isSetPasswordPathValid = value?.pathSegments?.getOrNull(1)?.let { SET_PASSWORD_PATH_PATTERN.matches(it) } ?: false

        return isSchemeValid && isHostValid && isMyGogoPathValid && isSetPasswordPathValid
    }

    companion object {
        /**
         * Patterns are case-sensitive, so "HTTPS" or "Mijn-gogo" fail.
         */
        private val SCHEME_PATTERN = Regex("(http|https)")
        private val HOST_PATTERN = Regex("www\\.gogo\\.nl/?")
        private val HOST_PATTERN_ACPT = Regex("acpt\\.www\\.gogo\\.nl/?")
        private val MY_GOGO_PATH_PATTERN = Regex("mijn-gogo")
        private val SET_PASSWORD_PATH_PATTERN = Regex("wachtwoord-instellen")
    }

}
