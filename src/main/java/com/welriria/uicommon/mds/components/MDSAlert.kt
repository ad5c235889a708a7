/*
 * Shows a short alert dialog whose content comes from an AlertConfig stored as a Parcelable in the
 * fragment's arguments. The companion's show puts the config into a Bundle, and onCreateDialog
 * inflates the layout, binds the views, fills them from the lazily read config and wraps the
 * result in an AlertDialog. The number of button configs decides the button layout: none, one left
 * button, a horizontal pair or a vertical list. Every button click dismisses the dialog and then
 * reports the fragment tag and button id to the host context, if it implements AlertListener.
 * Subclasses can add an extra view and override the click handling.
 */
package com.welriria.uicommon.mds.components

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welriria.core.extensions.inflate
import com.welriria.core.presentation.base.BaseDialogFragment
import com.welriria.core.utils.ViewUtils
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.ColorScheme
import kotlinx.parcelize.Parcelize

/**
 * [BaseDialogFragment] for displaying simple messages. The purpose of this alert is to showcase a short [AlertConfig.message] or [AlertConfig.title].
 * In case you need more sophisticated dialog, it's better to create a custom dialog by inheriting from [BaseDialogFragment].
 */

open class MDSAlert : BaseDialogFragment() {

    //region Configuration

    /**
     * [AlertConfig] represents a set of configuration params that the alert should be produced with.
     */
    @Parcelize
    data class AlertConfig(
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val buttonConfigs: List<AlertButtonConfig>,
        val orientation: AlertButtonsOrientation = AlertButtonsOrientation.HORIZONTAL,
        val isCancelable: Boolean = true,
    ) : Parcelable

    /**
     * Set of available predefined button configs.
     */
    sealed class AlertButtonConfig(
        open val id: Int,
        open val text: String?,
        open val colorScheme: Int,
        open val iconResId: Int?,
    ) : Parcelable {

        /**
         * Turns the colorScheme style resource into a ColorScheme using the given context;
         * applyButtonConfig calls it once for each button it configures.
         */
        fun buildColorScheme(context: Context): ColorScheme =
            ColorScheme.createColorScheme(context, colorScheme)

        /**
         * When text is null, applyButtonConfig falls back to the generic_got_it string, the same
         * fallback Understood uses.
         */
        @Parcelize
        data class Proceed(
            override val id: Int,
            override val text: String? = null,
            override val colorScheme: Int = R.style.AppTheme_ColorScheme_Brand_Primary_Main,
            override val iconResId: Int? = null,
        ) : AlertButtonConfig(id, text, colorScheme, iconResId)

        @Parcelize
        data class Understood(
            override val id: Int,
            override val text: String? = null,
            override val colorScheme: Int = R.style.AppTheme_ColorScheme_States_Info_Main,
            override val iconResId: Int? = null,
        ) : AlertButtonConfig(id, text, colorScheme, iconResId)

        /**
         * When text is null, the button falls back to generic_cancel, and setupTwoButtons moves a
         * Cancel given second into the left slot.
         */
        @Parcelize
        data class Cancel(
            override val id: Int,
            override val text: String? = null,
            override val colorScheme: Int = R.style.AppTheme_ColorScheme_Default_Light,
            override val iconResId: Int? = null,
        ) : AlertButtonConfig(id, text, colorScheme, iconResId)
    }

    /**
     * Sets the orientation for displaying alert buttons.
     */
    enum class AlertButtonsOrientation {
        /**
         * Orientation only matters when there are exactly two buttons; three or more are always
         * stacked vertically.
         */
        HORIZONTAL,
        VERTICAL
    }

    //endregion

    //region Views

    private lateinit var titleTextView: TextView
    /**
     * These views are assigned only in bindViews during onCreateDialog; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dividerView: View
    private lateinit var messageTextView: TextView
    private lateinit var supplementaryViewContainer: FrameLayout
    private lateinit var leftButtonView: MDSButton
    private lateinit var rightButtonView: MDSButton
    private lateinit var twoButtonsContainerView: LinearLayout
    private lateinit var multipleButtonsContainerView: LinearLayout

    /**
     * Hook for subclasses; the returned view is added to supplementaryViewContainer, and null
     * hides that container. parent is the container itself, so implementations can inflate against
     * it.
     */
    protected open fun getSupplementaryView(parent: ViewGroup): View? = null

    //endregion

    //region Listener

    private val configuration: AlertConfig by lazy {
        // The first access happens in setupTitle inside onCreateDialog, so the arguments must be
        // set before the dialog is created.
        retrieveConfiguration()
    }

