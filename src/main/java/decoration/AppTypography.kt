/*
 * Defines text styles for Compose sharing one Noto Sans family, with sizes given in dp and
 * converted to sp at the current density.
 */
package decoration

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.valravo.sister.R

/**
 * Maps each weight to its font file, so styles pick a face by fontWeight alone.
 */
private val fontFamily = FontFamily(
    Font(R.font.notosans_bold_hestia, FontWeight.Bold),
    Font(R.font.notosans_medium_hestia, FontWeight.Medium),
    Font(R.font.notosans_regular_hestia, FontWeight.Normal))

@Composable
fun caption(color: Color) = TextStyle(
    color = color,
    fontSize = 12.dp.toSp(),
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily)

@Composable
fun body(color: Color) = TextStyle(
    color = color,
    fontSize = 14.dp.toSp(),
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily)

@Composable
fun subtitle(color: Color) = TextStyle(
    color = color,
    fontSize = 14.dp.toSp(),
    fontWeight = FontWeight.Bold,
    fontFamily = fontFamily)

@Composable
fun Dp.toSp(): TextUnit {
    val density = LocalDensity.current

    // this@toSp makes the call resolve to Density's Dp.toSp and not recurse into this function.
    return with(density) { this@toSp.toSp() }
}
