package app.event

import android.content.Context
import com.valravo.sister.BaseActivity
import io.reactivex.Observable

object ValueEventBus {

    private val subject = io.reactivex.subjects.a_2.e<ValueEvent>()

    /**
     * Both branches return the same stream, so the context does not change delivery.
     */
    fun getObservable(context: Context? = null) : Observable<ValueEvent> {
        return when(context) {
            is BaseActivity -> subject.subscribeOn(nj.a_2.a())
            else ->  subject.subscribeOn(nj.a_2.a())
        }
    }

    fun post(event: ValueEvent) {
        subject.onNext(event)
    }
}
