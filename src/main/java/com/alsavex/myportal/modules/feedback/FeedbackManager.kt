/*
 * Decides whether feedback is offered for a contact domain, and opens a prefilled mail draft to
 * the configured feedback address. Both send methods first track an analytics action. They then
 * take the first publication code under the domain that has feedback enabled, read the app or
 * holidays recipient address for it, and pass it to composeEmail, which adds a body with device
 * and app details. A missing code or a null address only logs an error, and no mail is opened.
 * Configurations are read again on each call, so nothing is cached between calls.
 */
package com.alsavex.myportal.modules.feedback

import android.content.Context

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.feedback.configurations.FeedbackConfigurations
import com.alsavex.myportal.modules.feedback.presentation.decorators.FeedbackEmailDecorator
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.log.SundioLog
import com.welriria.core.utils.IntentUtils

object FeedbackManager {

    /**
     * Uses the same lookup as the send methods, so true means they will find a publication code
     * for this domain.
     */
    fun isFeedbackEnabled(context: Context, contactDomain: String): Boolean {
        val publicationCode = getPublicationCodeWithFeedbackEnabled(context, contactDomain)
        return !publicationCode.isNullOrBlank()
    }

    fun sendAppFeedbackEmail(context: Context, contactDomain: String, userEmail: String) {
        // Tracked before any lookup, so the action is counted even when no email ends up being
        // opened.
        SundioAnalytics.trackPerformAction("FeedbackApp", label = contactDomain)
        val feedbackConfigurations = FeedbackConfigurations(context = context)
        getPublicationCodeWithFeedbackEnabled(context, contactDomain)?.let { publicationCode ->
            feedbackConfigurations.getFeedbackAppEmail(publicationCode = publicationCode)
                ?.let { feedbackEmail ->
                    composeEmail(
                        context, contactDomain, userEmail, feedbackEmail
                    )
                } ?: run {
                // Reached only when the address is null; an empty string would still be passed on
                // to composeEmail.
                SundioLog.e(
                    tag = "MyPortal",
                    msg = "feedbackConfigurations.getFeedbackAppEmail doesn't return any email for publicationCode: $publicationCode "
                )
            }
        } ?: run {
            // Reached when no publication code under the domain has feedback enabled.
            SundioLog.e(
                tag = "MyPortal",
                msg = "sendAppFeedbackEmail method run but no feedbackConfigurations enabled for contact domain: $contactDomain "
            )
        }
    }

    /**
     * Same flow as sendAppFeedbackEmail, but it reads the holidays recipient address and tracks a
     * different action name.
     */
    fun sendHolidaysFeedbackEmail(context: Context, contactDomain: String, userEmail: String) {
        SundioAnalytics.trackPerformAction("FeedbackHolidays", label = contactDomain)
        val feedbackConfigurations = FeedbackConfigurations(context = context)
        getPublicationCodeWithFeedbackEnabled(context, contactDomain)?.let { publicationCode ->
            feedbackConfigurations.getFeedbackHolidaysEmail(publicationCode = publicationCode)
                ?.let { feedbackEmail ->
                    composeEmail(
                        context, contactDomain, userEmail, feedbackEmail
                    )
                } ?: run {
                SundioLog.e(
                    tag = "MyPortal",
                    msg = "feedbackConfigurations.getFeedbackHolidaysEmail doesn't return any email for publicationCode: $publicationCode "
                )
            }
        } ?: run {
            SundioLog.e(
                tag = "MyPortal",
                msg = "sendHolidaysFeedbackEmail method run but no feedbackConfigurations enabled for contact domain: $contactDomain "
            )
        }
    }

    private fun composeEmail(
        context: Context, contactDomain: String, userEmail: String, recipientEmail: String
    ) {
        // The body carries the user email and contact domain, plus device and app details that the
        // decorator reads itself.
        val emailBody = FeedbackEmailDecorator(context).getFeedbackEmailContent(
            userEmail = userEmail, contactDomain = contactDomain
        )
        // The subject comes from a string resource, and the single recipient is the configured
        // feedback address.
        IntentUtils.openMail(
            context,
            listOf(recipientEmail),
            subject = context.getString(R.string.feedback_email_subject),
            text = emailBody
        )
    }

    /**
     * Returns the first code in the order getPublicationCodesFiltered gives, so with several
     * enabled codes only the first one's addresses are used; null means none is enabled.
     */
    private fun getPublicationCodeWithFeedbackEnabled(context: Context, contactDomain: String): String? {
        val configurations = FeedbackConfigurations(context)
        // Keep only publication codes that have feedback switched on
        val filter = { publicationCode: String -> configurations.getFeedbackEnabled(publicationCode) }
        // The identity selector makes each result element the publication code string itself.
        val selector = { publicationCode: String -> publicationCode }
        return configurations.getPublicationCodesFiltered(contactDomain, selector, filter)
            .firstOrNull()
    }
}
