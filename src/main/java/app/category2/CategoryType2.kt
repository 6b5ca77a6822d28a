/*
 * Four category kinds: info, review, event and menu.
 */
package app.category2

enum class CategoryType2 {
    INFO,
    REVIEW,
    EVENT,
    MENU
}
