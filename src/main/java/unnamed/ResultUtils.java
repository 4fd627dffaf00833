/*
 * Gives the exception inside a kotlin.Result failure value, and null for any other value.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultUtils implements Serializable {
    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        } else
            return null;
    }
}
