/*
 * Shows a disclaimer screen whose title, HTML body and analytics group code arrive as intent
 * extras written by getCallingIntent. onCreate sets a Compose scaffold with a navigation bar and a
 * scrollable body that renders the HTML. Taps on links in that body are routed by link type to the
 * phone dialer, a mail composer or the injected navigator's in-app browser. onResume records a
 * screen visit labelled with the group code. Launching with an intent that lacks the HTML text or
 * group code extra makes the screen fail when that extra is first read.
 */
package com.alsavex.myportal.modules.selfservices.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.components.internal.LinkType
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.HrefUtils
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance

class SelfServiceAncillaryOptionsDisclaimerActivity : BaseActivity() {
    /**
     * Resolved lazily from the Kodein container by this tag, on first access, which happens when
     * the content is first composed.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                Scaffold(
                    topBar = {
                        BtoNavigationBar(
                            title = retrieveTitle(),
                            backIconOnClick = { onBackPressedDispatcher.onBackPressed() },
                        )
                    },
                ) {
                    // Applying the scaffold's content padding keeps the body clear of the top bar.
                    Box(modifier = Modifier.padding(it)) { ScreenContent(myPortalNavigator) }
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground, so a screen visit is tracked once per resume rather
     * than once per creation.
     */
    override fun onResume() {
        super.onResume()

        // Analytics
        SundioAnalytics.trackScreenVisited(
            activity = this,
            screenId = "SelfServiceAncillaryOptionsDisclaimer",
            label = retrieveGroupCode(),
        )
    }

    @Composable
    private fun ScreenContent(navigator: MyPortalNavigator) {
        // The outer column makes the whole disclaimer scroll vertically so long HTML stays
        // reachable, while the inner column only adds the theme's medium spacing around the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(BentoTheme.foundationSpacing.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BtoEnrichedText(
                    text = retrieveDisclaimerHTMLText(),
                    style = BentoTheme.materialFontStyle.body,
                    onHtmlLinkClicked = { link ->
                        when (link.type) {
                            // Phone and mail links leave the app through system intents, and any
                            // other link type, web links included, opens inside the app through
                            // the navigator.
                            LinkType.PHONE -> {
                                IntentUtils.openPhoneDialer(
                                    context = this@SelfServiceAncillaryOptionsDisclaimerActivity,
                                    phoneNumber = HrefUtils.removePrefix(link.url)
                                )
                            }
                            LinkType.MAIL -> {
                                // The single mail address from the link becomes the only
                                // recipient.
                                IntentUtils.openMail(
                                    context = this@SelfServiceAncillaryOptionsDisclaimerActivity,
                                    recipients = listOf(HrefUtils.removePrefix(link.url)),
                                )
                            }
                            else ->
                                navigator.navigateToInAppBrowser(
                                    viewContext = this@SelfServiceAncillaryOptionsDisclaimerActivity,
                                    link = link.url,
                                )
                        }
                    },
                )
            }
        }
    }

    //region Intent extra data retrieve methods

    private fun retrieveTitle() = intent.extras.getStringOrNull(BUNDLE_DISCLAIMER_TITLE) ?: ""
    /**
     * Both of these reads throw a NullPointerException when their extra is missing, unlike the
     * title, which falls back to an empty string, so a null title passed to getCallingIntent gives
     * a blank bar title.
     */
    private fun retrieveDisclaimerHTMLText() = intent.extras.getStringOrNull(BUNDLE_DISCLAIMER_HTML_TEXT)!!
    private fun retrieveGroupCode() = intent.extras.getStringOrNull(BUNDLE_GROUP_CODE)!!

    //endregion

    companion object {
        /**
         * The keys are private, so callers can supply these extras only through getCallingIntent.
         */
        private const val BUNDLE_DISCLAIMER_TITLE = "BUNDLE_DISCLAIMER_TITLE"
        private const val BUNDLE_DISCLAIMER_HTML_TEXT = "BUNDLE_DISCLAIMER_HTML_TEXT"
        private const val BUNDLE_GROUP_CODE = "BUNDLE_GROUP_CODE"

        /**
         * Builds an intent carrying the three extras this screen reads, where the title may be
         * null but the HTML text and group code are non-null parameters, which satisfies the
         * non-null reads above.
         */
        fun getCallingIntent(
            context: Context,
            title: String?,
            disclaimerHTMLText: String,
            groupCode: String,
        ): Intent {
            val intent = Intent(context, SelfServiceAncillaryOptionsDisclaimerActivity::class.java)
            intent.putExtra(BUNDLE_DISCLAIMER_TITLE, title)
            intent.putExtra(BUNDLE_DISCLAIMER_HTML_TEXT, disclaimerHTMLText)
            intent.putExtra(BUNDLE_GROUP_CODE, groupCode)

            return intent
        }
    }
}
