package unnamed

import android.view.textclassifier.TextClassification

/** A text's classification for one selection (packed TextRange), as foundation keeps it (internal there). */
class TextClassificationResult(
    @JvmField val text: CharSequence,
    @JvmField val selection: Long,
    @JvmField val textClassification: TextClassification,
)
