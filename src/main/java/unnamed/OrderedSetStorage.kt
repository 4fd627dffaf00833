/*
 * The fields are fixed at construction and exposed as plain Java fields, but the arrays they hold
 * stay mutable.
 */
package unnamed

/**
 * What ValueEmitter reads of androidx.collection's ordered scatter set (its storage is internal
 * there): per element the packed links to its neighbours, the first element's index, the elements.
 */
class OrderedSetStorage(@JvmField val entries: Entries) {
    class Entries(@JvmField val nodes: LongArray, @JvmField val head: Int, @JvmField val values: Array<Any?>)
}
