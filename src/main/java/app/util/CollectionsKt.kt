/*
 * Copies a collection's elements into an Object array even when the reported size disagrees with
 * what the iterator yields. Both functions allocate by the reported size, grow the array when the
 * iterator yields more elements and trim it when it yields fewer. copyToArray also reuses the
 * caller's array when it is large enough.
 */
package app.util

import java.util.Arrays

/**
 * Returned for every empty collection, so no new zero-length array is allocated per call.
 */
private val EMPTY_ARRAY = arrayOf<Any?>()

fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) throw OutOfMemoryError()
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ran out before the reported size, so the unused trailing slots
                    // are cut off.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return EMPTY_ARRAY
}

fun copyToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // A null in slot 0 marks a non-empty caller array as holding no elements.
        if (array.size > 0) array[0] = null
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> =
                if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) throw OutOfMemoryError()
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // The caller's array has more slots than elements; a null after the last
                        // element marks the end, and any later slots keep their old contents.
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        // Reached when the size was nonzero but the iterator yielded nothing.
        if (array.size > 0) array[0] = null
    }
    return array
}
