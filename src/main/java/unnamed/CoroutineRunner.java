/*
 * Runs a dispatched coroutine resumption as a scheduler task. Subclasses supply the
 * DispatchedContinuation and the state to resume with, and run delivers that state to the wrapped
 * continuation inside the continuation's thread context. A failed state resumes with its cause. In
 * mode 1 or 2, an inactive job resumes with the job's cancellation exception after
 * handleCancellation. Any other state resumes with getSuccessfulResult. Errors thrown while
 * resuming go to the coroutine exception handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.scheduling.Task;

public abstract class CoroutineRunner extends Task {
    /**
     * Only the values 1 and 2 make run look up the context's Job and check it for cancellation
     * before resuming.
     */
    public int mode;

    public CoroutineRunner(int mode) {
        super(0L, false);
        this.mode = mode;
    }

    public abstract Continuation getContext();

    public abstract Object getState();

    public void handleCancellation(CancellationException cause) {
    }

    /**
     * A CompletedExceptionally state yields its cause. Any other state, including null, yields
     * null, which run treats as success.
     */
    public Throwable getExceptionOrNull(Object state) {
        CompletedExceptionally failed = state instanceof CompletedExceptionally ? (CompletedExceptionally) state : null;
        return failed != null ? failed.cause : null;
    }

    /**
     * By default the state passes through unchanged. Subclasses may override this to unwrap it.
     */
    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public final void handleFatalException(Throwable exception) {
        CoroutinesInternalError ce = new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this + ". " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        // The failure is wrapped in a CoroutinesInternalError and reported to the exception
        // handler of the continuation's context, so it is not lost on the worker thread.
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext().getContext(), ce);
    }

    @Override
    public final void run() {
        try {
            // Lets the checked DispatchException be caught below.
            if (false) {
                throw (DispatchException) null;
            }
            Continuation delegate = getContext();
            // The cast requires getContext to return a DispatchedContinuation. Any other type
            // throws ClassCastException, which reaches handleFatalException.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            Continuation continuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            CoroutineContext callerContext = continuation.getContext();
            // Installs the thread-context elements for the caller's context. The returned oldValue
            // must be handed back to restoreThreadContext in the finally block.
            Object oldValue = ThreadContextKt.updateThreadContext(callerContext, countOrElement);
            Job job = null;
            // An undispatched completion is looked up only when thread elements were actually
            // installed.
            UndispatchedCoroutine updateContext = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation, callerContext, oldValue) : null;
            try {
                CoroutineContext context = continuation.getContext();
                Object state = getState();
                Throwable exception = getExceptionOrNull(state);
                // Cancellation is checked only for a successful state. A failed state resumes with
                // its own exception even if the job has been cancelled.
                if (exception == null && (mode == 1 || mode == 2)) {
                    job = (Job) context.get(Job.Key);
                }

                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    handleCancellation(cause);
                    continuation.resumeWith(ResultKt.createFailure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(new Result.Failure(exception));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } finally {
                // The thread context is restored when there is no undispatched completion, or when
                // clearThreadContext returns true.
                if (updateContext == null || updateContext.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(callerContext, oldValue);
                }
            }
        } catch (DispatchException dispatchException) {
            // A DispatchException carries the original failure as its cause. That cause goes to
            // the context's exception handler instead of being reported as fatal.
            Throwable e = dispatchException.cause;
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext().getContext(), e);
        } catch (Throwable e) {
            handleFatalException(e);
        }
    }
}
