package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CloseableResource extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        // Class initialisation fails with NullPointerException if CoroutineDispatcher.Key is null.
        CoroutineDispatcher.Key.getClass();
    }
}
