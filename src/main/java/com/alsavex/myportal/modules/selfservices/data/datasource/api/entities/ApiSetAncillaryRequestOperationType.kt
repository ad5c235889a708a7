/*
 * Gson enum for ApiSetAncillaryRequest.operationType, read and written as "Add" or "Swap".
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ApiSetAncillaryRequestOperationType {
    @Expose
    @SerializedName("Add")
    ADD,

    @Expose
    @SerializedName("Swap")
    SWAP
}
