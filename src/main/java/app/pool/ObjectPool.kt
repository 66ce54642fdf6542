/*
 * A fixed-capacity stack of objects: release and releaseInstance push onto the top of items, and
 * acquire pops from it. size counts the filled slots. The two constructors only choose the
 * capacity. releaseInstance first rejects an instance already pooled, by identity.
 */
package app.pool

import app.core.Poolable

// mode 0: pool sized by the caller; mode 1: fixed pool of 256 slots
class ObjectPool {
    val mode: Int
    val items: Array<Any?>
    /**
     * Slots 0 until size hold instances and the rest are null, so the top is items[size - 1].
     */
    var size: Int = 0

    constructor(max: Int) {
        if (max <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        mode = 0
        items = arrayOfNulls(max)
    }

    constructor() {
        mode = 1
        items = arrayOfNulls(256)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> acquire(): T? {
        if (mode != 0) {
            val c = size
            // Pops the top: with size 3, index 2 is returned, cleared and size becomes 2. Empty
            // returns null.
            if (c > 0) { val i = c - 1; val v = items[i]; items[i] = null; size = i; return v as T }
            return null
        }
        if (size > 0) {
            size--
            val v = items[size] as T
            items[size] = null
            return v
        }
        return null
    }

    fun release(instance: Poolable) {
        // When every slot is filled, the instance is dropped without notice.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    fun releaseInstance(instance: Any): Boolean {
        val c = size
        for (i in 0 until c) {
            if (items[i] === instance) throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) { items[size] = instance; size++; return true }
        return false
    }
}
