/*
 * Dialog fragment version of the base activity's force-logout handling. It registers a listener
 * with ForceLogoutManager on resume and removes it on pause. A force-logout event that arrives
 * unconsumed triggers navigation through the injected navigator and is marked consumed. It also
 * stores the New Relic trace handed to it.
 */
package com.welriria.core.presentation.base

import androidx.fragment.app.DialogFragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

open class BaseDialogFragment : DialogFragment(), DIAware, TraceFieldInterface {

    override val di: DI by closestDI()
    private val forceLogoutNavigator: ForceLogoutNavigator by instance(tag = "DI_FORCE_LOGOUT_NAVIGATOR")

    private var forceLogoutManager: ForceLogoutManager? = null

    override fun onResume() {
        super.onResume()
        forceLogoutManager = ForceLogoutManager.getInstance(requireContext())
        forceLogoutManager?.registerReceiver(forceLogoutBroadcastListener)
    }

    override fun onPause() {
        super.onPause()
        forceLogoutManager?.unregisterReceiver(forceLogoutBroadcastListener)
    }

    private val forceLogoutBroadcastListener: ForceLogoutManager.ForceLogoutBroadcastReceiver =
        object : ForceLogoutManager.ForceLogoutBroadcastReceiver {
            override fun onForceLogoutExecuted(consumed: Boolean): Boolean {
                return if (!consumed) {
                    // requireContext throws if the fragment is detached. The listener is only
                    // registered while the fragment is resumed.
                    forceLogoutNavigator.navigateAfterForceLogout(requireContext())
                    true
                } else consumed
            }
        }

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }
}
