/*
 * Names two operations, add and remove, which toString renders as "Add" and "Remove".
 */
package com.alsavex.myportal.modules.ticketing.domain.entities

enum class TicketingOperation {

    ADD,

    REMOVE;

    override fun toString(): String = when (this) {

        ADD -> "Add"

        REMOVE -> "Remove"
    }
}
