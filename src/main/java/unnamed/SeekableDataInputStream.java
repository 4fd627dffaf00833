/*
 * Byte-ordered input stream that seeks to absolute offsets by marking the stream start at
 * construction and rewinding to it when seeking backwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInputStream extends ByteOrderedDataInputStream {
    public SeekableDataInputStream(byte[] bytes) {
        super(bytes);
        super.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInputStream(final InputStream in) {
        super(in);
        // Without mark support, reset in seek could not rewind.
        if (!in.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        super.stream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long offset) throws IOException {
        // Seeking backwards rewinds to the mark set at construction
        if (super.position > offset) {
            // At position 30, seek(8) rewinds to 0 and skips all 8 bytes.
            super.position = 0;
            super.stream.reset();
        }
        else {
            // Forward seeks skip only the gap: at position 10, seek(25) skips 15 bytes.
            offset -= super.position;
        }

        super.skipFully((int)offset);
    }
}
