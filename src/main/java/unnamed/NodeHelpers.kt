/*
 * Updater.set applies setter only when inserting or when hash differs from the remembered value,
 * while reconcile runs block on every call.
 */
@file:JvmName("NodeHelpers")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The key-hash and deactivated-node steps of an inlined layout node, outlined by R8 (T is
 * ComposeUiNode, internal to Kotlin callers).
 */
fun <T> applyKeyHash(
    hash: Int,
    composer: Composer,
    setter: T.(Int) -> Unit,
    updater: Composer,
    block: T.() -> Unit,
) {
    Updater<T>(composer).set(hash, setter)
    Updater<T>(updater).reconcile(block)
}
