package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's semantic state (internal in foundation): the list state it scrolls. */
class LazySemanticState(@JvmField val handle: LazyListState)
