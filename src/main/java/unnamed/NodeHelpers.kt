@file:JvmName("NodeHelpers")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** The key-hash and deactivated-node steps of an inlined layout node, outlined by R8. */
fun applyKeyHash(
    hash: Int,
    composer: Composer,
    setter: ComposeUiNode.(Int) -> Unit,
    updater: Composer,
    block: ComposeUiNode.() -> Unit,
) {
    Updater<ComposeUiNode>(composer).set(hash, setter)
    Updater<ComposeUiNode>(updater).reconcile(block)
}
