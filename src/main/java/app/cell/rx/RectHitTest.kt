package app.cell.rx

import android.graphics.Rect

/** The right and bottom edges are widened by [addRight] and [addBottom]; left and top stay as they are. */
fun Rect.isPointInside(x: Int, y: Int, addRight: Int, addBottom: Int): Boolean {
    // Padding widens only the far edges. With left 0, right 10 and addRight 4, x from 0 to 13 is
    // inside. An empty rect never matches.
    val inHorizontal = left < right && x >= left && x < right.plus(addRight)
    val inVertical = top < bottom && y >= top && y < bottom.plus(addBottom)
    return inHorizontal && inVertical
}
