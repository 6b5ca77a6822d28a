// Stand-in for Compose UI's units (androidx.compose.ui:ui-unit is not served): Dp, TextUnit (in
// sp) and Density, which converts one to the other.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())

@JvmInline
value class TextUnit(val value: Float)

interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toSp(): TextUnit = TextUnit(value / fontScale)
}
