/*
 * Checks the README cache first on the IO dispatcher and publishes a hit at once; otherwise it
 * fetches the module's markdown, translates its prose blocks, renders the rejoined text to HTML,
 * stores it and publishes it. Any failure other than cancellation clears readmeTranslationState
 * and, when notify is set, shows a message.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Translates the shown module's README into language. A translation made before is read from the
 * README cache; a new one is stored there ("<hash>.<language>.v2.html"). Code blocks stay as they are.
 */
class ReadmeTranslateTask(
    private val manager: InstallManager,
    private val language: String,
    private val module: RepoModule,
    private val notify: Boolean,
    private val packageName: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = manager.container.repository
        try {
            val cached = withContext(Dispatchers.IO) {
                repository.readReadme(packageName, RepoModuleStore.normalizeTag(language) + ".v2.html")
            }
            if (cached != null) {
                publish(cached)
                return
            }
            val markdown = InstallManager.resolveSourceUrl(manager, module)
            // Null or blank markdown ends the task here, with no translation and no request to the
            // translator.
            if (markdown.isNullOrBlank()) {
                manager.readmeTranslationState.value = null
                if (notify) manager.showMessage("This module has no README to translate")
                return
            }
            // Paragraphs are translated one by one; code blocks are sent as blank text and kept.
            val blocks = markdown.split(Regex("\n\\s*\n"))
            // A block whose first non-space text is a ``` fence, or that starts with four spaces,
            // counts as code and is sent as ""; keeping it in the list keeps indices aligned
            // across blocks, texts and translated.
            val texts = blocks.map { if (it.trimStart().startsWith("```") || it.startsWith("    ")) "" else it }
            val translated = withContext(Dispatchers.IO) { TranslateTask(language, texts) {}.run() }
            // For blocks ["Hi", "    code"], index 0 takes translated[0].text and index 1 keeps "
            // code"; runs of blank lines between blocks come back as a single blank line.
            val text = blocks.indices.joinToString("\n\n") { i -> if (texts[i].isEmpty()) blocks[i] else translated[i].text }
            val html = manager.container.source.converter.convert(text)
            // withContext suspends until the stored result is written on IO, so publish runs only
            // after the cache step finishes.
            withContext(
                Dispatchers.IO,
                MultiTaskCoroutine(manager, packageName, language, TranslationResult(html, null), null) as suspend CoroutineScope.() -> Any?,
            )
            publish(html)
        } catch (e: java.util.concurrent.CancellationException) {
            // Rethrown ahead of the generic catch, so a cancelled task neither clears the state
            // nor shows an error.
            throw e
        } catch (e: Exception) {
            manager.readmeTranslationState.value = null
            if (notify) manager.showMessage(e.message ?: "Translation failed")
        }
    }

    private fun publish(html: String) {
        // Only the module still shown gets the translation.
        if (manager.selectedModuleState.value?.packageName == packageName) {
            // loading false marks the translation as done, with the HTML as its text.
            manager.readmeTranslationState.value = ReadmeTranslation(html, language, false)
        }
    }
}
