/*
 * Enumerates ancillary warning kinds and declares one constant.
 */
package com.alsavex.myportal.modules.selfservices.presentation.entities

enum class AncillaryWarning {
    LUGGAGE_DIFFERENT_WEIGHT
}
