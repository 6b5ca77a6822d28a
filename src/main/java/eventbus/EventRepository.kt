package eventbus

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One stream of events of a kind, shared by every screen: a view observes it while attached and a
 * screen posts to it after the server confirms a change, so other screens showing the same item follow.
 */
open class EventRepository<T : Any> {

    private val subject = PublishSubject.create<T>()

    fun observe(context: Context?): Observable<T> = subject.hide()

    fun post(event: T) = subject.onNext(event)
}
