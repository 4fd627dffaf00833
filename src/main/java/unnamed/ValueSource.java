/*
 * Contract for a sized, resettable map of values; getOverrideSpec defaults to null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public interface ValueSource {

    Map getValues();

    void reset();

    default Function1 getOverrideSpec() {
        return null;
    }

    int getSize();

    int getCapacity();
}
