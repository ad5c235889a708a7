/*
 * Accepts a Uri as an account-verification link when its scheme, host and first two path segments
 * each fully match, choosing the host pattern from the environment flag given at construction.
 */
package com.alsavex.gogo.modules.login.domain.validators

import android.net.Uri
import com.welriria.core.validators.Validator
import kotlin.text.Regex

class GogoVerifyAccountLinkValidator(private val useProductionEnvironment: Boolean) : Validator<Uri> {


    /**
     * Same rules as the reset-password validator, except the second path segment must be exactly
     * "verify". Short URIs are invalid.
     */
    override fun isValid(value: Uri): Boolean {

        val hostPattern = if (useProductionEnvironment) HOST_PATTERN else HOST_PATTERN_ACPT
        val isSchemeValid = value?.scheme?.let { SCHEME_PATTERN.matches(it) } ?: false
        val isHostValid = value?.host?.let { hostPattern.matches(it) } ?: false
        val isMyGogoPathValid = value?.pathSegments?.getOrNull(0)?.let { MY_GOGO_PATH_PATTERN.matches(it) } ?: false
        // The second segment must be "verify" exactly, so /mijn-gogo/verify passes but
        // /mijn-gogo/verify-email fails; a third segment is not examined.
        val isVerifyPathValid = value?.pathSegments?.getOrNull(1)?.let { VERIFY_PATH_PATTERN.matches(it) } ?: false

        return isSchemeValid && isHostValid && isMyGogoPathValid && isVerifyPathValid
    }

    companion object {
        private val SCHEME_PATTERN = Regex("(http|https)")
        private val HOST_PATTERN = Regex("www\\.gogo\\.nl/?")
        private val HOST_PATTERN_ACPT = Regex("acpt\\.www\\.gogo\\.nl/?")
        private val MY_GOGO_PATH_PATTERN = Regex("mijn-gogo")
        private val VERIFY_PATH_PATTERN = Regex("verify")
    }

}
