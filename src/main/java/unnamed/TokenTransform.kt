/*
 * Capitalises a word's first character in the default locale: "apk" becomes "Apk", while "Apk",
 * "1st" and "" stay unchanged.
 */
package unnamed

import java.util.Locale

/** joinToString transform (id 9): the word with its first letter in upper case. */
class TokenTransform(private val id: Int) : (Any?) -> CharSequence {
    override fun invoke(word: Any?): CharSequence =
        (word as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
