/*
 * Declares a target that can report readiness, show itself and hide, plus the owner, anchor and
 * config types a show call uses. Utils passes every argument to the target unchanged and adds no
 * checks of its own, so show does not consult isReady. Because Utils is an object with @JvmStatic
 * methods, Java can call them as static methods.
 */
package unnamed

/**
 * What ScopedCollector variant 1 shows or hides (library types unidentified): a target that can
 * show itself for an owner, in bounds, at an anchor, with flags.
 */
interface DisplayTarget {
    fun isReady(): Boolean

    fun show(owner: DisplayOwner, bounds: Any?, anchor: DisplayAnchor, flags: Int)

    fun hide()
}

/** Marker: the owner a DisplayTarget is shown for. */
interface DisplayOwner

/** Marker: the anchor a DisplayTarget is shown at. */
interface DisplayAnchor

/** The bounds and flags a DisplayTarget is shown with. */
interface DisplayConfig {
    val flags: Int

    fun bounds(): Any?
}

/** ScopedCollector variant 1's show/hide of a DisplayTarget. */
object Utils {
    @JvmStatic
    fun show(owner: DisplayOwner, task: DisplayTarget, bounds: Any?, anchor: DisplayAnchor, flags: Int) = task.show(owner, bounds, anchor, flags)

    @JvmStatic
    fun hide(task: DisplayTarget) = task.hide()
}
