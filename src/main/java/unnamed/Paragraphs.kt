@file:JvmName("Paragraphs")

package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * ui-text's Paragraph(text, style, constraints, density, fontFamilyResolver, maxLines) without
 * spans or placeholders (its name is mangled for Java: Constraints is a value class).
 */
@JvmName("paragraph")
fun paragraph(text: String, density: Density, constraints: Long, style: TextStyle, resolver: FontFamily.Resolver, maxLines: Int): Paragraph =
    Paragraph(text, style, Constraints(constraints), density, resolver, emptyList(), maxLines = maxLines)
