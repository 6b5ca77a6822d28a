package model

/**
 * Size of a design-system cell element; the values match the cellSize attribute (small 0, medium 1, large 2).
 */
enum class CellSize(val value: Int) {
    Small(0),
    Medium(1),
    Large(2);

    companion object {
        /** An unknown value gives Small. */
        fun fromValue(value: Int): CellSize = values().firstOrNull { it.value == value } ?: Small
    }
}
