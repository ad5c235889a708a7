/*
 * Converts by constant name through ResultCode.valueOf. Every DataResultCode therefore needs a
 * ResultCode with the same name, or valueOf throws IllegalArgumentException.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataResultCode
import com.welriria.payments.payments.domain.entities.ResultCode

internal class DataResultCodeToResultCodeMapper : Mapper<DataResultCode, ResultCode>() {
    override fun map(value: DataResultCode) = ResultCode.valueOf(value.name)
}
