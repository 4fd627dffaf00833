package unnamed;

/**
 * A [Task] whose computation is a plain [Runnable].
 */
public final class RunnableTask extends BaseTask {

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
        // The identity hash tells distinct runnables apart even if they override hashCode.
        return "Task[" + this.task.getClass().getSimpleName() + '@' + HashUtils.identityHash(this.task)
                + ", " + this.sequence + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
