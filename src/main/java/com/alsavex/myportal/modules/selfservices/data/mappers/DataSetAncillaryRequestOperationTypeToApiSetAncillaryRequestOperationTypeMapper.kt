/*
 * Translates the request operation type, ADD or SWAP, to the API enum constant of the same name.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiSetAncillaryRequestOperationType
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOperationType
import com.welriria.core.classes.Mapper

internal class DataSetAncillaryRequestOperationTypeToApiSetAncillaryRequestOperationTypeMapper
    : Mapper<DataSetAncillaryRequestOperationType, ApiSetAncillaryRequestOperationType>() {
    // The when has no else branch, so adding a constant to the data enum stops compilation here
    // until it is mapped.
    override fun map(value: DataSetAncillaryRequestOperationType) = when (value){
        DataSetAncillaryRequestOperationType.ADD -> ApiSetAncillaryRequestOperationType.ADD
        DataSetAncillaryRequestOperationType.SWAP -> ApiSetAncillaryRequestOperationType.SWAP
    }
}
