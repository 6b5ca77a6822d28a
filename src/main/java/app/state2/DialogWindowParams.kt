/*
 * Holds width and height ratios plus a dim amount, each defaulting to 0f.
 */
package app.state2

data class DialogWindowParams(
    val widthRatio: Float = 0f,
    val heightRatio: Float = 0f,
    val dimAmount: Float = 0f,
) {
    companion object
}
