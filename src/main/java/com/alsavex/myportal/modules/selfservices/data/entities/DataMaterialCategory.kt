/*
 * Material categories; NONE and UNKNOWN are declared first, so their ordinals are 0 and 1.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

enum class DataMaterialCategory {
    NONE, UNKNOWN, GOLD, SILVER, BRONZE, DIAMOND
}
