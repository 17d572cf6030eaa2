/*
 * Null-tolerant helpers for Java and Kotlin callers: copy a collection into a new ArrayList, wrap
 * one element in a new list, comma-join strings, and check emptiness.
 */
package com.sendbird.android

internal object CollectionUtils {
    @JvmStatic
    fun <T> copiedListOrNull(collection: Collection<T>?): List<T>? = collection?.run { ArrayList(this) }

    @JvmStatic
    fun <T> newListOrNull(element: T?): List<T>? = element?.run { ArrayList<T>().also { it.add(this) } }

    @JvmStatic
    fun toCSV(collection: Collection<String>): String = collection.filterNotNull().joinToString(separator = ",")

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean {
        // A null collection counts as empty here, so isNotEmpty returns false for it.
        return collection?.isEmpty() ?: true
    }
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean {
        return collection?.isNotEmpty() ?: false
    }
}
