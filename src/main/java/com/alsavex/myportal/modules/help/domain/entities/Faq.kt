package com.alsavex.myportal.modules.help.domain.entities

/**
 * Base class of the faq entities, faq can be a sub-category or
 * a question, and if it has a parent it means this faq is a sub-category
 * or question in the parent category
 */
open class Faq(open val id : Long?, open val parentId : Long?) {
    companion object {
        const val ROOT_ID = 0L
        const val ROOT_ID_ALTERNATIVE = 1L

        /**
         * Both 0 and 1 count as the root id. A null id is never a root id.
         */
        fun isRootId(id : Long?) =
            id?.let {
                it == ROOT_ID || it == ROOT_ID_ALTERNATIVE
            } ?: false
    }

    /**
     * A null parentId is not a root id, so this returns true for it.
     */
    fun hasParent() : Boolean = !isRootId(parentId)
}
