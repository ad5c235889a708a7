package com.alsavex.myportal.modules.help.domain.usecases

import androidx.collection.LongSparseArray

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory
import com.alsavex.myportal.modules.help.data.HelpDataProvider
import com.alsavex.myportal.modules.help.domain.entities.FaqCategory
import com.alsavex.myportal.modules.help.domain.extensions.filterByParentId
import com.alsavex.myportal.modules.help.domain.mappers.DBFaqCategoryToFaqCategoryMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

// -------------------------------------------------------------------------------------------------------------------
// FAQ Categories
// -------------------------------------------------------------------------------------------------------------------

/**
 * Use case for retrieving faq categories.
 */
class FaqCategoriesUseCase constructor(private val helpDataProvider: HelpDataProvider,
                                       dispatchers: DispatcherProvider) :
    UseCase<FaqCategoriesUseCase.Params, List<FaqCategory>>(dispatchers) {

    /**
     * Faq categories use case params
     *
     * @param contactDomain The mobi domain
     * @param parentId The parent category id
     * @param keyword Optional keyword the categories are searched with
     * @param policy The data policy used to retrieve the data
     */
    data class Params (val contactDomain : String,
                       val parentId : Long?,
                       val keyword : String?,
                       val policy : DataPolicy = DataPolicy.RELAXED)

    /**
     * A fixed name, so this use case can be told apart from others.
     */
    override val name : String = "FaqCategoriesUseCase"

    override suspend fun process(params: Params): Result<List<FaqCategory>> =
        params.run {
            // The full category list is fetched first. The keyword goes to the provider, and
            // parentId is applied only after mapping.
            when (val result = helpDataProvider.getAllFaqCategories(keyword, contactDomain, policy)) {
                // If list of categories is available map the data
                // to build FAQ categories
                is Result.Success ->
                    result.data
                        .run {
                            // The lookup is built from the whole unfiltered list, so counts still
                            // see children that the parentId filter removes later.
                            val nestedCategoriesMap : LongSparseArray<Int> =
                                buildNestedCategoriesMap(this)
                            // Converting categories to fit domain entity type
                            DBFaqCategoryToFaqCategoryMapper(nestedCategoriesMap).map(this)
                                .toSuccessOrNotFoundResult()
                        }

                // If any error occurs just propagate the error
                is Result.Error -> result
            }.run {
                // This second step filters by parent. A null parentId keeps every category, and an
                // empty result after filtering becomes not-found through
                // toSuccessOrNotFoundResult.
                when (this) {
                    is Result.Success ->
                        data.run { parentId?.let{ filterByParentId(it) } ?: this }
                            .toSuccessOrNotFoundResult()
                    is Result.Error -> this
                }
            }
        }

    // -----------------------------------------------------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Builds a map where the key is the id of the category having the value
     * number of nested category as value of a category
     */
    private fun buildNestedCategoriesMap(dbFaqCategories: List<DBFaqCategory>) =
        LongSparseArray<Int>()
            .run {
                // Only categories with a non-null parentId add to the lookup. Roots that appear
                // only as ids get no entry here.
                dbFaqCategories.forEach {
                    it.parentId?.let { parentId ->
                        this[parentId].let { nestedCategoriesCount ->
                            if (nestedCategoriesCount == null)
                                // The first child of a parent stores 1, and each further child
                                // adds 1 to the stored value.
                                put(parentId, 1)
                            else
                                put(parentId, nestedCategoriesCount + 1)
                        }
                    }
                }
                // run returns the filled array itself rather than the result of forEach.
                this
            }
}
