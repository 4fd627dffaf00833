/*
 * Keeps the HTTP client next to two helpers built once per instance: Resolver cleans raw markdown
 * and Converter renders markdown to HTML, reusing one commonmark parser and renderer for every
 * call.
 */
package unnamed

import kotlin.text.Regex
import okhttp3.OkHttpClient
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/** Reads a repository's README from GitHub and turns its markdown into HTML. */
class ReadmeSource(@JvmField val client: OkHttpClient) {
    @JvmField
    val converter = Converter()

    @JvmField
    val resolver = Resolver()

    /** Markdown to HTML. */
    class Converter {
        private val parser = Parser.builder().build()
        private val renderer = HtmlRenderer.builder().build()

        fun convert(markdown: String): String = renderer.render(parser.parse(markdown))
    }

    /** Normalises line ends and drops HTML comments before the markdown is rendered. */
    class Resolver {
        /**
         * CRLF becomes LF first; the non-greedy pattern with (?s) lets a comment span lines but
         * stops at the first closing marker, so "a<!--x-->b<!--y-->c" becomes "abc" and not "ac".
         */
        fun resolve(markdown: String): String = markdown.replace("\r\n", "\n").replace(Regex("(?s)<!--.*?-->"), "")
    }

    companion object {
        @JvmField
        val README_PATHS = listOf("README.md", "readme.md", "Readme.md", "README.MD", "README")
    }
}
