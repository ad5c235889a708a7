/*
 * Base fragment that, while resumed, listens to the shared ForceLogoutManager so that a finished
 * forced logout sends the user onward from a visible screen. It registers its listener in onResume
 * and removes it in onPause, so only foreground fragments are in the receiver list. On resume it
 * also tells a host activity that implements OnFragmentListener.
 */
package com.welriria.core.presentation.base

import androidx.fragment.app.Fragment
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

open class BaseFragment : Fragment(), DIAware {
    override val di by closestDI()

    private val forceLogoutNavigator: ForceLogoutNavigator by instance(tag = "DI_FORCE_LOGOUT_NAVIGATOR")

    var isForeground = false
        private set
    private var forceLogoutManager: ForceLogoutManager? = null

    override fun onResume() {
        super.onResume()
        fragmentResumed()
        isForeground = true

        // Registering can fire straight away if a logout finished while nothing was registered.
        forceLogoutManager = ForceLogoutManager.getInstance(requireContext())
        forceLogoutManager?.registerReceiver(forceLogoutBroadcastListener)
    }

    override fun onPause() {
        super.onPause()
        isForeground = false

        forceLogoutManager?.unregisterReceiver(forceLogoutBroadcastListener)
    }

    private fun fragmentResumed() {
        (activity as? OnFragmentListener)?.onFragmentResumed(this)
    }

    interface OnFragmentListener {

        fun onFragmentResumed(fragment: Fragment)
    }

    private val forceLogoutBroadcastListener = object : ForceLogoutManager.ForceLogoutBroadcastReceiver {
        // Navigates only if no newer receiver already did, then returns true so that older
        // receivers skip it.
        override fun onForceLogoutExecuted(consumed: Boolean): Boolean {
            var _consumed = consumed
            if (!_consumed) {
                forceLogoutNavigator.navigateAfterForceLogout(context!!)
                _consumed = true
            }
            return _consumed
        }
    }
}
