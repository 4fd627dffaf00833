/*
 * Always throws NoSuchElementException with the given message; it never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ConstantPolicy {
    public static void failWith(String message) {
        throw new NoSuchElementException(message);
    }
}
