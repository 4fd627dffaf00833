/*
 * Base for an input attached to a dispatcher, shown by a non-null dispatcher field. cancel
 * detaches the input unless finished and, when it is the queue's current input at index -1, clears
 * the queue's pending, index and current fields, completes the pending input (creating one with
 * createPending(-1) if absent) or runs the holder's runner task, then sets the queue state to
 * IDLE.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CancellableInput {

    public Source dispatcher;
    public boolean finished;

    public final void cancel() {
        Source currentDispatcher = this.dispatcher;

        // Cancelling an input that was never added throws an illegal state and changes nothing.
        if (currentDispatcher == null) {
            throw new IllegalStateException("This input is not added to any dispatcher.");
        }

        if (!this.finished) {
            currentDispatcher.detach(this, null);
        }

        InputQueue queue = (InputQueue) currentDispatcher.queue;
        QueueHolder holder = (QueueHolder) currentDispatcher.holder;

        if (equals(queue.current) && -1 == queue.index) {
            PendingInput hijackedInput = queue.pending;
            if (hijackedInput == null) {
                hijackedInput = queue.createPending(-1);
            }

            queue.pending = null;
            queue.index = 0;
            queue.current = null;

            if (hijackedInput == null) {
                ((Runner) holder.runner).task.run();
            } else {
                hijackedInput.complete();
            }

            MutableStateFlow state = queue.state;
            state.setValue(State.IDLE);
        }

        // finished is cleared after every cancel that gets past the dispatcher check.
        this.finished = false;
    }

    public void onSettled(boolean remove) {
    }
}
