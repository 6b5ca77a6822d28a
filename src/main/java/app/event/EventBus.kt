/*
 * Broadcasts Event2 objects through one shared PublishSubject; an observer gets only events posted
 * after it subscribes that are instances of the requested class or its subclasses.
 */
package app.event

import io.reactivex.Observable

object EventBus {
    private val subject =
        io.reactivex.subjects.PublishSubject.create<Event2>()

    private fun matchesEventClass(eventClass: Class<*>, it: Event2) = eventClass.isInstance(it)

    fun observe(eventClass: Class<out Event2>): Observable<Event2> = subject.filter { matchesEventClass(eventClass, it) }

    fun post(event: Event2) = subject.onNext(event)
}
