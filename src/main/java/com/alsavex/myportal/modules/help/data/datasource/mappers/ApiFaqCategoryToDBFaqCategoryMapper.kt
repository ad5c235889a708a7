/*
 * Converts one API FAQ category into its database row and adds the contact domain given at
 * construction, so each row records which domain it belongs to.
 */
package com.alsavex.myportal.modules.help.data.datasource.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory
import com.alsavex.myportal.modules.help.data.datasource.api.entities.ApiFaqCategory
import com.welriria.core.classes.Mapper

class ApiFaqCategoryToDBFaqCategoryMapper(private val contactDomain: String):
    Mapper<ApiFaqCategory, DBFaqCategory>() {

    override fun map(value: ApiFaqCategory?): DBFaqCategory? {
        // A null input yields null. A non-null input whose id is null throws NullPointerException
        // at the !! check.
        return if (value != null) DBFaqCategory (categoryId = value.id!!,
            parentId = value.parentId,
            contactDomain = contactDomain,
            name = value.name,
            keywords = value.keywords,
            position = value.position)
        else null
    }
}
