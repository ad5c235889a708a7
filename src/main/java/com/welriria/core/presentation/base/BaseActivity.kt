/*
 * Base activity that applies the user's stored locale and the Crowdin wrapper to its context,
 * tracks whether it is in the foreground, and listens for force-logout broadcasts only between
 * onResume and onPause. When a force-logout event arrives with consumed set to false, it hands
 * navigation to the injected ForceLogoutNavigator and reports the event as consumed. It also
 * reports start and stop to the New Relic application state monitor and stores the trace that the
 * agent sets.
 */
package com.welriria.core.presentation.base

import android.content.Context
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.BaseContextWrappingDelegate

import com.crowdin.platform.Crowdin
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.utils.ContextUtils

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

open class BaseActivity : AppCompatActivity(), DIAware, TraceFieldInterface {

    override val di: DI by closestDI()
    private val forceLogoutNavigator: ForceLogoutNavigator by instance(tag = "DI_FORCE_LOGOUT_NAVIGATOR")
    private var forceLogoutManager: ForceLogoutManager? = null

    var isForeground = false
        private set

    override fun getDelegate(): BaseContextWrappingDelegate =
        BaseContextWrappingDelegate(super.getDelegate())

    override fun attachBaseContext(newBase: Context) {
        // The locale is read through newBase because the activity has no base context of its own
        // yet. The localized context is then wrapped by Crowdin.
        val currentLocale = UserCatalog(newBase.applicationContext).currentLocale
        super.attachBaseContext(
            Crowdin.wrapContext(
                ContextUtils.getContextWithLocale(
                    newBase,
                    currentLocale
                )
            )
        )
    }

    override fun onResume() {
        // Collection is switched off while super.onResume runs and switched back on afterwards, so
        // nothing the base class triggers during resume is collected.
        var firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        super.onResume()
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        isForeground = true

        // The manager is fetched again on each resume and kept for onPause, which unregisters this
        // same listener instance.
        forceLogoutManager = ForceLogoutManager.getInstance(this)
        forceLogoutManager?.registerReceiver(forceLogoutBroadcastListener)
    }

    override fun onPause() {
        super.onPause()
        isForeground = false

        forceLogoutManager?.unregisterReceiver(forceLogoutBroadcastListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }

    private val forceLogoutBroadcastListener: ForceLogoutManager.ForceLogoutBroadcastReceiver =
        object : ForceLogoutManager.ForceLogoutBroadcastReceiver {
            // Returns true after this activity navigates, which marks the event as consumed. An
            // event that is already consumed is passed back unchanged, and no navigation happens.
            override fun onForceLogoutExecuted(consumed: Boolean): Boolean {
                return if (!consumed) {
                    forceLogoutNavigator.navigateAfterForceLogout(this@BaseActivity)
                    true
                } else {
                    consumed
                }
            }
        }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }
}
