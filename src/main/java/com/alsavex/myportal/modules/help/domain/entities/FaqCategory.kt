/*
 * Category node of the FAQ tree; its id and parentId feed Faq's root checks.
 */
package com.alsavex.myportal.modules.help.domain.entities

data class FaqCategory(
    override val id: Long?,
    override val parentId : Long?,
    val position: Long?,
    val text: String?,
    val numberOfNestedCategories : Int?
) : Faq(id, parentId)
