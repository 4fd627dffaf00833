/*
 * An okio Timeout that queues itself in a shared static list while a timed operation runs. enter
 * marks the node queued and hands it to ModuleRepoHelper.schedule, and exit unlinks it and reports
 * whether it was in state 2. All queue access and state changes happen under one static
 * ReentrantLock, with a Condition created from that lock.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

public class WaitNode extends Timeout {
    public static WaitNode head;
    public static final ReentrantLock lock;
    public static final Condition queueCondition;
    /**
     * 60000 ms, also held in nanoseconds as timeoutNanos.
     */
    public static final long timeoutMillis = 60000L;
    public static final long timeoutNanos;
    public WaitNode next;
    /**
     * 0 is idle and 1 is queued by enter; exit resets the state to 0 and returns true only when it
     * was 2.
     */
    public int state;
    public long waitTime;

    static {
        ReentrantLock reentrantLock = new ReentrantLock();
        lock = reentrantLock;
        Condition conditionNewCondition = reentrantLock.newCondition();
        conditionNewCondition.getClass();
        queueCondition = conditionNewCondition;
        timeoutNanos = TimeUnit.MILLISECONDS.toNanos(60000L);
    }

    public final void enter() {
        // With neither a timeout nor a deadline there is nothing to watch, so the node is not
        // queued.
        if (timeoutNanos() == 0 && !hasDeadline()) {
            return;
        }
        lock.lock();
        try {
            // A second enter without an exit between them is rejected.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            ModuleRepoHelper.schedule(this, timeoutNanos(), hasDeadline());
        } finally {
            ReentrantLock reentrantLock = lock;
            reentrantLock.unlock();
        }
    }

    public final boolean exit() {
        lock.lock();
        try {
            int i = this.state;
            this.state = 0;
            boolean z = false;
            if (i == 1) {
                // Checks each node's successor, starting from head, so head acts as a sentinel and
                // is never itself removed.
                WaitNode waitNode = head;
                while (true) {
                    if (waitNode == null) {
                        // A queued node missing from the list breaks the queue's invariant, so
                        // exit fails instead of returning.
                        throw new IllegalStateException("node was not found in the queue");
                    }
                    WaitNode waitNode2 = waitNode.next;
                    if (waitNode2 == this) {
                        waitNode.next = waitNode2.next;
                        waitNode2.next = null;
                        break;
                    }
                    waitNode = waitNode2;
                }
            } else {
                if (i != 2) {
                    return false;
                }
                z = true;
            }
            return z;
        } finally {
            ReentrantLock reentrantLock = lock;
            reentrantLock.unlock();
        }
    }

    public void onTimeout() {
    }
}
