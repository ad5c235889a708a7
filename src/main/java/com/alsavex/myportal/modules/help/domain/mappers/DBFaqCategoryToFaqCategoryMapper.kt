/*
 * Turns a database FAQ category row into the domain FaqCategory by copying its ids and position,
 * taking text from the row's name, and adding a child count looked up in a precomputed map.
 */
package com.alsavex.myportal.modules.help.domain.mappers

import androidx.collection.LongSparseArray

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory
import com.alsavex.myportal.modules.help.domain.entities.FaqCategory
import com.welriria.core.classes.Mapper

/**
 * The map is keyed by parent id; a category with no entry, such as a leaf, gets 0 rather than
 * null.
 */
class DBFaqCategoryToFaqCategoryMapper(private val nestedCategoriesMap: LongSparseArray<Int>)
    : Mapper<DBFaqCategory, FaqCategory>() {
    override fun map(dbFaqCategory: DBFaqCategory) =
        dbFaqCategory.run {
            FaqCategory(
                id = categoryId,
                parentId = parentId,
                position = position,
                text = name,
                numberOfNestedCategories = nestedCategoriesMap[categoryId] ?: 0
            )
        }
}
