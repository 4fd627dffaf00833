/*
 * Java shape of a suspend call: it returns the result, or returns COROUTINE_SUSPENDED and resumes
 * continuation later.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function SuspendWrapper resumes.
 */
public interface SuspendWrapperOwner {
    Object execute(Object value, Continuation continuation);
}
