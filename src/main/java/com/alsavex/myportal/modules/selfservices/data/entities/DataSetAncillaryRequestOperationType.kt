/*
 * Two constants, ADD and SWAP, typed into DataSetAncillaryRequest.operationType.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

enum class DataSetAncillaryRequestOperationType {

    ADD,

    SWAP

}
