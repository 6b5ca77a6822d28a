package app.state2

/**
 * Marks the keys (enum values) that name an action a screen hands on in a PendingAction.
 */
interface ActionKey
