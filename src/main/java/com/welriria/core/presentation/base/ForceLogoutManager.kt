/*
 * Process-wide singleton that runs one forced logout at a time and then tells the registered
 * receivers, newest first, so that one of them can act on it. execute launches the logout on the
 * main dispatcher only while the user is logged in and the previous job passes isCompletedOrNull.
 * After the logout, notifyAllReceivers runs. If no receiver is registered then, broadcastSent
 * turns false and the next registerReceiver delivers the event. The lock covers only the check and
 * launch in execute.
 */
package com.welriria.core.presentation.base

import android.content.Context
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.extensions.isCompletedOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ForceLogoutManager private constructor(context: Context) : DIAware {

    override val di by closestDI(context)

    private val dispatcherProvider = DefaultDispatcherProvider
    private val forceLogoutManagerScope = CoroutineScope(Job() + dispatcherProvider.main)

    private val forceLogoutUseCase: LogoutUseCase by instance(tag = "DI_FORCE_LOGOUT_LOGOUT_USE_CASE")
    private val forceLogoutUserLoggedIn: ForceLogoutUserLoggedInChecker by instance(tag = "DI_FORCE_LOGOUT_USER_LOGGED_IN_CHECKER")

    private var forceLogoutJob: Job? = null

    private val receiverList: MutableList<ForceLogoutBroadcastReceiver> = mutableListOf()

    /**
     * Starts true so that registering before any logout never fires.
     */
    private var broadcastSent = true
    private val lock = ReentrantLock()

    fun execute() {
        lock.withLock {
            // The check and the launch share the lock, so two callers cannot both pass the check
            // before forceLogoutJob is set.
            if (forceLogoutUserLoggedIn.isUserLoggedIn() && forceLogoutJob.isCompletedOrNull()) {
                forceLogoutJob = forceLogoutManagerScope.launch {
                    forceLogoutUseCase.execute(LogoutUseCase.Params(true))
                    notifyAllReceivers()
                }
            }
        }
    }

    fun registerReceiver(receiver: ForceLogoutBroadcastReceiver) {
        receiverList.add(receiver)

        // A pending broadcast goes to every receiver, including the one just added.
        if (!broadcastSent) {
            notifyAllReceivers()
        }
    }

    fun unregisterReceiver(receiver: ForceLogoutBroadcastReceiver) {
        receiverList.remove(receiver)
    }

    // Notifies receivers from the most recently registered one, passing whether an earlier one
    // already consumed the event. Without receivers the broadcast stays pending for the next one.
    private fun notifyAllReceivers() {
        var isReceiverFound = false
        if (receiverList.isNotEmpty()) {
            val iterator = receiverList.listIterator(receiverList.size)
            var consumed = false

            while (iterator.hasPrevious()) {
                val element = iterator.previous()
                // Once it is set, consumed stays true. With A, B and C registered in that order,
                // if C returns true, then B and A both get true.
                if (element.onForceLogoutExecuted(consumed) || consumed) {
                    consumed = true
                }
            }
            isReceiverFound = true
        }
        // With an empty list this stays false, so the event waits for the next registration.
        broadcastSent = isReceiverFound
    }

    interface ForceLogoutBroadcastReceiver {

        fun onForceLogoutExecuted(consumed: Boolean): Boolean
    }

    companion object {
        @Volatile
        private var cachedInstance: ForceLogoutManager? = null

        /**
         * Double-checked locking, so the first caller's context builds the instance and later
         * contexts are ignored.
         */
        fun getInstance(context: Context): ForceLogoutManager {
            return cachedInstance ?: synchronized(this) {
                cachedInstance
                    ?: ForceLogoutManager(context).also { cachedInstance = it }
            }
        }
    }
}
