/*
 * Loads the top FAQ entries for a contact domain through HelpDataProvider.getTopFaqs. It maps them
 * with DBFaqTopToFaqQuestionMapper into the same FaqQuestion type that the full FAQ list uses.
 * There is no keyword or parent filtering here. A provider Error is returned unchanged.
 */
package com.alsavex.myportal.modules.help.domain.usecases

import com.alsavex.myportal.modules.help.data.HelpDataProvider
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.domain.mappers.DBFaqTopToFaqQuestionMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class FaqTopQuestionsUseCase(
    private val helpDataProvider: HelpDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<FaqTopQuestionsUseCase.Params, List<FaqQuestion>>(
    dispatchers
) {
    override val name: String = "FaqTopQuestionsUseCase"

    /**
     * Only the domain and the data policy are passed on; policy defaults to DataPolicy.RELAXED.
     */
    data class Params(
        val contactDomain: String,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override suspend fun process(params: Params): Result<List<FaqQuestion>> {
        return when (val result = helpDataProvider.getTopFaqs(params.contactDomain, params.policy)) {
            is Result.Success -> DBFaqTopToFaqQuestionMapper().map(result.data).toSuccessOrNotFoundResult()
            is Result.Error -> result
        }
    }

}