    /**
     * Stays null when the host context doesn't implement AlertListener, in which case a click only
     * dismisses the dialog; subclasses may also assign it directly.
     */
    protected var alertListener: AlertListener? = null

    interface AlertListener {
        fun onAlertButtonClick(tag: String?, buttonId: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        alertListener = context as? AlertListener
    }

    //endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // All views are built and filled here, before the Dialog exists, so setup lives in
        // onCreateDialog rather than onCreateView.
        val alertView: View = requireContext().inflate(R.layout.dialog_mds_alert, null)
        bindViews(alertView)
        initControls()
        val alertDialog: AlertDialog = AlertDialog.Builder(requireActivity())
            .setView(alertView)
            .create()
            .apply {
                // Makes the window's decor background transparent, so only the inflated layout's
                // own background is visible.
                window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
            }
        return alertDialog
    }

    protected open fun onAlertButtonClick(dialog: DialogFragment, tag: String?, @IdRes buttonId: Int) {
        // Dismisses first and then notifies; the tag is the one given to show, which lets a host
        // with several alerts tell them apart.
        dialog.dismiss()
        alertListener?.onAlertButtonClick(tag, buttonId)
    }

    private fun bindViews(rootView: View) {
        titleTextView = rootView.findViewById(R.id.titleText)
        dividerView = rootView.findViewById(R.id.divider)
        messageTextView = rootView.findViewById(R.id.messageText)
        supplementaryViewContainer = rootView.findViewById(R.id.supplementaryViewContainer)
        leftButtonView = rootView.findViewById(R.id.leftButton)
        rightButtonView = rootView.findViewById(R.id.rightButton)
        twoButtonsContainerView = rootView.findViewById(R.id.twoButtonsContainerView)
        multipleButtonsContainerView = rootView.findViewById(R.id.multipleButtonsContainerView)
    }

    private fun initControls() {
        setupTitle()
        setupMessage()
        setupButtons()
        setupSupplementaryView()

        // With no buttons the dialog is forced cancelable, or it could not be closed. For example,
        // isCancelable = false with an empty list still yields true.
        isCancelable = configuration.isCancelable || configuration.buttonConfigs.isEmpty()
    }

    private fun setupTitle() {
        val title = configuration.title

        // A blank title such as "  " counts as absent, and hiding the title also hides the divider
        // beneath it.
        if (title.isNullOrBlank()) {
            ViewUtils.setVisibility(View.GONE, titleTextView, dividerView)
        } else {
            titleTextView.text = title
        }
    }

    private fun setupMessage() {
        val message = configuration.message

        // As with the title, a null or blank message hides the message view entirely.
        if (message.isNullOrBlank()) {
            ViewUtils.setVisibility(View.GONE, messageTextView)
        } else {
            messageTextView.text = message
        }
    }

    private fun setupButtons() {
        val buttonConfigs = configuration.buttonConfigs

        // For example, 2 configs with HORIZONTAL go into the left/right pair, 2 with VERTICAL go
        // to the stacked list, and 3 or more go to the stacked list whatever the orientation.
        when(buttonConfigs.size) {
            0 -> setupNonButtons()
            1 -> setupOneButton(buttonConfigs.first())
            2 -> {
                val firstButtonConfig = buttonConfigs[0]
                val secondButtonConfig = buttonConfigs[1]
                when(configuration.orientation) {
                    AlertButtonsOrientation.HORIZONTAL -> {
                        setupTwoButtons(firstButtonConfig, secondButtonConfig)
                    }
                    AlertButtonsOrientation.VERTICAL -> {
                        setupMultipleButtons(buttonConfigs)
                    }
                }
            }
            else -> setupMultipleButtons(buttonConfigs)
        }
    }

    private fun setupNonButtons() {
        twoButtonsContainerView.visibility = View.GONE
        multipleButtonsContainerView.visibility = View.GONE
    }

    private fun setupOneButton(buttonConfig: AlertButtonConfig) {
        twoButtonsContainerView.visibility = View.VISIBLE
        multipleButtonsContainerView.visibility = View.GONE
        leftButtonView.visibility = View.VISIBLE
        // A single button always uses the left slot and leaves the right one gone.
        rightButtonView.visibility = View.GONE

        applyButtonConfig(leftButtonView, buttonConfig)
    }

