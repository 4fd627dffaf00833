package unnamed;

import java.io.Closeable;

public abstract class CloseableResource extends Dispatcher implements Closeable, AutoCloseable {
    static {
        // Class initialisation fails with NullPointerException if Dispatcher.f is null.
        Dispatcher.f.getClass();
    }
}
