/*
 * Loads FAQ entries for one contact domain, optionally narrowed by a keyword, and turns them into
 * FaqQuestion entities. When a parent id is given, it keeps only that parent's children. process
 * asks HelpDataProvider.getAllFaqs first and maps any success with DBFaqToFaqQuestionMapper. It
 * calls toSuccessOrNotFoundResult once after mapping and again after the optional filtering. Any
 * Error stops the chain and is returned unchanged.
 */
package com.alsavex.myportal.modules.help.domain.usecases

import com.alsavex.myportal.modules.help.data.HelpDataProvider
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.domain.extensions.filterByParentId
import com.alsavex.myportal.modules.help.domain.mappers.DBFaqToFaqQuestionMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class FaqQuestionsUseCase(
    private val helpDataProvider: HelpDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<FaqQuestionsUseCase.Params, List<FaqQuestion>>(
    dispatchers
) {
    override val name: String = "FaqQuestionsUseCase"

    /**
     * A null keyword is passed to the provider as is, and a null parentId turns off filtering;
     * policy falls back to DataPolicy.RELAXED.
     */
    data class Params(
        val contactDomain: String,
        val parentId: Long?,
        val keyword: String?,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override suspend fun process(params: Params): Result<List<FaqQuestion>> {
        /**
         * An Error from the provider is returned as is, so the mapper runs only on successful
         * data.
         */
        val faqs = when (val result = helpDataProvider.getAllFaqs(params.keyword, params.contactDomain, params.policy)) {
            is Result.Success -> DBFaqToFaqQuestionMapper().map(result.data).toSuccessOrNotFoundResult()
            is Result.Error -> result
        }
        /**
         * The mapped result is checked again because the first toSuccessOrNotFoundResult call may
         * itself give an Error, which skips filtering.
         */
        return when (faqs) {
            is Result.Success -> {
                val list = faqs.data
                // If we have a parentId, we want to filter the list to only include the children of that parent
                // otherwise we want to get the full list of FAQs for the contactDomain
                (params.parentId?.let {
                    // With a null parentId the elvis keeps the whole mapped list, which still goes
                    // through toSuccessOrNotFoundResult a second time.
                    list.filterByParentId(it)
                } ?: list).toSuccessOrNotFoundResult()
            }
            is Result.Error -> faqs
        }
    }

}
