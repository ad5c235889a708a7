/*
 * Builds a domain FaqQuestion from a DBFaqTop row with the same mapping as the DBFaq mapper: faqId
 * to id, parentFaqId to parentId, and the remaining fields copied as they are.
 */
package com.alsavex.myportal.modules.help.domain.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.welriria.core.classes.Mapper

class DBFaqTopToFaqQuestionMapper : Mapper<DBFaqTop, FaqQuestion>() {
    override fun map(value: DBFaqTop) =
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
