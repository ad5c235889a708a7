/*
 * Copies a database FAQ row into a domain FaqQuestion field by field: faqId becomes id and
 * parentFaqId becomes parentId, while position, question, answer and keywords carry over
 * unchanged.
 */
package com.alsavex.myportal.modules.help.domain.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.welriria.core.classes.Mapper

class DBFaqToFaqQuestionMapper : Mapper<DBFaq, FaqQuestion>() {
    override fun map(value: DBFaq) =
        value.run {
            FaqQuestion(
                id = faqId,
                parentId = parentFaqId,
                position = position,
                question = question,
                answer = answer,
                keywords = keywords
            )
        }
}
