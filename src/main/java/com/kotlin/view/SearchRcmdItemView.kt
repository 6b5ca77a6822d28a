/*
 * Renders one search suggestion row with an icon picked by the suggestion's CType and its name
 * with the typed query highlighted. Doctor and hospital rows also get a subtitle and a shortcut
 * button. setData first resets the subtitle and the shortcut button, so a reused view keeps
 * nothing from its last suggestion, then fills them per type. The doctor shortcut fetches the
 * doctor on the io scheduler and opens its detail on the main thread. The hospital shortcut logs
 * and navigates at once through appRouter. Both shortcuts send the same analytics event with the
 * suggestion name.
 */
package com.kotlin.view

import app.analytics5.AmplitudeLogger
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.kotlin.amplitude.hospital.AmplitudeHospitalService
import com.kotlin.enumeration.CType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.toSpannedHtml
import com.kotlin.http.ApiServices
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.util.CodeRepository
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchRcmdItemView : RelativeLayout {

    /**
     * Used only by the hospital shortcut; the doctor path calls AppRouter directly on the class.
     */
    val appRouter = AppRouter(context)

    /**
     * All three constructors run the init block below, so code and XML inflation get the same
     * layout.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.search_rcmd_item_view, this, true)
    }

    fun setData(sqi: SearchQueryInterface?, query: String) {
        // A null suggestion leaves the row as it was.
        sqi ?: return

        // Resets the subtitle and the shortcut button first; only the DOCTOR and HOSPITAL branches
        // turn them back on.
        findViewById<TextView>(ViewIds.subKeyword).text = ""
        findViewById<ImageView>(ViewIds.directBtn).visibility = View.INVISIBLE
        findViewById<ImageView>(ViewIds.directBtn).setOnClickListener(null)
        // Any type not listed falls to else, which shows the text icon with no subtitle or
        // shortcut.
        when (sqi.getCtypeEnum()) {
            CType.TREATMENT -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_surgery)
            }
            CType.TREATMENT_CATEGORY_TAG -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_parts)
            }
            CType.SIGUNGU_FILTER -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_area)
            }
            CType.SUBWAY -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_subway)
            }
            CType.DOCTOR -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_doc)
                // For doctors, csub is shown as it is.
                findViewById<TextView>(ViewIds.subKeyword).text = sqi.getCsub()
                findViewById<ImageView>(ViewIds.directBtn).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.directBtn).setOnClickListener {
                    // The doctor id is cvalue read as a Long. A null cvalue sends no request, but
                    // the analytics event below is still sent.
                    sqi.getCvalue()?.toLong()?.let { doctorId ->
                        ApiServices.doctorService.getDoctorRx(doctorId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeSuccess {
                                // The doctor is tracked before its detail screen opens, both on
                                // the main thread.
                                AmplitudeLogger.trackDoctorOnList(it.data.getAmplitudeService().getDoctor(null))
                                AppRouter.openDoctorDetail(context, it.data)
                            }

                    }
                    // Sent on every press right away, before the request returns; a null name is
                    // sent as an empty string.
                    Analytics.sendEvent(CommunityEventLabels.integratedSearchKeyword, ClickEventLabels.shortcutPress, sqi.getCname() ?: "")
                }

            }
            CType.HOSPITAL -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_hospital)
                // For hospitals, csub is a code looked up in CodeRepository. An unknown code
                // leaves the subtitle with a null, so it shows nothing.
                findViewById<TextView>(ViewIds.subKeyword).text = CodeRepository.findByCode(sqi.getCsub() ?: "")?.codeName
                findViewById<ImageView>(ViewIds.directBtn).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.directBtn).setOnClickListener {
                    // Inside run, this is the cvalue string, read as a Long for both tracking and
                    // navigation.
                    sqi.getCvalue()?.run {
                        AmplitudeLogger.trackHospitalOnList(
                            AmplitudeHospitalService.createById(this.toLong())
                        )
                        appRouter.hospitalDetailNavigator.goHospitalDetail(this.toLong())
                    }
                    Analytics.sendEvent(CommunityEventLabels.integratedSearchKeyword, ClickEventLabels.shortcutPress, sqi.getCname() ?: "")
                }

            }
            else -> {
                findViewById<ImageView>(ViewIds.typeImage).setImageResource(R.drawable.ic_search_page_filter_text)
            }
        }
        // An empty or whitespace-only query shows the name with no highlighting.
        if (query.isBlank()) {
            findViewById<TextView>(ViewIds.keyword).text = sqi.getCname()
        } else {
            // Every literal, case-sensitive occurrence of query is wrapped with the highlight
            // format and the result is parsed as HTML. A null cname clears the keyword text.
            findViewById<TextView>(ViewIds.keyword).text = ""
            // For example, name "nose tip nose" with query "nose" splits into "", " tip ", "".
            // Joining puts the formatted query back at both places, and each piece and the query
            // are HTML-escaped before parsing.
            sqi.getCname()?.let { keyword ->
                findViewById<TextView>(ViewIds.keyword).text = keyword.split(query)
                    .joinToString(context.getString(R.string.query_highlight_format, TextUtils.htmlEncode(query))) { TextUtils.htmlEncode(it) }
                    .toSpannedHtml()
            }
        }
    }
}
