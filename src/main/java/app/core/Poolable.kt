/*
 * Declares an empty marker type; the pool tests store Poolable items.
 */
package app.core

interface Poolable
