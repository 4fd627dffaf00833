package unnamed

import java.io.IOException

/** Every mirror of an index failed; errors holds each mirror's error in the order tried. */
class ModuleProcessingException(val errors: List<Exception>) :
    IOException(errors.lastOrNull()?.message ?: "No mirror answered") {
    init {
        errors.forEach { addSuppressed(it) }
    }
}
