/*
 * Shows a terms-and-conditions alert whose body is an HTML message and reports button and link
 * taps to the hosting context. The companion's show builds a config with Cancel and Proceed
 * buttons, adds the HTML to the base alert's arguments bundle and displays the dialog. On attach
 * the context is cast to the listener interface. The supplementary view later reads the HTML back
 * from the arguments, cleans it and renders it. Any button tap notifies the listener by id and
 * then dismisses.
 */
package com.alsavex.myportal.modules.selfservices.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alsavex.myportal.R
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.extensions.inflate
import com.welriria.core.presentation.classes.HtmlCleaner
import com.welriria.core.utils.HtmlUtils
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.mds.components.MDSAlert

class SelfServiceAncillaryTermsAndConditionsDisclaimerAlert: MDSAlert() {

    private var listener: OnTermsAndConditionsDisclaimerDialogListener? = null

    /**
     * The host context must implement the listener, so a mismatch fails fast at attach time rather
     * than silently dropping taps later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnTermsAndConditionsDisclaimerDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnTermsAndConditionsDisclaimerDialogListener")
        }
    }

    override fun onAlertButtonClick(dialog: DialogFragment, tag: String?, buttonId: Int) {
        when (buttonId) {
            // These ids match the ones assigned in show; any other id notifies nobody but still
            // reaches dismiss.
            ACCEPT_TERMS_BUTTON_ID ->
                listener?.onAcceptTermsAndConditionsButtonClick()
            CANCEL_BUTTON_ID ->
                listener?.onCancelTermsAndConditionsButtonClick()
        }
        dismiss()
    }

    override fun getSupplementaryView(parent: ViewGroup): View = requireContext().run {
        (inflate(R.layout.alert_self_service_ancillary_terms_and_conditions_disclaimer,
            parent
        ) as CustomFontTextView).apply {
            HtmlUtils.setHtmlText(
                this,
                HtmlCleaner(
                    HtmlCleaner.HtmlTag.ANCHOR
                ).clean(retrieveHtmlMessage()).getOrDefault(),
                false
            ) {
                // The value handed to this link callback is forwarded unchanged as the url
                // argument.
                listener?.onShowTermsAndConditionsButtonClick(it)
            }
        }
    }

    /**
     * The !! throws if the arguments lack ALERT_HTML_TEXT, which only happens when the alert is
     * built without newInstance.
     */
    private fun retrieveHtmlMessage(): String =
        requireArguments().getString(ALERT_HTML_TEXT)!!

    interface OnTermsAndConditionsDisclaimerDialogListener {
        fun onAcceptTermsAndConditionsButtonClick()
        fun onCancelTermsAndConditionsButtonClick()
        fun onShowTermsAndConditionsButtonClick(url: String)
    }

    companion object {

        const val ACCEPT_TERMS_BUTTON_ID = 1
        const val CANCEL_BUTTON_ID = 2
        /**
         * Bundle key under which newInstance stores the HTML message and retrieveHtmlMessage reads
         * it back.
         */
        const val ALERT_HTML_TEXT = "ALERT_HTML_TEXT"

        fun show(tag: String,
                 htmlMessage: String,
                 context: Context,
                 fragmentManager: FragmentManager
        ): SelfServiceAncillaryTermsAndConditionsDisclaimerAlert =
            newInstance(AlertConfig(
                title = context.getString(R.string.bookings_ancillaries_alert_terms_and_conditions_title),
                buttonConfigs = listOf(
                    AlertButtonConfig.Cancel(
                        id = CANCEL_BUTTON_ID,
                        text = context.getString(R.string.generic_cancel)
                    ), AlertButtonConfig.Proceed(
                        id = ACCEPT_TERMS_BUTTON_ID,
                        text = context.getString(R.string.bookings_ancillaries_alert_terms_and_conditions_accept_button)
                    )
                )
            ), htmlMessage).apply {
                show(fragmentManager, tag)
            }

        private fun newInstance(configuration: AlertConfig,
                                htmlMessage: String
        ): SelfServiceAncillaryTermsAndConditionsDisclaimerAlert =
            SelfServiceAncillaryTermsAndConditionsDisclaimerAlert().apply {
                // The HTML goes into the same bundle as the alert config, so both are restored
                // together when the fragment is recreated from its arguments.
                arguments = buildMDSAlertBundle(configuration).apply {
                    putString(ALERT_HTML_TEXT, htmlMessage)
                }
            }

    }
}