    private fun setupTwoButtons(
        firstButtonConfig: AlertButtonConfig,
        secondButtonConfig: AlertButtonConfig
    ) {
        twoButtonsContainerView.visibility = View.VISIBLE
        multipleButtonsContainerView.visibility = View.GONE
        leftButtonView.visibility = View.VISIBLE
        rightButtonView.visibility = View.VISIBLE

        // A cancel button always goes on the left
        if (firstButtonConfig !is AlertButtonConfig.Cancel && secondButtonConfig is AlertButtonConfig.Cancel) {
            // For example, [Proceed, Cancel] puts Cancel left and Proceed right, while [Cancel,
            // Proceed], [Cancel, Cancel] and [Proceed, Understood] keep their given order.
            applyButtonConfig(leftButtonView, secondButtonConfig)
            applyButtonConfig(rightButtonView, firstButtonConfig)
        } else {
            applyButtonConfig(leftButtonView, firstButtonConfig)
            applyButtonConfig(rightButtonView, secondButtonConfig)
        }
    }

    private fun setupMultipleButtons(buttonConfigs: List<AlertButtonConfig>) {
        twoButtonsContainerView.visibility = View.GONE
        multipleButtonsContainerView.visibility = View.VISIBLE
        // Clears existing children so the container holds only the buttons built below, in list
        // order.
        multipleButtonsContainerView.removeAllViews()

        buttonConfigs.forEachIndexed { index, config ->
            val button = (requireContext().inflate(R.layout.partial_mds_alert_button, multipleButtonsContainerView, false) as MDSButton).run {
                // Replaces the inflated layout params: each button fills the width and wraps its
                // height.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    if (index > 0) {
                        // Only buttons after the first get a top margin, so the spacing sits
                        // between buttons and not above the first one.
                        setMargins(0, resources.getDimensionPixelSize(R.dimen.f_dimens__tiny), 0, 0)
                    }
                }
                this
            }

            applyButtonConfig(button, config)

            multipleButtonsContainerView.addView(button)
        }
    }

    private fun setupSupplementaryView() {
        supplementaryViewContainer.removeAllViews()

        // Cleared first so only the view returned here ends up in the container.
        val supplementaryView = getSupplementaryView(supplementaryViewContainer)
        if (supplementaryView == null) {
            supplementaryViewContainer.visibility = View.GONE
        } else {
            supplementaryViewContainer.visibility = View.VISIBLE
            supplementaryViewContainer.addView(supplementaryView)
        }
    }

    private fun applyButtonConfig(buttonView: MDSButton, buttonConfig: AlertButtonConfig) {
        // Proceed and Understood both fall back to generic_got_it and Cancel falls back to
        // generic_cancel; the when is exhaustive over the sealed subclasses.
        buttonView.text = (
            when (buttonConfig) {
                is AlertButtonConfig.Proceed -> {
                    buttonConfig.text ?: getString(R.string.generic_got_it)
                }
                is AlertButtonConfig.Cancel -> {
                    buttonConfig.text ?: getString(R.string.generic_cancel)
                }
                is AlertButtonConfig.Understood -> {
                    buttonConfig.text ?: getString(R.string.generic_got_it)
                }
            }
        )

        buttonView.setColorScheme(buttonConfig.buildColorScheme(requireContext()))

        // The icon is set and shown only when iconResId is non-null; otherwise the button's icon
        // state from its layout is left unchanged.
        buttonConfig.iconResId?.let {
            buttonView.setIconImageResource(it)
            buttonView.showIcon()
        }

        buttonView.setOnClickListener {
            // Goes through the overridable onAlertButtonClick, passing this fragment, its tag and
            // the config's id, not the view's id.
            onAlertButtonClick(this, tag, buttonConfig.id)
        }
    }

    private fun retrieveConfiguration(): AlertConfig {
        // Throws if the arguments are missing or hold no config under ARGUMENT_CONFIGURATION.
        return requireNotNull(requireArguments().getParcelable(ARGUMENT_CONFIGURATION))
    }

    companion object {

        private const val ARGUMENT_CONFIGURATION = "ARGUMENT_CONFIGURATION"

        /**
         * Creates the fragment with the config in its arguments, shows it under tag and returns
         * the instance.
         */
        fun show(
            tag: String,
            fragmentManager: FragmentManager,
            configuration: AlertConfig
        ): MDSAlert = newInstance(configuration).apply {
            show(fragmentManager, tag)
        }

        /**
         * Always builds a plain MDSAlert; a subclass has to be created and given
         * buildMDSAlertBundle's result as its arguments.
         */
        private fun newInstance(config: AlertConfig): MDSAlert {
            return MDSAlert().apply {
                arguments = buildMDSAlertBundle(config)
            }
        }

        /**
         * Public so that subclass instances can get their arguments under the same key
         * retrieveConfiguration reads.
         */
        fun buildMDSAlertBundle(configuration: AlertConfig): Bundle {
            return Bundle().apply {
                putParcelable(ARGUMENT_CONFIGURATION, configuration)
            }
        }
    }
}
