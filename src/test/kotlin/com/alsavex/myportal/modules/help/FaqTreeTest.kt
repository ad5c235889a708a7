/*
 * Checks filterByParentId on plain lists of FaqCategory and FaqQuestion built by two helpers that
 * make the parent id the only field that matters. Parent ids 0 and 1 both select the top level.
 * Any other id selects only direct children, and an entry with a null parent id matches neither.
 */
package com.alsavex.myportal.modules.help

import com.alsavex.myportal.modules.help.domain.entities.FaqCategory
import com.alsavex.myportal.modules.help.domain.entities.FaqQuestion
import com.alsavex.myportal.modules.help.domain.extensions.filterByParentId
import org.junit.Assert.assertEquals
import org.junit.Test

/** The FAQ tree: which categories and questions sit under a parent. */
class FaqTreeTest {

    private fun category(id: Long, parentId: Long?) = FaqCategory(id, parentId, id, "c$id", 0)
    private fun question(id: Long, parentId: Long?) = FaqQuestion(id, parentId, id, "q$id", "a$id", null)

    /**
     * 10 and 11 sit under 0 and 1, 12 under 10, and 13 has no parent; the questions hang under 10,
     * 12 and 0.
     */
    private val categories = listOf(category(10, 0), category(11, 1), category(12, 10), category(13, null))
    private val questions = listOf(question(100, 10), question(101, 12), question(102, 0))

    @Test
    fun bothRootIdsAskForTheTopLevel() {
        // Both 0 and 1 give [10, 11]: entries whose parent is 0 or 1 come back together, in list
        // order.
        assertEquals(listOf(10L, 11L), categories.filterByParentId(0).map { it.id })
        assertEquals(listOf(10L, 11L), categories.filterByParentId(1).map { it.id })
        assertEquals(listOf(102L), questions.filterByParentId(0).map { it.id })
    }

    @Test
    fun aCategoryHoldsOnlyItsDirectChildren() {
        // Only 12 is returned for 10; nothing deeper in the tree comes along.
        assertEquals(listOf(12L), categories.filterByParentId(10).map { it.id })
        assertEquals(listOf(100L), questions.filterByParentId(10).map { it.id })
        // A category with no questions gives an empty list, not a failure.
        assertEquals(emptyList<Long>(), questions.filterByParentId(11).map { it.id })
    }

    @Test
    fun anEntryWithoutParentIdIsNotTopLevel() {
        // Faq.hasParent: a null parent id is not a root id
        assertEquals(false, categories.filterByParentId(0).any { it.id == 13L })
    }
}
