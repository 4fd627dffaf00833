package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Asks the TextClassifier for a suggested selection around the packed offset and returns the
 * suggested span. When a classification is available, it also publishes it to the owner.
 */
class SuggestSelectionCoroutine(
    @JvmField val offset: Long,
    completion: Continuation<Unit>?,
    @JvmField val inputOwner: TextSelection3,
    @JvmField val text: CharSequence
) : ContinuationImpl2(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    @JvmField
    var selectionHolder: SelectionMutex? = null
    @JvmField
    var owner: TextSelection3? = null
    @JvmField
    var savedText: CharSequence? = null
    @JvmField
    var savedSpan: Long = 0L
    @JvmField
    var resumeLabel: Int = 0
    // Holds the classifier until the selection is known, then the selection.
    @JvmField
    var classifierOrSelection: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as SuggestSelectionCoroutine).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val copy = SuggestSelectionCoroutine(offset, completion as Continuation<Unit>, inputOwner, text)
        copy.classifierOrSelection = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = resumeLabel
        val span: Long
        val currentText: CharSequence
        val currentOwner: TextSelection3
        val mutex: SelectionMutex
        val selection: TextSelection
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val classifier = classifierOrSelection as TextClassifier
            ModuleStateCheck.ensureSupported()
            val range = offset
            val start = TextSpan.startOf(range)
            val end = TextSpan.endOf(range)
            currentText = text
            val builder = ModuleStateCheck.requestBuilder(currentText, start, end)
            currentOwner = inputOwner
            val builder1 = builder.setDefaultLocales(currentOwner.locales())
            val sdk = Build.VERSION.SDK_INT
            // From SDK 31 the request also asks for the classification. Below that, the fallback
            // path classifies separately.
            if (sdk >= 31) {
                SelectionRequestCompat.includeClassification(builder1)
            }
            selection = classifier.suggestSelection(builder1.build())
            // The start and end indexes of the suggestion are packed into one Long. The result and
            // the saved state both use this packed form.
            span = SpanPacking.pack(selection.selectionStartIndex, selection.selectionEndIndex)
            val suspended = COROUTINE_SUSPENDED
            // Without an inline classification, `classifyFallback` does the classification. The
            // value returned is still the suggested span, not the fallback's result.
            if (sdk < 31 || selection.textClassification == null) {
                savedSpan = span
                resumeLabel = 2
                if (TextSelection3.classifyFallback(inputOwner, text, span, classifier, this) === suspended) {
                    return suspended
                }
                return TextSpan(span)
            }
            // The classification state is written only while the owner's selection mutex is held.
            mutex = currentOwner.selectionMutex
            classifierOrSelection = selection
            selectionHolder = mutex
            owner = currentOwner
            savedText = currentText
            savedSpan = span
            resumeLabel = 1
            if (mutex.lock(this) === suspended) {
                return suspended
            }
        } else if (label == 1) {
            span = savedSpan
            currentText = savedText!!
            currentOwner = owner!!
            mutex = selectionHolder!!
            selection = classifierOrSelection as TextSelection
            ResultChecks.throwOnFailure(result)
        } else if (label == 2) {
            span = savedSpan
            ResultChecks.throwOnFailure(result)
            return TextSpan(span)
        } else {
            Logger.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val classification = TextClassificationResult(
                currentText, span, Objects.requireNonNull(selection.textClassification)
            )
            currentOwner.classificationState.value = classification
        } finally {
            // The mutex is released even if building or publishing the classification throws.
            mutex.unlock(null)
        }
        return TextSpan(span)
    }
}
