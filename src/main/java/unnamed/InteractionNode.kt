/*
 * An abstract draw node with three mutable interaction flags that a subclass draws from. All three
 * start false, so a new node draws as if no interaction has happened.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

/**
 * compose-foundation's DefaultDebugIndication node (private there): whether it is pressed, focused
 * or hovered, as ScopedCollector variant 2 counts them; it draws by those flags.
 */
abstract class InteractionNode : Modifier.Node(), DrawModifierNode {
    @JvmField var pressed = false
    @JvmField var focused = false
    @JvmField var hovered = false
}
