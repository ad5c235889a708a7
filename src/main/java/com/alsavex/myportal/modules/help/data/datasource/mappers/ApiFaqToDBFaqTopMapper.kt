/*
 * Converts an API FAQ into the row type kept for top FAQs, copying the same fields as the full FAQ
 * mapper and adding the mapper's contact domain.
 */
package com.alsavex.myportal.modules.help.data.datasource.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop
import com.alsavex.myportal.modules.help.data.datasource.api.entities.ApiFaq
import com.welriria.core.classes.Mapper

class ApiFaqToDBFaqTopMapper(private val contactDomain: String): Mapper<ApiFaq, DBFaqTop>() {

    /**
     * The parameter is non-null, so there is no null branch. A null id still throws
     * NullPointerException at !!.
     */
    override fun map(value: ApiFaq): DBFaqTop {
        return DBFaqTop (
            contactDomain = contactDomain,
            keywords = value.keywords,
            faqId = value.id!!,
            parentFaqId = value.parentId,
            question = value.question,
            answer = value.answer,
            position = value.position)
    }
}
