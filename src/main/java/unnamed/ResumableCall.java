/*
 * Holds the resume state for a suspended ThresholdController.animateToState call; on resume it
 * records the result, flags label and calls animateToState again, passing itself.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public final ThresholdController controller;
    public Object result;
    public Interaction state;
    public int label;

    public ResumableCall(ThresholdController thresholdController, Continuation baseContinuation) {
        super(baseContinuation);
        this.controller = thresholdController;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Sets the sign bit and keeps the lower state bits as they are.
        this.label |= Integer.MIN_VALUE;
        return this.controller.animateToState(null, this);
    }
}
