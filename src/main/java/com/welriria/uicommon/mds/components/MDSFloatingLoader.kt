package com.welriria.uicommon.mds.components

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.welriria.core.presentation.base.BaseDialogFragment
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.CustomFontTextView

/**
 * A customizable floating loader dialog that displays a message and allows for user-defined cancelable behavior.
 */
class MDSFloatingLoader : BaseDialogFragment() {

    private lateinit var loadingLayout: RelativeLayout
    private lateinit var loadingText: CustomFontTextView

    /**
     * Views are bound and arguments read here, not in onCreateView, so the lateinit fields exist
     * only once the dialog has been created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = requireActivity().layoutInflater
        // With a null parent the root's layout params in the XML are ignored. The dialog view
        // sizes the content instead.
        val loaderView = layoutInflater.inflate(R.layout.view_mds_floating_loader, null)

        bindViews(loaderView)
        // Runs before the dialog is built, so the message and cancelable flag are already applied
        // when it first shows.
        initControls()

        val dialog = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Component_MDSFloatingLoader)
            .setView(loaderView)
            .create()

        // Clears the window's default decor background so only the loader layout's own background
        // is visible around the content.
        dialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        return dialog
    }

    /**
     * Binds the views in the loader layout using the given root view.
     * @param rootView The root view that contains all UI elements of the loader.
     */
    private fun bindViews(rootView: View) {
        loadingLayout = rootView.findViewById(R.id.loadingLayout)
        loadingText = rootView.findViewById(R.id.loadingText)
    }

    /**
     * Initializes UI components and controls based on passed arguments.
     */
    private fun initControls() {
        setupLoadingText()
        // The fragment's isCancelable governs back-press and outside-touch dismissal of the dialog
        // it owns.
        isCancelable = retrieveCancelable()
    }

    /**
     * Sets up the text for the loader, hiding it if no message is provided.
     */
    private fun setupLoadingText() {
        val loadingMessage = retrieveLoadingMessage()
        // A null message (no arguments) or an empty one hides the text view entirely instead of
        // leaving an empty gap.
        if (loadingMessage.isNullOrEmpty()) {
            loadingText.visibility = View.GONE
        } else {
            loadingText.text = loadingMessage
        }
    }

    /**
     * Retrieves the loading message from the fragment arguments.
     * @return The loading message, or null if not provided.
     */
    private fun retrieveLoadingMessage(): String? {
        return arguments?.getString(ARGUMENT_LOADING_MESSAGE)
    }

    /**
     * Retrieves the cancelable flag from the fragment arguments.
     * @return True if the dialog should be cancelable, false otherwise.
     */
    private fun retrieveCancelable(): Boolean {
        // Falls back to false both when there are no arguments and when the key is absent, so the
        // loader is non-cancelable by default.
        return arguments?.getBoolean(ARGUMENT_CANCELABLE) ?: false
    }

    /**
     * Companion for creating and showing instances of the [MDSFloatingLoader].
     */
    companion object {
        /**
         * This value is not used by show(), which takes the tag from its caller.
         */
        const val TAG = "MDSFloatingLoader"

        private const val ARGUMENT_LOADING_MESSAGE = "ARGUMENT_LOADING_MESSAGE"
        private const val ARGUMENT_CANCELABLE = "ARGUMENT_CANCELABLE"

        /**
         * Displays the loader dialog.
         * @param fragmentManager The fragment manager to show the dialog.
         * @param loadingMessage The message to display in the loader.
         * @param cancelable Whether the loader is cancelable or not.
         * @return The displayed instance of [MDSFloatingLoader].
         */
        fun show(
            tag: String,
            fragmentManager: FragmentManager,
            loadingMessage: String,
            cancelable: Boolean = false
        ): MDSFloatingLoader {
            // The tag is what FragmentManager uses to find this loader again, so callers should
            // pass the same tag when looking it up to dismiss it.
            val loader =
                newInstance(loadingMessage, cancelable)

            loader.apply(
                block = {
                    show(fragmentManager, tag)
                }
            )

            return loader
        }

        /**
         * Creates a new instance of [MDSFloatingLoader] with specified arguments.
         * @param loadingMessage The message to display.
         * @param cancelable Whether the loader is cancelable or not.
         * @return A new instance of [MDSFloatingLoader].
         */
        private fun newInstance(loadingMessage: String, cancelable: Boolean): MDSFloatingLoader {
            // Values travel in the arguments Bundle rather than as constructor parameters, so they
            // are still there when the fragment is recreated.
            return MDSFloatingLoader().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_LOADING_MESSAGE, loadingMessage)
                    putBoolean(ARGUMENT_CANCELABLE, cancelable)
                }
            }
        }
    }
}
