/*
 * Refreshable event list contract that is also a HospitalListener. It records nullable
 * ApplicationEvent models and opens details by type and index.
 */
package app.view.contract

import com.kotlin.enumeration.EventType
import com.kotlin.eventcollector.ApplicationEvent
import hospital.listener.HospitalListener

interface EventCollectView : RefreshableView, HospitalListener {
    fun recordEvent(model: ApplicationEvent?)
    fun setEmptyVisible(visible: Boolean)
    fun openEventDetail(type: EventType, idx: Long)
}
