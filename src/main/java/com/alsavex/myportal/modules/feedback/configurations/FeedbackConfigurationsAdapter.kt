/*
 * Reads feedback settings by fixed keys from a flat map of string values; only the enabled flag is
 * converted.
 */
package com.alsavex.myportal.modules.feedback.configurations

class FeedbackConfigurationsAdapter(
    val configurations: Map<String, String?>
) {
    companion object {
        private const val FEEDBACK_ENABLED = "feedback.enabled"
        private const val FEEDBACK_APP_EMAIL = "feedback.appEmail"
        private const val FEEDBACK_HOLIDAYS_EMAIL = "feedback.holidaysEmail"
    }

    /**
     * toBoolean gives true only for "true", ignoring case, so "1", "yes", a missing key or a null
     * value all give false.
     */
    val feedbackEnabled: Boolean get() = configurations[FEEDBACK_ENABLED]?.toBoolean() ?: false
    val feedbackAppEmail: String? get() = configurations[FEEDBACK_APP_EMAIL]
    val feedbackHolidaysEmail: String? get() = configurations[FEEDBACK_HOLIDAYS_EMAIL]
}
