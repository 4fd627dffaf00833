/*
 * Coil fetcher that serves a local file as an image. fetch wraps the file's path on the system
 * file system in an ImageSource, looks up a MIME type from the text after the last dot in the file
 * name, and marks the result as read from disk. It does no suspending work.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;
import coil.decode.DataSource;
import coil.decode.ImageSource;
import coil.decode.ImageSources;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import okio.FileSystem;
import okio.Path;

public final class FileFetcher implements Fetcher
{
    public final File file;
    
    public FileFetcher(final File file) {
        this.file = file;
    }
    
    @Override
    public final Object fetch(final Continuation continuation) {
        final String separator = Path.DIRECTORY_SEPARATOR;
        final File file = this.file;
        final Path open = Path.get(file);
        final FileSystem system = FileSystem.SYSTEM;
        final ImageSource data = ImageSources.create(open, system, null, null);
        final MimeTypeMap singleton = MimeTypeMap.getSingleton();
        final String name = file.getName();
        // For a.b.png the extension looked up is png; a name without a dot passes an empty string.
        final String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(StringsKt.substringAfterLast(name, '.', ""));
        return new SourceResult(data, mimeTypeFromExtension, DataSource.DISK);
    }
}
