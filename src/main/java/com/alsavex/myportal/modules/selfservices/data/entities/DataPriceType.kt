/*
 * Enum with two constants, ABSOLUTE and PERCENTAGE, carrying no data.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

enum class DataPriceType {

    ABSOLUTE,

    PERCENTAGE

}
