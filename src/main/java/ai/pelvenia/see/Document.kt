/*
 * Keeps four corner points, stored top-left, top-right, bottom-right, bottom-left, and gives each
 * corner a name.
 */
package ai.pelvenia.see

import android.graphics.Point

class Document(val clockwise_points: Array<Point>) {

    constructor() : this(arrayOf(Point(), Point(), Point(), Point()))

    /**
     * Gives the same corners in the opposite winding, still starting at top-left, and builds a new
     * array on each read.
     */
    val counter_clockwise_points: Array<Point>
        get() = arrayOf(leftTop, leftBottom, rightBottom, rightTop)

    val leftBottom: Point
        get() = clockwise_points[3]

    val leftTop: Point
        get() = clockwise_points[0]

    val rightBottom: Point
        get() = clockwise_points[2]

    val rightTop: Point
        get() = clockwise_points[1]
}
