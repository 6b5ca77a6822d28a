// Stand-in for Compose UI's Modifier and Alignment (androidx.compose.ui:ui is not served). No
// layout is computed: modifiers are accepted and return the same Modifier.
package androidx.compose.ui

interface Modifier {
    companion object : Modifier
}

interface Alignment {
    interface Horizontal
    interface Vertical

    companion object {
        val Start = object : Horizontal {}
        val CenterHorizontally = object : Horizontal {}
        val Top = object : Vertical {}
        val CenterVertically = object : Vertical {}
    }
}
