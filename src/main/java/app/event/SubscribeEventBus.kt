/*
 * Broadcasts SubscribeEvent values through one shared PublishSubject, subscribing on the
 * computation scheduler.
 */
package app.event

import android.content.Context
import app.event.SubscribeEvent as TagEvent
import com.valravo.sister.BaseActivity
import com.kotlin.util.DeepLinkHandler as Util
import io.reactivex.Observable

object SubscribeEventBus {

    private val subject = io.reactivex.subjects.PublishSubject.create<TagEvent>()

    /**
     * Returns the same stream for every context; a null or non-BaseActivity context also reports
     * an exception before it is returned.
     */
    fun getObservable(context: Context?) : Observable<TagEvent> {
        return when(context) {
            is BaseActivity -> subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            else ->  {
                // Subscribing outside an activity is reported as a possible leak
                Util.handleException(Exception("SubscribeEventBus Memory Leak"))
                subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            }
        }
    }

    /**
     * Only observers already subscribed receive the event; a PublishSubject replays nothing.
     */
    fun post(event: TagEvent) = subject.onNext(event)
}
