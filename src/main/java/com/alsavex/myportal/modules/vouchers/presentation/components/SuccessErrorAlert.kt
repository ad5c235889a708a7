/*
 * Shows an alert whose extra view is a tinted Lottie animation for either a success or an error
 * outcome, and reports its dismissal to the hosting context. show builds the instance through
 * newInstance, which adds the success flag to the argument bundle made from the alert
 * configuration. retrieveSuccess reads that flag back twice: to pick the view when the alert is
 * drawn and to report the outcome on dismiss. The host gets the dismiss callback only if the
 * context it attaches to implements the nested listener interface.
 */
package com.alsavex.myportal.modules.vouchers.presentation.components

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.alsavex.myportal.R
import com.welriria.uicommon.mds.components.MDSAlert

class SuccessErrorAlert : MDSAlert() {

    companion object {
        private const val ARGUMENT_SUCCESS = "ARGUMENT_SUCCESS"

        fun show(tag: String, fragmentManager: FragmentManager, success: Boolean, configuration: AlertConfig): SuccessErrorAlert {
            val alert = newInstance(success, configuration)
            alert.show(fragmentManager, tag)
            return alert
        }

        private fun newInstance(success: Boolean, configuration: AlertConfig): SuccessErrorAlert {
            val alert = SuccessErrorAlert()
            val bundle = buildMDSAlertBundle(configuration)
            // The flag goes into the arguments bundle rather than a field, so the FragmentManager
            // restores it when it recreates the fragment.
            bundle.putBoolean(ARGUMENT_SUCCESS, success)
            alert.arguments = bundle
            return alert
        }
    }

    private var listener: SuccessErrorAlertListener? = null
    private val successColor by lazy { ResourcesCompat.getColor(resources, R.color.f_color__success, null) }
    private val errorColor by lazy { ResourcesCompat.getColor(resources, R.color.f_color__danger, null) }
    private val paymentFeedbackSuccessSourceFile by lazy { getString(R.string.animation__success_error_alert__success) }
    private val paymentFeedbackFailureSourceFile by lazy { getString(R.string.animation__success_error_alert__error) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null for hosts that do not implement the interface, and
        // onDismiss then notifies no one.
        listener = context as? SuccessErrorAlertListener
    }

    /**
     * The parent is not used; each call builds a new animation view.
     */
    override fun getSupplementaryView(parent: ViewGroup) = if (retrieveSuccess()) getSuccessSupplementaryView() else getErrorSupplementaryView()

    private fun getSuccessSupplementaryView() = LottieAnimationView(requireContext()).also { lotties ->
        if (paymentFeedbackSuccessSourceFile.isNotBlank()) {
            // KeyPath("**") matches every layer, so the whole animation is tinted with the success
            // color.
            lotties.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(successColor))
            )
            lotties.setAnimation(paymentFeedbackSuccessSourceFile)
            lotties.playAnimation()
        }
    }

    private fun getErrorSupplementaryView() = LottieAnimationView(requireContext()).also { lotties ->
        if (paymentFeedbackFailureSourceFile.isNotBlank()) {
            // Same tinting as the success view, but with the danger color.
            lotties.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(errorColor))
            )
            lotties.setAnimation(paymentFeedbackFailureSourceFile)
            lotties.playAnimation()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The tag can be null, and the success flag is passed so that one listener can handle both
        // outcomes.
        listener?.onSuccessErrorAlertDismissed(tag, retrieveSuccess())
    }

    private fun retrieveSuccess(): Boolean {
        // If the arguments are missing, the result is false, so the error animation is shown.
        return arguments?.getBoolean(ARGUMENT_SUCCESS) ?: false
    }

    interface SuccessErrorAlertListener {
        fun onSuccessErrorAlertDismissed(tag: String?, success: Boolean)
    }
}
