/*
 * Broadcasts ValueEvent objects through one shared PublishSubject without filtering, subscribing
 * on the computation scheduler.
 */
package app.event

import android.content.Context
import com.valravo.sister.BaseActivity
import io.reactivex.Observable

object ValueEventBus {

    private val subject = io.reactivex.subjects.PublishSubject.create<ValueEvent>()

    /**
     * Both branches return the same stream, so the context, null included, does not change the
     * result.
     */
    fun getObservable(context: Context? = null) : Observable<ValueEvent> {
        return when(context) {
            is BaseActivity -> subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            else ->  subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        }
    }

    fun post(event: ValueEvent) {
        subject.onNext(event)
    }
}
