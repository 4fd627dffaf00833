/*
 * A single static bridge that casts its untyped arguments and passes the scope coroutine, receiver
 * and block to kotlinx's startUndispatchedOrReturn.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** kotlinx's internal undispatched start of a scope coroutine (Kotlin callers cannot reach it). */
public final class AggregatedLoadListener {
    /** Starts block in coroutine without dispatch (exceptions rethrown), or returns its result. */
    public static Object startUndispatched(Object coroutine, boolean alwaysRethrow, Object receiver, Object block) {
        // A coroutine that is not a ScopeCoroutine, or a block that is not a Function2, fails here
        // with ClassCastException before anything starts.
        return UndispatchedKt.startUndispatchedOrReturn((ScopeCoroutine) coroutine, receiver, (Function2) block);
    }
}
