/*
 * Pairs a suspend block with the job last started for it. The slot is an AtomicReference, so the
 * current job can be read and swapped with atomic operations while the next launch runs the same
 * task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

/**
 * A slot for one running job: a new launch cancels the job it replaces (ModuleInfoLoader kind 3,
 * LaunchBlock). task is the suspend block each launch runs.
 */
public final class JobHolder {
    public final AtomicReference job = new AtomicReference();
    public final Function2 task;

    public JobHolder(Function2 task) {
        this.task = task;
    }
}
