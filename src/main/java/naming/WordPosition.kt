/*
 * Names three places a word can sit: beginning, middle, after a dot.
 */
package naming

enum class WordPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
