/*
 * Open base type for events that EventBus filters by class.
 */
package app.event

open class Event2
