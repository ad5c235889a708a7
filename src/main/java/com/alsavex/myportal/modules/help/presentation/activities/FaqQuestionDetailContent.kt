/*
 * Shows one FAQ answer and puts a confirmation step between its links and the browser. The
 * composable only records the tapped url and raises the alert through the caller's callbacks. The
 * caller keeps both pieces of state and, when the user continues, calls leavingContinueAction with
 * the stored url.
 */
package com.alsavex.myportal.modules.help.presentation.activities

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.utils.IntentUtils

/**
 * The question as the title and the answer below it. The answer is HTML; tapping one of its links
 * hands the link up through [onUriSelected] and raises the leaving alert, so the link only opens
 * once the user continues.
 */
@Composable
internal fun faqQuestionDetailContent(
    question: String,
    answer: String,
    context: Context,
    onShowAlertChange: (Boolean) -> Unit,
    onUriSelected: (String) -> Unit,
) {
    // fromHtml calls this listener for each tapped link; only Url annotations are handled, so
    // other link kinds do nothing.
    val answerText = AnnotatedString.fromHtml(answer) { link ->
        (link as? LinkAnnotation.Url)?.let {
            // The url is stored before the alert opens, so the alert's continue action already has
            // it.
            onUriSelected(it.url)
            onShowAlertChange(true)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BentoTheme.materialColor.screenBackground)
            .verticalScroll(rememberScrollState())
            .padding(BentoTheme.foundationSpacing.m)
    ) {
        BtoText(text = question, style = BentoTheme.materialFontStyle.title)
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        BtoText(text = answerText, style = BentoTheme.materialFontStyle.body)
    }
}

/**
 * Closes the leaving alert and opens the chosen link in the browser, outside the app.
 */
internal fun leavingContinueAction(onShowAlertChange: (Boolean) -> Unit, activity: Activity, uriInput: String) {
    // The alert is closed first; the browser then opens with the url recorded at the tap.
    onShowAlertChange(false)
    IntentUtils.openWebBrowser(activity, uriInput)
}
