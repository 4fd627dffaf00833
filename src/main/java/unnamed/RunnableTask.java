/*
 * Scheduler Task that runs a wrapped Runnable, passing sequence and blocking flag to the Task
 * constructor; toString shows the runnable's class name, hex address, submission time and whether
 * it is blocking.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;

/**
 * A [Task] whose computation is a plain [Runnable].
 */
public final class RunnableTask extends Task {

    public final Runnable task;

    public RunnableTask(Runnable task, long sequence, boolean blocking) {
        super(sequence, blocking);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        return "Task[" + this.task.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this.task)
                + ", " + this.submissionTime + ", " + (this.taskContext ? "Blocking" : "Non-blocking") + ']';
    }
}
