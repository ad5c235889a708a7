/*
 * Shows one FAQ question with its answer in a Compose screen and guards outgoing links with a
 * confirmation alert. Callers build the launch intent with getCallingIntent, which writes the two
 * extras only when they are non-null; retrieveQuestion and retrieveAnswer read them back and turn
 * a missing value into an empty string. The screen keeps two pieces of remembered state, the
 * pending uri and whether the alert is shown. The content gets the alert-flag setter and a
 * callback that stores the uri, and the alert's continue button passes both to
 * leavingContinueAction.
 */
package com.alsavex.myportal.modules.help.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.internal.BtoSelectionContainer
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity

/**
 * Activity to map two parameters (question and answer) with View
 */
class FaqQuestionDetailActivity : BaseActivity() {

    /**
     * Runs on every resume, not only the first, so coming back to this screen logs another visit.
     * The question text goes along as the detail and is empty when no extra was passed.
     */
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(this, "FAQDetail", retrieveQuestion())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FaqQuestionDetailScreen is called without arguments here, so its defaults read the
        // question and answer from the intent.
        setContent {
            BentoTheme {
                FaqQuestionDetailScreen()
            }
        }
    }

    /**
     * The default arguments are evaluated on each call, so real use reads the intent extras while
     * previews pass literals and need no intent.
     */
    @Composable
    fun FaqQuestionDetailScreen(
        question: String = retrieveQuestion(),
        answer: String = retrieveAnswer()
    ) {
        // Starts empty and changes only through the content callback below. Plain remember keeps
        // it across recompositions but not across activity recreation.
        var uri by remember { mutableStateOf("") }
        // Destructuring the MutableState yields the current value and its setter. The same setter
        // goes to the alert and to the content, so either one can toggle visibility.
        val (showAlert, onShowAlertChange) = remember { mutableStateOf(false) }

        // The alert exists only while the flag is true. Cancel sets it false. Continue passes the
        // setter, this activity and the most recently stored uri to leavingContinueAction.
        if (showAlert) {
            LeavingAlert(
                onClickCancel = { onShowAlertChange(false) },
                onClickContinue = { leavingContinueAction(onShowAlertChange, activity = this, uriInput = uri) }
            )
        }

        BtoSelectionContainer {
            faqQuestionDetailContent(
                question = question,
                answer = answer,
                context = this,
                onShowAlertChange = onShowAlertChange
            ) {
                // Stores whatever string the content reports, which is the uri the continue action
                // will later receive.
                uri = it
            }
        }
    }

    @Composable
    fun LeavingAlert(
        onClickCancel: () -> Unit,
        onClickContinue: () -> Unit
    ) {
        // The dismiss request and the Cancel button share onClickCancel, so closing the alert any
        // other way acts the same as Cancel. The app name is formatted into the title string.
        BtoAlert(
            onDismissRequest = onClickCancel,
            buttons = listOf(
                BtoAlertButton.Cancel(
                    textResId = R.string.generic_cancel,
                    onClick = onClickCancel
                ),
                BtoAlertButton.Proceed(
                    textResId = R.string.generic_continue,
                    onClick = onClickContinue
                )
            ),
            title = stringResource(
                R.string.browser_external_alert_title,
                stringResource(R.string.app_name)
            ),
            text = stringResource(
                R.string.browser_external_alert_message
            )
        )
    }

    /**
     * The extras Bundle may be null, and getStringOrNull is called on it directly. orEmpty then
     * maps an absent value to an empty string, so the screen and analytics always get a non-null
     * String.
     */
    private fun retrieveQuestion(): String = intent.extras.getStringOrNull(EXTRA_QUESTION).orEmpty()

    private fun retrieveAnswer(): String = intent.extras.getStringOrNull(EXTRA_ANSWER).orEmpty()

    /**
     * The writer in getCallingIntent and the readers above share these keys, so they must stay
     * identical.
     */
    companion object {
        private const val EXTRA_QUESTION = "EXTRA_QUESTION"
        private const val EXTRA_ANSWER = "EXTRA_ANSWER"

        // A null argument means putExtra is skipped. For example, getCallingIntent(ctx, "Q", null)
        // opens a screen showing "Q" with an empty answer.
        fun getCallingIntent(context: Context, question: String?, answer: String?) =
            Intent(context, FaqQuestionDetailActivity::class.java).apply {
                question?.let {
                    putExtra(EXTRA_QUESTION, it)
                }
                answer?.let {
                    putExtra(EXTRA_ANSWER, it)
                }
            }
    }

    //region Previews

    @PreviewLightDark
    @Composable
    fun ScreenPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        // Renders a long multi-line answer under each brand from PreviewsBrandsProvider, in both
        // light and dark.
        BentoTheme(brand = brand) {
            FaqQuestionDetailScreen(
                question = "When will I receive my travel documents?",
                answer = """
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.
                    The booker receives about 1 week before departure the travel documents by mail. The travel documents for about 1 week before departure My Sunweb under Tickets &amp; Vouchers.

                """.trimIndent()
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun AlertPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        // Previews the alert alone with no-op callbacks, so its buttons do nothing here.
        BentoTheme(brand = brand) {
            LeavingAlert(
                onClickCancel = {},
                onClickContinue = {}
            )
        }
    }

    //endregion
}
