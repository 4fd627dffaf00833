package unnamed

import androidx.compose.ui.semantics.SemanticsNode

/** The scrolled node of compose-ui's scroll-capture callback (internal there). */
class ScrollAccessor(@JvmField val node: SemanticsNode)
