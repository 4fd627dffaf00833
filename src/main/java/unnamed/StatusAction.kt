/*
 * Casts each item to PackageRequest; an item of another type throws ClassCastException.
 */
package unnamed

/** Last step of the batch list (id 8): the request a batch item is made for. */
class StatusAction(private val id: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item as PackageRequest
}
