/*
 * NONE and UNKNOWN are separate constants alongside SKI and SNOWBOARD.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

enum class DataSportType {

    NONE,

    SKI,

    SNOWBOARD,

    UNKNOWN

}
