package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements Fetcher
{
    public final File file;
    
    public FileFetcher(final File file) {
        this.file = file;
    }
    
    /**
     * Opens the file as a source and looks up its MIME type from the text after the last dot. With
     * no dot the extension is empty, and an unknown extension gives null.
     */
    @Override
    public final Object fetch(final Continuation continuation) {
        final String separator = SourceBuffer.SEPARATOR;
        final File file = this.file;
        final SourceBuffer open = FileSources.open(file);
        final FileSystem system = DefaultFileSystems.SYSTEM;
        final SourceData data = new SourceData(open, system, null, null);
        final MimeTypeMap singleton = MimeTypeMap.getSingleton();
        final String name = file.getName();
        final String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(StringUtils.substringAfterLast(name, '.', ""));
        // The result is tagged as read from disk.
        return new SourceResult(data, mimeTypeFromExtension, DataSource.DISK);
    }
}
