@file:JvmName("SelectionRange")

package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Glue for DualHolder's EditProcessor role: TextRange is a value class (start and end packed in a
// long) and its members, like TextFieldValue's, are name-mangled for Java. Top-level names are
// package-wide, so the Kotlin names say textRange.

private fun unpackTextRange(packed: Long) = TextRange((packed shr 32).toInt(), packed.toInt())

private fun packTextRange(range: TextRange) = (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)

@JvmName("describe")
fun textRangeString(packed: Long): String = unpackTextRange(packed).toString()

@JvmName("isReversed")
fun textRangeReversed(packed: Long): Boolean = unpackTextRange(packed).reversed

@JvmName("lower")
fun textRangeMin(packed: Long): Int = unpackTextRange(packed).min

@JvmName("upper")
fun textRangeMax(packed: Long): Int = unpackTextRange(packed).max

@JvmName("box")
fun textRangeBox(packed: Long): TextRange? = unpackTextRange(packed)

@JvmName("packed")
fun textRangePacked(range: TextRange?): Long = packTextRange(range!!)

@JvmName("selection")
fun textFieldSelection(value: TextFieldValue): Long = packTextRange(value.selection)

/** EditingBuffer's composition range, or null without one. */
@JvmName("composition")
fun textRangeComposition(hasComposition: Boolean, start: Int, end: Int): TextRange? =
    if (hasComposition) TextRange(start, end) else null

@JvmName("editorState")
fun textFieldValue(text: AnnotatedString, selection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(text, unpackTextRange(selection), composition)
