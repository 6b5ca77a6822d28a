package app.toggle.key

/**
 * Feature toggles the app asks the server for; query is the key in the request path.
 */
enum class ToggleKey(val query: String) {
    TREATMENT_MENU("treatment_menu"),
}
