/*
 * Starts at -1, before any element has been emitted.
 */
package unnamed

/** The ordered set's iterator state ValueEmitter updates: the index of the element last emitted. */
class OrderedSetCursor {
    @JvmField
    var current: Int = -1
}
