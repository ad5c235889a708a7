/*
 * A single stateless instance whose invoke returns at once.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

/**
 * No-op callback passed to FindNextHoliday, so that content does nothing when triggered.
 */
internal object FindNextHolidaySingletonNoOp : () -> Unit {
    override fun invoke() {
    }
}
