package app.state

/**
 * Common base of UiState and Outcome, so a screen route can hand back either.
 */
sealed class UiStateBase
