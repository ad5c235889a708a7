/*
 * Base of every selectable filter option: a group code, a selection flag, and copy-style value and
 * selection operations.
 */
package com.alsavex.myportal.modules.selfservices.presentation.entities

sealed class AncillaryFilter(
    open val ancillaryGroupCode: String,
    open val isSelected: Boolean,
) {

    abstract fun sameValue(ancillaryFilter: AncillaryFilter): Boolean
    abstract fun setSelected(isSelected: Boolean = this.isSelected): AncillaryFilter
}
