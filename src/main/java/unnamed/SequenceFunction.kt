package unnamed

import java.util.zip.ZipEntry

/** Zip entry lambdas (id 3: is a directory, id 4: its name). */
class SequenceFunction(private val id: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = if (id == 3) (entry as ZipEntry).isDirectory else (entry as ZipEntry).name
}
