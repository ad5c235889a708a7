/*
 * Enumerates states for whether something can be edited, assigned or cancelled.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

enum class EditionType {
    Unknown,
    Editable,
    SelfEditable,
    NotEditable,
    EditableInRange,
    Assignable,
    ExternalEditable,
    NotAssignable,
    Cancellable,
    NotCancellable,
    NotSelfEditable
}
