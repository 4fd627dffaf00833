/*
 * Wraps a stream in a DataInputStream and counts the bytes that skipFully consumes. position grows
 * only through skipFully; reads made directly on stream leave it unchanged.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * What SeekableDataInputStream uses of exifinterface's ByteOrderedDataInputStream (package-private
 * there): the wrapped stream, the read position and skipFully.
 */
public class ByteOrderedDataInputStream {
    public final DataInputStream stream;
    public int position;
    private byte[] skipBuffer;

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public ByteOrderedDataInputStream(InputStream in) {
        stream = new DataInputStream(in);
        // Marks the start of the stream; with a byte array source, a later reset returns to offset
        // 0.
        stream.mark(0);
    }

    /**
     * Skips exactly n bytes or throws EOFException; n of zero or less does nothing.
     */
    public final void skipFully(int n) throws IOException {
        int skipped = 0;
        while (skipped < n) {
            int count = (int) stream.skip(n - skipped);
            // skip may move nothing before the end; reading into a buffer tells EOF apart.
            if (count <= 0) {
                if (skipBuffer == null) {
                    // Allocated the first time it is needed and reused by later calls.
                    skipBuffer = new byte[8192];
                }
                count = stream.read(skipBuffer, 0, Math.min(8192, n - skipped));
                if (count == -1) {
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }
            }
            skipped += count;
        }
        // position is updated only after the whole count is skipped, so an EOF leaves it at its
        // old value even though bytes were consumed.
        position += skipped;
    }
}
