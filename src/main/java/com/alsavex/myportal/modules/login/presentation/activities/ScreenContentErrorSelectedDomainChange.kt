/*
 * Exposes the MutableState holding the chosen contact domain, a pair of two strings, as a
 * callback, so a picker can report its choice without touching the state itself.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

/**
 * Updates the selected contact domain state.
 */
internal class ScreenContentErrorSelectedDomainChange(
    private val selectedContactDomain: MutableState<Pair<String, String>>
) : (Pair<String, String>) -> Unit {
    /**
     * Replaces the whole pair; both strings change together in one state write.
     */
    override fun invoke(selectedChoice: Pair<String, String>) {
        selectedContactDomain.value = selectedChoice
    }
}
