/*
 * Hands worker loops their next task from a shared queue and counts the running workers in an
 * atomic field. nextTask is the only place a worker stops, and it gives its count back unless the
 * queue has refilled.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * What PoolWorker uses of kotlinx's LimitedDispatcher (private there): the underlying dispatcher,
 * the queued tasks and the count of running workers, changed under workerLock.
 */
public abstract class WorkerPool extends CoroutineDispatcher {
    /**
     * Updates running in place, with no separate atomic object. The updater finds the field by
     * name, so it must stay a volatile int called running.
     */
    public static final AtomicIntegerFieldUpdater<WorkerPool> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(WorkerPool.class, "running");
    public final CoroutineDispatcher dispatcher;
    public final Object workerLock = new Object();
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int running;

    protected WorkerPool(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The next queued task; with none left the worker gives its slot back and gets null, unless a
     * task arrived meanwhile.
     */
    public final Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            // Checking the queue after the decrement catches a task queued between the failed poll
            // and the decrement. The worker then takes its count back and polls again instead of
            // leaving that task behind.
            synchronized (workerLock) {
                runningWorkers.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                runningWorkers.incrementAndGet(this);
            }
        }
    }
}
