/*
 * Asks a TextClassifier, passed as the lambda argument, to suggest a selection around a range
 * packed into a Long, and returns the suggested range as a TextRange. On API 31 and later it also
 * requests a classification. When one comes back, it is stored in the owner's classificationState
 * while selectionMutex is held. Otherwise classifyFallback is called with the suggested span and
 * the classifier, and the same range is returned after it completes. Label 1 waits for the mutex,
 * and label 2 waits for the fallback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex

class SuggestSelectionCoroutine(
    @JvmField val offset: Long,
    completion: Continuation<Unit>?,
    @JvmField val inputOwner: SelectionBehaviors,
    @JvmField val text: CharSequence
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var selectionHolder: Mutex? = null
    @JvmField
    var owner: SelectionBehaviors? = null
    @JvmField
    var savedText: CharSequence? = null
    /**
     * The suggested range, packed with the start in the high 32 bits and the end in the low 32. It
     * is needed by both resume paths.
     */
    @JvmField
    var savedSpan: Long = 0L
    @JvmField
    var resumeLabel: Int = 0
    // Holds the classifier until the selection is known, then the selection.
    @JvmField
    var classifierOrSelection: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as SuggestSelectionCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * The lambda argument is the TextClassifier, stored until it is replaced by the selection
     * result.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = SuggestSelectionCoroutine(offset, completion as Continuation<Unit>, inputOwner, text)
        copy.classifierOrSelection = value
        return copy
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = resumeLabel
        val span: Long
        val currentText: CharSequence
        val currentOwner: SelectionBehaviors
        val mutex: Mutex
        val selection: TextSelection
        if (label == 0) {
            result.getOrThrow()
            val classifier = classifierOrSelection as TextClassifier
            val range = offset
            // Example: an offset of 0x0000000500000009 unpacks to start 5 and end 9.
            val start = (range shr 32).toInt()
            val end = range.toInt()
            currentText = text
            val builder = TextSelection.Request.Builder(currentText, start, end)
            currentOwner = inputOwner
            val builder1 = builder.setDefaultLocales(currentOwner.locales())
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 31) {
                builder1.setIncludeTextClassification(true)
            }
            selection = classifier.suggestSelection(builder1.build())
            // The mask keeps the end index from writing into the start's high bits when the index
            // converts to a Long.
            span = (selection.selectionStartIndex.toLong() shl 32) or (selection.selectionEndIndex.toLong() and 0xFFFFFFFFL)
            val suspended = COROUTINE_SUSPENDED
            // Below API 31 no classification is requested, so the fallback path is taken there and
            // whenever none is returned.
            if (sdk < 31 || selection.textClassification == null) {
                savedSpan = span
                resumeLabel = 2
                if ((SelectionBehaviors::classifyFallback as (SelectionBehaviors, CharSequence, Long, TextClassifier, Continuation<Unit>) -> Any?)(inputOwner, text, span, classifier, this) === suspended) {
                    return suspended
                }
                return TextRange((span shr 32).toInt(), span.toInt())
            }
            mutex = currentOwner.selectionMutex
            classifierOrSelection = selection
            selectionHolder = mutex
            owner = currentOwner
            savedText = currentText
            savedSpan = span
            // The selection, owner, text and span are saved before locking, so a suspended lock
            // resumes in the label 1 branch with the same values.
            resumeLabel = 1
            if ((Mutex::lock as (Mutex, Any?, Continuation<Unit>) -> Any?)(mutex, null, this) === suspended) {
                return suspended
            }
        } else if (label == 1) {
            span = savedSpan
            currentText = savedText!!
            currentOwner = owner!!
            mutex = selectionHolder!!
            selection = classifierOrSelection as TextSelection
            result.getOrThrow()
        } else if (label == 2) {
            span = savedSpan
            result.getOrThrow()
            return TextRange((span shr 32).toInt(), span.toInt())
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val classification = TextClassificationResult(
                currentText, span, Objects.requireNonNull<TextClassification>(selection.textClassification)
            )
            currentOwner.classificationState.value = classification
        } finally {
            // Unlocking in finally frees the owner's mutex even if building or storing the
            // classification throws.
            mutex.unlock(null)
        }
        return TextRange((span shr 32).toInt(), span.toInt())
    }
}
