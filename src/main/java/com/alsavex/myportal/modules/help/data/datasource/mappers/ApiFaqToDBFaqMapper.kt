/*
 * Converts one API FAQ into a database FAQ row, copying the question, answer, parent and position
 * fields and adding the mapper's contact domain.
 */
package com.alsavex.myportal.modules.help.data.datasource.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq
import com.alsavex.myportal.modules.help.data.datasource.api.entities.ApiFaq
import com.welriria.core.classes.Mapper

class ApiFaqToDBFaqMapper(private val contactDomain: String): Mapper<ApiFaq, DBFaq>() {

    override fun map(value: ApiFaq?): DBFaq? {
        // A null input maps to null. A null id throws NullPointerException at !!.
        return if (value != null) DBFaq (
            contactDomain = contactDomain,
            keywords = value.keywords,
            faqId = value.id!!,
            parentFaqId = value.parentId,
            question = value.question,
            answer = value.answer,
            position = value.position)
        else null
    }
}
