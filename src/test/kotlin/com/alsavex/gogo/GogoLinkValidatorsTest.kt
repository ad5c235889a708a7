/*
 * Feeds parsed URIs to the three deep-link validators and compares the list of verdicts with the
 * expected list, position by position. The Boolean constructor argument switches which host is
 * accepted, as the paired cases of the first test show.
 */
package com.alsavex.gogo

import android.net.Uri
import com.alsavex.gogo.modules.login.domain.validators.GogoResetPasswordLinkValidator
import com.alsavex.gogo.modules.login.domain.validators.GogoVerifyAccountLinkValidator
import com.alsavex.gogo.modules.ticketing.domain.validators.GogoTicketsLinkValidator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deep links the splash accepts: host per environment, scheme and the path segments. */
@RunWith(RobolectricTestRunner::class)
class GogoLinkValidatorsTest {

    /**
     * Maps each link to the validator's answer in order, so one assertEquals checks every case and
     * a failure prints the whole list.
     */
    private fun verdicts(validator: (Uri) -> Boolean, vararg links: String) = links.map { validator(Uri.parse(it)) }

    @Test
    fun verifyAccountLinks() {
        // With true, only the host without the prefix passes. A query or http instead of https is
        // allowed, while another scheme, another last segment or a missing one is rejected.
        val production = GogoVerifyAccountLinkValidator(true)
        assertEquals(
            listOf(true, true, false, false, false, false),
            verdicts(production::isValid,
                "https://www.gogo.nl/mijn-gogo/verify?token=abc",
                "http://www.gogo.nl/mijn-gogo/verify",
                "https://acpt.www.gogo.nl/mijn-gogo/verify",
                "https://www.gogo.nl/mijn-gogo/wachtwoord-instellen",
                "ftp://www.gogo.nl/mijn-gogo/verify",
                "https://www.gogo.nl/mijn-gogo")
        )
        // With false the hosts swap: the prefixed host passes and the plain one fails.
        assertEquals(listOf(true, false),
            verdicts(GogoVerifyAccountLinkValidator(false)::isValid,
                "https://acpt.www.gogo.nl/mijn-gogo/verify", "https://www.gogo.nl/mijn-gogo/verify"))
    }

    @Test
    fun resetPasswordLinks() {
        // A path belonging to the verify-account validator fails here, and so does a foreign host
        // with the right path.
        assertEquals(
            listOf(true, false, false),
            verdicts(GogoResetPasswordLinkValidator(true)::isValid,
                "https://www.gogo.nl/mijn-gogo/wachtwoord-instellen?token=abc",
                "https://www.gogo.nl/mijn-gogo/verify",
                "https://www.example.com/mijn-gogo/wachtwoord-instellen")
        )
    }

    @Test
    fun ticketsLinksTakeTicketsAsFirstOrSecondSegment() {
        // The segment is accepted only as the first or second path segment; a third position
        // fails, and so does the prefixed host when the validator is built with true.
        assertEquals(
            listOf(true, true, false, false),
            verdicts(GogoTicketsLinkValidator(true)::isValid,
                "https://www.gogo.nl/tickets",
                "https://www.gogo.nl/nl/tickets/123",
                "https://www.gogo.nl/a/b/tickets",
                "https://acpt.www.gogo.nl/tickets")
        )
    }
}
