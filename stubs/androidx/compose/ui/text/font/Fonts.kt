// Stand-in for Compose UI's font types (androidx.compose.ui:ui-text is not served): a family of
// font resources, each with its weight.
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val Bold = FontWeight(700)
    }
}

class Font(val resId: Int, val weight: FontWeight)

class FontFamily(vararg val fonts: Font)
