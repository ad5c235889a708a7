/*
 * Translates a data-layer material category into the domain MaterialCategory. Each of the six
 * constants, including NONE and UNKNOWN, maps to the constant with the same name.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataMaterialCategory
import com.alsavex.myportal.modules.selfservices.domain.entities.MaterialCategory
import com.welriria.core.classes.Mapper

class DataMaterialCategoryToMaterialCategoryMapper :
    Mapper<DataMaterialCategory, MaterialCategory>() {
    override fun map(value: DataMaterialCategory): MaterialCategory {
        // NONE and UNKNOWN stay distinct values. The exhaustive when forces every new data
        // constant to get a branch before this compiles.
        return when (value) {
            DataMaterialCategory.NONE -> MaterialCategory.NONE
            DataMaterialCategory.UNKNOWN -> MaterialCategory.UNKNOWN
            DataMaterialCategory.GOLD -> MaterialCategory.GOLD
            DataMaterialCategory.SILVER -> MaterialCategory.SILVER
            DataMaterialCategory.BRONZE -> MaterialCategory.BRONZE
            DataMaterialCategory.DIAMOND -> MaterialCategory.DIAMOND
        }
    }
}
