/*
 * Converts DBSearchFilter.Type to and from its constant name so Room can store it as text.
 */
package com.welriria.packages.data.datasource.db

import androidx.room.TypeConverter
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter

object Converters {

    @JvmStatic
    @TypeConverter
    fun fromStringToDBDBSearchFilterType(value: String): DBSearchFilter.Type {
        // Throws IllegalArgumentException for a name that matches no constant.
        return DBSearchFilter.Type.valueOf(value)
    }

    @JvmStatic
    @TypeConverter
    fun fromDBDBSearchFilterTypeToString(value: DBSearchFilter.Type): String {
        return value.toString()
    }
}
