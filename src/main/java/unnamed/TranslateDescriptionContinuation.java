/*
 * Continuation for a suspended translateDescription call: it keeps that call's resume state, and
 * invokeSuspend re-enters the function when the awaited step finishes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TranslateDescriptionContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Selects the step to resume at.
     */
    public int label;
    /**
     * Values that translateDescription needs after a suspension.
     */
    public String name;
    public final InstallManager host;
    public boolean found;
    public RepoModule task;
    public String path;

    public TranslateDescriptionContinuation(InstallManager moduleManagerViewModel, Continuation baseContinuation) {
        super(baseContinuation);
        this.host = moduleManagerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume. translateDescription then
        // continues from the stored state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The null and false are ignored on resume; the call reads its saved fields from this
        // object.
        return InstallManager.translateDescription(this.host, null, false, this);
    }
}
