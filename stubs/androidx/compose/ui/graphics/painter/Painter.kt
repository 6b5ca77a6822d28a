// Stand-in for Compose UI's Painter (androidx.compose.ui:ui-graphics is not served): holds the
// drawable it was made from.
package androidx.compose.ui.graphics.painter

import android.graphics.drawable.Drawable

class Painter(val drawable: Drawable?)
