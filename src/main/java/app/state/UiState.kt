/*
 * Four singleton load states: idle, loading, failed and done.
 */
package app.state

sealed class UiState : UiStateBase() {
    object Idle : UiState()
    object Loading : UiState()
    object Failed : UiState()
    object Done : UiState()
}
