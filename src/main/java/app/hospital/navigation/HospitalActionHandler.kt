/*
 * Turns a NavigationEvent plus an untyped argument into a call on one of several navigators, all
 * built from the same Context. goDetail is the only public entry point: it casts the argument to
 * the shape each event expects and passes it to a private opener. Events it does not list are
 * ignored, as are web-page arguments that are neither a String nor a WebViewParam.
 */
package app.hospital.navigation

import android.content.Context
import app.analytics3.NavigationEvent
import app.analytics3.NavigationEvent.GO_CONSULTATION_STATUS
import app.analytics3.NavigationEvent.GO_EVALUATION_LIST
import app.analytics3.NavigationEvent.GO_EVALUATION_REVIEW_LIST
import app.analytics3.NavigationEvent.GO_GOOGLE_MAP
import app.analytics3.NavigationEvent.GO_HOSPITAL_DETAIL
import app.analytics3.NavigationEvent.GO_WEB_VIEW
import app.navigation.EvaluationNavigator
import app.navigation.WebViewLauncher
import com.valravo.sister.util.AppRouter
import com.google.android.gms.maps.model.LatLng
import com.kotlin.enumeration.EntityType
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDetailLauncher
import com.kotlin.web.data.model.WebViewParam
import consultation.navigation.ConsultationNavigator

class HospitalActionHandler(private val context: Context) {
    private val evaluationNavigator = EvaluationNavigator(context)
    private val hospitalDetailNavigator = HospitalDetailLauncher(context)
    private val webNavigator = WebViewLauncher(context)
    private val consultationNavigator = ConsultationNavigator(context)

    /**
     * The caller must send the shape each event expects: Pair<Long, EntityType>, Triple<Long,
     * EntityType, Long>, Long, Hospital, or String/WebViewParam. A wrong Long or Hospital argument
     * throws ClassCastException at once. Generic Pair or Triple contents are not checked until a
     * component is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun goDetail(type: NavigationEvent, t: Any? = null) {
        when (type) {
            GO_EVALUATION_LIST -> openEvaluationList(t as Pair<Long, EntityType>)
            GO_EVALUATION_REVIEW_LIST -> openEvaluationReviewList(t as Triple<Long, EntityType, Long>)
            GO_HOSPITAL_DETAIL -> openHospitalDetail(t as Long)
            GO_GOOGLE_MAP -> openGoogleMap(t as Hospital)
            GO_WEB_VIEW -> openWebPage(t)
            GO_CONSULTATION_STATUS -> openConsultationStatus()
            else -> {}
        }
    }

    private fun openConsultationStatus() {
        consultationNavigator.goConsultationStatus()
    }

    private fun openEvaluationReviewList(t: Triple<Long, EntityType, Long>) {
        // The Triple holds (id, type, third value), but the navigator takes the type first. For
        // example, (7, type, 3) becomes goEvaluationReviewList(type, 7, 3).
        evaluationNavigator.goEvaluationReviewList(t.second, t.first, t.third)
    }

    private fun openEvaluationList(t: Pair<Long, EntityType>) {
        // Calls the same navigator method as the review-list case, but without the third argument.
        evaluationNavigator.goEvaluationReviewList(t.second, t.first)
    }


    private fun openGoogleMap(hospital: Hospital) {
        val addressInfo = hospital.addressInfos
        val lt = addressInfo?.lat
        val lg = addressInfo?.lng
        if (lt != null && lg != null) {
            AppRouter.openGoogleMaps(context, hospital.name, LatLng(lt.toDouble(), lg.toDouble()))
        }
    }

    private fun openHospitalDetail(hospitalId: Long) {
        hospitalDetailNavigator.openHospitalDetail(hospitalId)
    }

    private fun openWebUrl(url: String) {
        webNavigator.openUrl(url)
    }

    private fun openWebView(webViewParam: WebViewParam) {
        webNavigator.launch(webViewParam)
    }

    /**
     * A String opens as a plain URL. A WebViewParam launches with its own settings. Anything else,
     * including null, is ignored.
     */
    private fun openWebPage(t: Any?) {
        when (t) {
            is String -> openWebUrl(t)
            is WebViewParam -> openWebView(t)
            else -> {
            }
        }
    }
}
