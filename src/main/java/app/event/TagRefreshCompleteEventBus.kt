/*
 * Broadcasts TagRefreshCompleteEvent values through one shared PublishSubject, subscribing on the
 * computation scheduler.
 */
package app.event

import android.content.Context
import com.valravo.sister.BaseActivity
import com.kotlin.util.DeepLinkHandler as Util
import io.reactivex.Observable

object TagRefreshCompleteEventBus {

    private var subject = io.reactivex.subjects.PublishSubject.create<TagRefreshCompleteEvent>()

    /**
     * Returns the same stream for every context; a null or non-BaseActivity context also reports
     * an exception first.
     */
    fun getObservable(context: Context?): Observable<TagRefreshCompleteEvent> {
        return when(context) {
            is BaseActivity -> subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            else ->  {
                // Subscribing outside an activity is reported as a possible leak
                Util.handleException(Exception("TagRefreshCompleteEventBus Memory Leak"))
                subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            }
        }
    }

    /**
     * Reaches only current observers, since earlier events are not replayed to later subscribers.
     */
    fun post(event: TagRefreshCompleteEvent) = subject.onNext(event)
}
