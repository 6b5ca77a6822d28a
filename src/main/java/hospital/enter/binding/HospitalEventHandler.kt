/*
 * Sends user-action events to Amplitude analytics, unpacking the event's model from the untyped
 * data argument; event types other than hospital-list clicks and completed searches are ignored.
 */
package hospital.enter.binding

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger
import app.hospital.filter.EnterRequestHospitalClickEventModel
import app.hospital.filter.EnterRequestHospitalCompleteSearchEventModel

class HospitalEventHandler {
    fun event(type: UserActionEvent, data: Any?) {
        when (type) {
            // 병원 리스트 클릭
            UserActionEvent.CLICK_HOSPITAL_LIST -> {

                // The unchecked cast throws if data is null or of another type, so callers must
                // pass the model matching the event.
                val model = data as EnterRequestHospitalClickEventModel
                // Destructuring follows the model's component order: hospital model, list index,
                // then filter.
                val (hospitalModel, index, filter) = model

                hospitalModel.createAdapter().toRequest(index, filter).apply {
                    AmplitudeLogger.trackJpHospitalOnList(this)
                }
            }

            // 병원 리스트 검색 완료
            UserActionEvent.COMPLETE_SEARCH_JAPAN -> {
                //complete_search – 병원 리스트에서 검색어로 검색한 내역
                val model = data as EnterRequestHospitalCompleteSearchEventModel
                val (keyword, resultSize) = model
                
                AmplitudeLogger.trackCompleteSearch(
                    keyword,
                    resultSize
                )
            }

            else -> Unit
        }
    }
}
