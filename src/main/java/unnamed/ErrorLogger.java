/*
 * Holds a permission-result callback that ignores its result, and a static helper that always
 * throws.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 29: the answer to MainActivity's notification permission request. Nothing depends on it:
 * the request is made again on the next start while the permission is missing.
 */
public final class ErrorLogger implements ActivityResultCallback {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
    }

    public static void report(String prefix, Object contract, String suffix) {
        // Concatenates the three parts, printing a null contract as "null", and throws
        // IllegalStateException. It never returns normally.
        throw new IllegalStateException(prefix + contract + suffix);
    }
}
