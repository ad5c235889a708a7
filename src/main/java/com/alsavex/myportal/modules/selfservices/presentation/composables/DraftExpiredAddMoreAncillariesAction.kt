/*
 * Empty () -> Unit implementation; as a data object, its toString returns the object's name.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

/**
 * Shared no-op lambda; as a data object every use is the same instance.
 */
private data object DraftExpiredAddMoreAncillariesAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }

}
