package unnamed

/**
 * What ScheduleDelayCoroutine reads of foundation's lazy-layout semantics node (internal there):
 * its semantic state. (The tree's TaskRunner is the view model's helper: another thing.)
 */
class LazySemanticsNode(@JvmField val state: LazySemanticState)
