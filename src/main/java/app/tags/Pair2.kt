package app.tags

/**
 * A pair whose two values can be set after it is made.
 */
data class Pair2<A, B>(var first: A, var second: B)
