/*
 * A cancellable continuation tied to a JobSupport, whose cancellation cause comes from that job's
 * failure when it has one and from the parent job otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class AwaitContinuation extends CancellableContinuationImpl {
    public final JobSupport job;

    public AwaitContinuation(Continuation delegate, JobSupport job) {
        super(delegate, 1);
        this.job = job;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getContinuationCancellationCause(Job parent) {
        // Checks run in order: a CompletionState with a non-null exception, then a
        // CompletedExceptionally cause, then the parent; a CompletionState without an exception
        // falls through to the parent.
        Object existingState = this.job.getState$kotlinx_coroutines_core();
        if (existingState instanceof CompletionState) {
            Throwable cancellationCause = ((CompletionState) existingState).getException();
            if (cancellationCause != null) {
                return cancellationCause;
            }
        }
        if (existingState instanceof CompletedExceptionally cause) {
            return cause.cause;
        }
        return parent.getCancellationException();
    }
}
