/*
 * Hosts one SelfServiceAncillaryOptionsFragment for a booking's ancillary group and builds it from
 * intent extras written by getCallingIntent. The fragment calls back through its listener so that
 * the activity shows the update-draft error, draft-expired and terms-and-conditions alerts. Button
 * clicks from those alerts come back here and are either forwarded to the fragment or end the
 * activity. Extra keys and alert tags must match between the writing side and the reading side.
 */
package com.alsavex.myportal.modules.selfservices.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.selfservices.presentation.fragments.SelfServiceAncillaryOptionsFragment
import com.alsavex.myportal.modules.selfservices.presentation.fragments.SelfServiceAncillaryTermsAndConditionsDisclaimerAlert
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.uicommon.mds.components.MDSAlert
import com.welriria.uicommon.mds.components.MDSOneFragmentActivity

/**
 * Implements three listener interfaces so that the hosted fragment and the alerts shown on
 * supportFragmentManager route their callbacks through this activity.
 */
class SelfServiceAncillaryOptionsActivity : MDSOneFragmentActivity(), SelfServiceAncillaryOptionsFragment.SelfServiceAncillaryOptionsFragmentListener, MDSAlert.AlertListener, SelfServiceAncillaryTermsAndConditionsDisclaimerAlert.OnTermsAndConditionsDisclaimerDialogListener {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		// The title extra is optional. When it is absent, the action bar shows an empty title.
		supportActionBar?.title = retrieveExtraAncillaryTitle() ?: ""
	}

	/**
	 * Booking number, publication code, group code and the accepted flag must all be present in
	 * the extras, because the non-null retrieve helpers throw otherwise. Only the title may be
	 * null.
	 */
	override fun getFragmentInstance(intent: Intent): Fragment {
		return SelfServiceAncillaryOptionsFragment.newInstance(bookingNumber = retrieveExtraBookingNumber(), publicationCode = retrieveExtraPublicationCode(), groupCode = retrieveExtraGroupCode(),
                                                               termsAndConditionsAccepted = retrieveTermsAndConditionsAccepted(), ancillaryTitle = retrieveExtraAncillaryTitle())
	}

	/**
	 * Builds the title and message from the exception with DefaultErrorMessageFactory. The alert
	 * cannot be cancelled, so the user leaves it only through its button, which reaches
	 * onAlertButtonClick with tag AlertUpdateDraftError and id 0x1.
	 */
	override fun showUpdateDraftErrorAlert(exception: Exception) {
        val errorMessage = DefaultErrorMessageFactory().create(context = this, throwable = exception)
		MDSAlert.show(tag = "AlertUpdateDraftError", fragmentManager = supportFragmentManager, configuration = MDSAlert.AlertConfig(
			title = errorMessage.title,
			message = errorMessage.message,
			buttonConfigs = listOf(MDSAlert.AlertButtonConfig.Understood(id = ALERT_UPDATE_DRAFT_ERROR_BUTTON_ID, text = getString(R.string.generic_got_it))),
			isCancelable = false
		))
	}

	/**
	 * This alert cannot be cancelled either. Its single button (tag AlertDraftExpiredError, id
	 * 0x2) is handled in onAlertButtonClick by closing the activity.
	 */
	override fun showDraftExpiredAlert() {
		MDSAlert.show(
			tag = "AlertDraftExpiredError",
			fragmentManager = supportFragmentManager,
			configuration = MDSAlert.AlertConfig(
				title = getString(R.string.bookings_ancillaries_draft_expired_title),
				message = getString(R.string.bookings_ancillaries_draft_expired_description),
				buttonConfigs = listOf(MDSAlert.AlertButtonConfig.Understood(id = ALERT_DRAFT_EXPIRED_ERROR_BUTTON_ID, text = getString(R.string.generic_got_it))),
				isCancelable = false
			)
		)
	}

	/**
	 * The message is passed as HTML. Accept, cancel and show-link clicks come back through the
	 * three disclaimer listener callbacks further down.
	 */
	override fun showMustAcceptTermsAndConditionsAlert(message: String) {
		SelfServiceAncillaryTermsAndConditionsDisclaimerAlert.show(
			tag = "AlertMustAcceptTermsAndConditions",
			htmlMessage = message,
			context = this,
			fragmentManager = supportFragmentManager,
		)
	}

	/**
	 * Lets the fragment ask for the options menu to be rebuilt.
	 */
	override fun invalidateMenu() {
		invalidateOptionsMenu()
	}

	/**
	 * Both the tag and the button id must match, and any other pair, including a null tag, is
	 * ignored. For example, id 0x2 under AlertDraftExpiredError finishes the activity, while id
	 * 0x2 under AlertUpdateDraftError does nothing.
	 */
	override fun onAlertButtonClick(tag: String?, buttonId: Int) {
		when {
			// The as? cast makes this a no-op when the hosted fragment is not a
			// SelfServiceAncillaryOptionsFragment. The same applies to the three
			// terms-and-conditions callbacks below.
			tag == "AlertUpdateDraftError" && buttonId == ALERT_UPDATE_DRAFT_ERROR_BUTTON_ID -> (fragment as? SelfServiceAncillaryOptionsFragment)?.updateDraftAlertDismissed()
			tag == "AlertDraftExpiredError" && buttonId == ALERT_DRAFT_EXPIRED_ERROR_BUTTON_ID -> finish()
		}
	}

	/**
	 * The !! throws NullPointerException when the lookup yields null, so the activity must be
	 * started with an intent from getCallingIntent.
	 */
	private fun retrieveExtraBookingNumber(): Long {
		return intent.extras.getLongOrNull(key = BUNDLE_BOOKING_NUMBER)!!
	}

	private fun retrieveExtraPublicationCode(): String {
		return intent.extras.getStringOrNull(key = BUNDLE_PUBLICATION_CODE)!!
	}

	private fun retrieveExtraGroupCode(): String {
		return intent.extras.getStringOrNull(key = BUNDLE_GROUP_CODE)!!
	}

	/**
	 * This is the only optional extra. It returns null when getCallingIntent was given a null
	 * title.
	 */
	private fun retrieveExtraAncillaryTitle(): String? {
		return intent.extras.getStringOrNull(key = BUNDLE_ANCILLARY_TITLE)
	}

	/**
	 * Required like the other non-null extras. The fragment receives the flag as
	 * termsAndConditionsAccepted.
	 */
	private fun retrieveTermsAndConditionsAccepted(): Boolean {
		return intent.extras.getBooleanOrNull(key = BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED)!!
	}

	override fun onAcceptTermsAndConditionsButtonClick() {
		(fragment as? SelfServiceAncillaryOptionsFragment)?.termsAndConditionsAlertDismissedAccepting()
	}

	override fun onCancelTermsAndConditionsButtonClick() {
		(fragment as? SelfServiceAncillaryOptionsFragment)?.termsAndConditionsAlertDismissedCanceling()
	}

	override fun onShowTermsAndConditionsButtonClick(url: String) {
		(fragment as? SelfServiceAncillaryOptionsFragment)?.openTermsAndConditions(url = url)
	}

	/**
	 * Button ids tell buttons apart within an alert, while tags identify which alert a click came
	 * from.
	 */
	companion object {
		private const val ALERT_UPDATE_DRAFT_ERROR_BUTTON_ID = 0x1
		private const val ALERT_DRAFT_EXPIRED_ERROR_BUTTON_ID = 0x2

		private const val TAG_ALERT_UPDATE_DRAFT_ERROR = "AlertUpdateDraftError"
		private const val TAG_ALERT_DRAFT_EXPIRED_ERROR = "AlertDraftExpiredError"

		private const val TAG_ALERT_MUST_ACCEPT_TERMS_AND_CONDITIONS = "AlertMustAcceptTermsAndConditions"

		private const val BUNDLE_BOOKING_NUMBER = "BUNDLE_BOOKING_NUMBER"
		private const val BUNDLE_PUBLICATION_CODE = "BUNDLE_PUBLICATION_CODE"
		private const val BUNDLE_GROUP_CODE = "BUNDLE_GROUP_CODE"
		private const val BUNDLE_ANCILLARY_TITLE = "BUNDLE_ANCILLARY_TITLE"
		private const val BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED = "BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED"

		/**
		 * Writes every extra that the retrieve helpers read. The title is added only when it is
		 * non-null, so retrieveExtraAncillaryTitle then returns null.
		 */
		fun getCallingIntent(context: Context, bookingNumber: Long, publicationCode: String, ancillaryGroupCode: String, ancillaryTitle: String?, termsAndConditionsAccepted: Boolean): Intent {
			val intent = Intent(context, SelfServiceAncillaryOptionsActivity::class.java)
			intent.putExtra(BUNDLE_BOOKING_NUMBER, bookingNumber)
			intent.putExtra(BUNDLE_PUBLICATION_CODE, publicationCode)
			intent.putExtra(BUNDLE_GROUP_CODE, ancillaryGroupCode)
			intent.putExtra(BUNDLE_TERMS_AND_CONDITIONS_ACCEPTED, termsAndConditionsAccepted)
			if (ancillaryTitle != null) {
				intent.putExtra(BUNDLE_ANCILLARY_TITLE, ancillaryTitle)
			}
			return intent
		}
	}
}
