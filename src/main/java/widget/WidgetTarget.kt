package widget

/**
 * The screen whose widgets are fetched; sent by name.
 */
enum class WidgetTarget {
    MAIN_PAGE,
}
