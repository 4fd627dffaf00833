package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * What SuggestSelectionCoroutine uses of foundation's platform selection behaviours (internal
 * there): the default locales, the mutex guarding the classification, the published
 * classification, and classifying a selection that came without one.
 */
class SelectionBehaviors(private val localeList: LocaleList) {
    @JvmField
    val selectionMutex = Mutex()

    @JvmField
    val classificationState = mutableStateOf<TextClassificationResult?>(null)

    fun locales(): LocaleList = localeList

    companion object {
        /** Classifies text at the packed selection and publishes it, unless that is already published. */
        @JvmStatic
        suspend fun classifyFallback(owner: SelectionBehaviors, text: CharSequence, selection: Long, classifier: TextClassifier) {
            val current = owner.selectionMutex.withLock { owner.classificationState.value }
            if (current != null && current.selection == selection && current.text == text) return
            val start = (selection shr 32).toInt()
            val end = selection.toInt()
            val request = TextClassification.Request.Builder(text, minOf(start, end), maxOf(start, end))
                .setDefaultLocales(owner.locales())
                .build()
            val classification = classifier.classifyText(request)
            owner.selectionMutex.withLock {
                owner.classificationState.value = TextClassificationResult(text, selection, classification)
            }
        }
    }
}
