/*
 * Holds the array of points that outlines a detected shape.
 */
package ai.pelvenia.see

import android.graphics.Point

class Contour(val points: Array<Point>)
