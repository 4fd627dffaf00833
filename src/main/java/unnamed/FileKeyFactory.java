package unnamed;

import java.io.File;

/**
 * Builds a key from a file's path, optionally followed by its last-modified time.
 */
public final class FileKeyFactory implements KeyFactory {

    public final boolean includeTimestamp;

    public FileKeyFactory(boolean includeTimestamp) {
        super();
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String create(Object data, KeyOptions options) {
        File file = (File) data;
        // With the timestamp, a file changed on disk gets a new key. A missing file reports time
        // 0.
        if (includeTimestamp) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
