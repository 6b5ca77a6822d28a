/*
 * Two singleton results under UiStateBase: approved or rejected.
 */
package app.state

sealed class Outcome : UiStateBase() {
    object Approved : Outcome()
    object Rejected : Outcome()
}
