/*
 * A suspend job that mirrors a flow into a MutableStateFlow. collect returns only when source
 * completes, so with an endless flow the job runs until its scope is cancelled.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Job of MultiTaskCoroutine label 3 (id 0): every value of source becomes the state's value. */
class VendorPublicKey(
    private val state: MutableStateFlow<Any?>,
    private val source: Flow<Any?>,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // StateFlow ignores a value equal to its current one, so repeated values do not reach its
        // collectors.
        source.collect { state.value = it }
    }
}
