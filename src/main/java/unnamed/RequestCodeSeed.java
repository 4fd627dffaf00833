/*
 * Returns a new random boxed int on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

/** Kind 0: a random request code from 0x10000 up to Integer.MAX_VALUE. */
public final class RequestCodeSeed implements Function0 {
    public final int kind;

    public RequestCodeSeed(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The bound keeps the sum in range: 2147418111 + 65536 equals Integer.MAX_VALUE exactly.
        return Random.Default.nextInt(2147418112) + 65536;
    }
}
