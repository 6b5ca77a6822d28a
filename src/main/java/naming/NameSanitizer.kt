/*
 * Replaces each character that is not a Unicode letter or digit with an underscore.
 */
package naming

import kotlin.text.Regex

object NameSanitizer {
    private val nonAlphanumericPattern = Regex("[^\\p{L}\\p{Digit}]")

    @JvmStatic
    fun sanitize(name: String): String {
        return name.replace(nonAlphanumericPattern, "_")
    }
}
