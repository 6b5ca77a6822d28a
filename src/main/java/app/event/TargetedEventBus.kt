/*
 * Broadcasts every TargetedEvent through one shared PublishSubject and gives each observer only
 * the events whose target id equals the one it asked for.
 */
package app.event

import android.content.Context
import com.valravo.sister.BaseActivity
import io.reactivex.Observable

object TargetedEventBus {

    private val subject = io.reactivex.subjects.PublishSubject.create<TargetedEvent<*>>()

    private fun matchesTargetIdInActivity(targetId: String, it: TargetedEvent<*>) = it.matchesTargetId(targetId)

    private fun matchesTargetIdOutside(targetId: String, it: TargetedEvent<*>) = it.matchesTargetId(targetId)

    /**
     * Both branches apply the same target-id filter, so the context changes nothing; targetId "7"
     * lets through an event built with the Long 7.
     */
    fun getObservable(context: Context? = null, targetId: String): Observable<TargetedEvent<*>> {
        return when(context) {
            is BaseActivity -> subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).filter {
                matchesTargetIdInActivity(targetId, it)
            }
            else ->  subject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).filter {
                matchesTargetIdOutside(targetId, it)
            }
        }
    }

    fun post(event: TargetedEvent<*>) {
        subject.onNext(event)
    }
}
