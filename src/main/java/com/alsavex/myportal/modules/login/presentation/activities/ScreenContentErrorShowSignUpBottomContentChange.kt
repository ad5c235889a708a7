/*
 * Wraps the MutableState that shows or hides the sign-up bottom content as a (Boolean) -> Unit
 * callback, letting children change it without holding the state.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

/**
 * Updates whether the sign-up bottom content is shown.
 */
internal class ScreenContentErrorShowSignUpBottomContentChange(
    private val showSignUpBottomContent: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Stores the flag as is; recomposition follows the state write.
     */
    override fun invoke(show: Boolean) {
        showSignUpBottomContent.value = show
    }
}
