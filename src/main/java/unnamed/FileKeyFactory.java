package unnamed;

import java.io.File;
import coil.key.Keyer;
import coil.request.Options;

/**
 * Builds a key from a file's path, optionally followed by its last-modified time.
 */
public final class FileKeyFactory implements Keyer {

    public final boolean includeTimestamp;

    public FileKeyFactory(boolean includeTimestamp) {
        super();
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String key(Object data, Options options) {
        File file = (File) data;
        // With the timestamp, a file changed on disk gets a new key. A missing file reports time
        // 0.
        if (includeTimestamp) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
