// Stand-in for Compose Material's Text (androidx.compose.material is not served): nothing is drawn.
package androidx.compose.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

fun Text(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle()) {}
