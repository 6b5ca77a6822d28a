package app.state2

/**
 * Marker for the enums whose constants name a pending action (a dialog, a step, a write action).
 */
interface ActionKey
