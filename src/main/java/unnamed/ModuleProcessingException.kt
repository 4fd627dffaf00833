/*
 * Reports that every mirror failed as one IOException, with a message listing each error's
 * description and each error attached as suppressed.
 */
package unnamed

import java.io.IOException

/** Every mirror of an index failed; errors holds each mirror's error in the order tried. */
class ModuleProcessingException(val errors: List<Exception>) :
    IOException(
        if (errors.isEmpty()) "No mirror answered"
        else "No mirror answered: " + errors.joinToString("; ") { ErrorMapper.describe(it) }
    ) {
    init {
        errors.forEach { addSuppressed(it) }
    }
}
