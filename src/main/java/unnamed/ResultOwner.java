/*
 * Declares a resume call that takes two longs and a continuation and returns Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function (two packed longs) ResultContinuation resumes.
 */
public interface ResultOwner {
    Object resumeState(long first, long second, Continuation continuation);
}
