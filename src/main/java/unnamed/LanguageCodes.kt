/*
 * Maps locale-style language tags onto the codes a translation service accepts. normalize folds
 * case, separators, legacy codes and Chinese variants into one form; toTranslateCode keeps the
 * result only when supported lists it; sameLanguage compares two tags by base language. supported
 * is a linked set, so iterating it keeps the listed order, which suits showing it as a list.
 */
package unnamed

import java.util.Locale

/** Language codes the translation offers, and how app languages map to the translator's codes. */
object LanguageCodes {
    @JvmField
    val supported: Set<String> = linkedSetOf(
        "af", "ar", "az", "be", "bg", "bn", "bs", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "eu",
        "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "hu", "hy", "id", "is", "it", "ja", "ka", "kk", "km",
        "kn", "ko", "lt", "lv", "mk", "ml", "mn", "mr", "ms", "mt", "my", "ne", "nl", "no", "pa", "pl", "pt", "ro",
        "ru", "si", "sk", "sl", "sq", "sr", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "uz", "vi",
        "zh-CN", "zh-TW",
    )

    /** "de_DE" gives "de", "zh-Hant" gives "zh-TW", the old codes "iw", "in", "ji" give "he", "id", "yi". */
    @JvmStatic
    fun normalize(code: String?): String? {
        // Null or blank input gives null, so toTranslateCode returns null and sameLanguage returns
        // false.
        if (code == null || code.isBlank()) return null
        val parts = code.trim().replace('_', '-').split('-')
        // Example: " pt_BR " is trimmed and split into parts [pt, BR], giving language "pt" and
        // rest [br]. Outside Chinese, rest is dropped, so the result is "pt".
        val language = parts[0].lowercase(Locale.ROOT)
        val rest = parts.drop(1).map { it.lowercase(Locale.ROOT) }
        // Only "zh" keeps a region: any of tw, hk, mo or hant gives zh-TW, and anything else, even
        // a bare "zh", gives zh-CN. Example: "ji" becomes "yi", which supported lacks, so
        // toTranslateCode gives null for it.
        return when (language) {
            "iw" -> "he"
            "in" -> "id"
            "ji" -> "yi"
            "nb", "nn" -> "no"
            "zh" -> if (rest.any { it == "tw" || it == "hk" || it == "mo" || it == "hant" }) "zh-TW" else "zh-CN"
            else -> language
        }
    }

    /** The code the translator takes for a language, or null when it offers none. */
    @JvmStatic
    fun toTranslateCode(language: String?): String? = normalize(language)?.takeIf { supported.contains(it) }

    /** The language's name in the device language, e.g. "German" for "de". */
    @JvmStatic
    fun displayName(code: String): String =
        Locale.forLanguageTag(code).getDisplayName(Locale.getDefault()).ifBlank { code }

    @JvmStatic
    fun sameLanguage(a: String?, b: String?): Boolean {
        // If either side is null or blank the result is false, even when both sides are.
        val left = normalize(a) ?: return false
        val right = normalize(b) ?: return false
        // Example: "zh-TW" and "zh_CN" normalize to zh-TW and zh-CN, and both cut to "zh", so they
        // match; "nb" and "no" also match through "no".
        return left.substringBefore('-') == right.substringBefore('-')
    }
}
