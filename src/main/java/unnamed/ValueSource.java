package unnamed;

import java.util.Map;

public interface ValueSource {

    Map getValues();

    void reset();

    /**
     * Returns null unless an implementation overrides it.
     */
    default UnaryFunction getOverrideSpec() {
        return null;
    }

    int getSize();

    int getCapacity();
}
