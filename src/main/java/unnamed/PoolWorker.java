/*
 * Runs its first task, then keeps pulling tasks from its WorkerPool on the same thread until the
 * pool returns none. A throwing task is passed to the coroutine exception handler so the loop
 * continues. After 16 tasks the worker may hand itself to the dispatcher and stop.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class PoolWorker implements Runnable {
    public final WorkerPool pool;
    public Runnable task;

    public PoolWorker(WorkerPool pool, Runnable firstTask) {
        this.pool = pool;
        this.task = firstTask;
    }

    @Override
    public final void run() {
        try {
            // Never reset, so once 16 is reached every later task rechecks the dispatcher.
            int processed = 0;
            while (true) {
                try {
                    task.run();
                } catch (Throwable t) {
                    // Reported with an empty context; the exception does not escape the loop.
                    CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t);
                }
                Runnable next = pool.nextTask();
                // No further task ends this run normally.
                if (next == null) break;
                task = next;
                // After 16 tasks, re-dispatch this worker if the dispatcher needs it.
                if (++processed >= 16) {
                    if (pool.dispatcher.isDispatchNeeded(pool)) {
                        pool.dispatcher.dispatch(pool, this);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            // A failing worker is removed from the running count before rethrowing.
            synchronized (pool.workerLock) {
                WorkerPool.runningWorkers.decrementAndGet(pool);
            }
            throw t;
        }
    }
}
