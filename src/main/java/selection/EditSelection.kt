package selection

/**
 * Which parts of a photo the editor blurs, in the order of its four options: eyes, mouth, nose and
 * body. The photo editor uses the same type both for what detection found and for what the user
 * switched on.
 */
data class EditSelection(
    val first: Boolean = false,
    val second: Boolean = false,
    val third: Boolean = false,
    val fourth: Boolean = false
) {
    val blurEyes: Boolean get() = first
    val blurMouth: Boolean get() = second
    val blurNose: Boolean get() = third
    val blurBody: Boolean get() = fourth

    fun isEmpty(): Boolean = !(first || second || third || fourth)

    fun differsFrom(other: EditSelection): Boolean = this != other
}
