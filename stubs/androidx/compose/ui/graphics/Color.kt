// Stand-in for Compose UI's Color (androidx.compose.ui:ui-graphics is not served): an ARGB int.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val argb: Int)
