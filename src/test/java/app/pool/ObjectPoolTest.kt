/*
 * Checks ObjectPool's order, capacity and duplicate rules on Poolable items, with and without a
 * size limit.
 */
package app.pool

import app.core.Poolable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectPoolTest {
    class Item : Poolable

    @Test
    fun lastReleasedComesFirstInBothModes() {
        // ObjectPool(2) is bounded and ObjectPool() uses the default mode; both must hand back the
        // last released item first, and null when empty.
        for (pool in listOf(ObjectPool(2), ObjectPool())) {
            val first = Item()
            val second = Item()
            assertNull(pool.acquire<Item>())
            pool.release(first)
            pool.release(second)
            assertSame(second, pool.acquire<Item>())
            assertSame(first, pool.acquire<Item>())
            assertNull(pool.acquire<Item>())
        }
    }

    @Test
    fun sizeAndDuplicatesAreRefused() {
        val pool = ObjectPool(1)
        val item = Item()
        pool.release(item)
        // Capacity is 1, so this second item is dropped without error.
        pool.release(Item())
        assertSame(item, pool.acquire<Item>())
        assertNull(pool.acquire<Item>())
        assertTrue(pool.releaseInstance(item))
        // Releasing an item that is already pooled throws, while a full pool makes releaseInstance
        // return false.
        assertThrows(IllegalStateException::class.java) { pool.releaseInstance(item) }
        assertFalse(pool.releaseInstance(Item()))
        assertThrows(IllegalArgumentException::class.java) { ObjectPool(0) }
    }
}
