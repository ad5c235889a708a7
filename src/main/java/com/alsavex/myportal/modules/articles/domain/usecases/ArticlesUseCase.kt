/*
 * Loads one publication's articles from the data provider and returns them as domain articles. A
 * successful fetch is mapped and then wrapped by toSuccessOrNotFoundResult; an error result is
 * returned unchanged.
 */
package com.alsavex.myportal.modules.articles.domain.usecases

import com.alsavex.myportal.modules.articles.data.ArticlesDataProvider
import com.alsavex.myportal.modules.articles.domain.entities.Article
import com.alsavex.myportal.modules.articles.domain.mappers.DBArticleToArticleMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class ArticlesUseCase(
    private val articlesDataProvider: ArticlesDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<ArticlesUseCase.Params, List<Article>>(dispatchers) {
    override val name = "ArticlesUseCase"
    override suspend fun process(params: Params): Result<List<Article>> =
        DBArticleToArticleMapper().run {
            (articlesDataProvider.getArticles(params.publicationCode, params.policy)).run {
                // Only Success reaches the mapper; Error carries no articles and is returned as
                // is, keeping its details.
                when (this) {
                    is Result.Success -> map(this.data)
                        .toSuccessOrNotFoundResult()
                    is Result.Error -> this
                }
            }
        }

    /**
     * Callers that pass only a publication code get the RELAXED data policy.
     */
    data class Params(
        val publicationCode: String,
        val policy: DataPolicy = DataPolicy.RELAXED
    )
}
