package com.welriria.core.utils

/**
 * List utilities
 *
 */
object ListUtils {

    /**
     * Get the total lists size
     *
     * @param lists List of list items
     * @return Total size. If there are null lists then it won't be counted
     */
    fun size(vararg lists: List<*>?): Int {
        var totalSize = 0
        lists.forEach { list: List<*>? ->
            if (list != null) totalSize += list.size
        }
        return totalSize
    }

    /**
     * Check if all the lists are empty or not
     *
     * @param lists List of list items
     * @return True if all the lists are empty. False otherwise
     */
    fun areEmpty(vararg lists: List<*>?): Boolean = (size(*lists) == 0)

    /**
     * Slice the list from the start
     *
     * @param original List
     * @param maxItems Max length. Must be greater or equals than 0
     * @return Sliced list
     */
    fun <E> sliceFromStart(original: List<E>, maxItems: Int): List<E> {
        val maxInt = if (maxItems > original.size) original.size else maxItems
        // A negative maxItems makes subList throw IndexOutOfBoundsException. The copy means the
        // result does not view the caller's list.
        return original.toMutableList().subList(0, maxInt)
    }

    /**
     * Join two lists, keeping the items of the first list before the items of the second one
     *
     * @param list1 List One
     * @param list2 List Two
     * @return List with the items of both lists
     * @deprecated Use the Kotlin union method
     */
    @Deprecated("Use the Kotlin union method")
    fun <T> union(list1: List<T>?, list2: List<T>?): List<T> {
        // Unlike Kotlin's union, this keeps duplicates: [1,2] and [2,3] give [1,2,2,3].
        val resultList = ArrayList<T>()
        if (list1 != null) {
            if (list1.isNotEmpty()) resultList.addAll(list1)
        }
        if (list2 != null) {
            if (list2.isNotEmpty()) resultList.addAll(list2)
        }
        return resultList
    }

    /**
     * Remove all the null items from the list
     *
     * @param list List
     * @return All the list items without any null
     */
    fun <T : Any> clearNulls(list: List<T?>): List<T> {
        return list.filterNotNull()
    }
}
