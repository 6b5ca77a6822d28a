/*
 * Builds an analytics payload that describes the first few home widgets as four parallel lists,
 * each mapped to a snake_case Gson key. newInstance visits positions 0 until size and takes the
 * model at each position, or null past the end. It appends that model's id, title, label and
 * first-item id, so all four lists have the same length. extractId picks the first-item id based
 * on the model's concrete widget type.
 */
package home.widget

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.model.HomeModel
import home.widget2.ConsultationWidget
import home.widget2.NaviWidget
import home.widget2.NoticeBannerWidget
import home.widget2.RecommendOperationGroupWidget
import home.widget2.VideoWidget
import home.widget2.WidgetEval
import home.widget2.WidgetEventGroup
import home.widget2.WidgetEventList
import home.widget2.WidgetReviewList

/**
 * Entries at the same index in the four lists describe the same widget position, and a null entry
 * means there is no widget or no value there.
 */
data class HomeScrollData(
    @Expose
    @SerializedName("widget_id_list")
    val widgetIdList: List<Long?>,
    @Expose
    @SerializedName("widget_title_list")
    val widgetTitleList: List<String?>,
    @Expose
    @SerializedName("widget_label_list")
    val widgetLabelList: List<String?>,
    @Expose
    @SerializedName("widget_content_list")
    val widgetFirstItemIdList: List<Long?>,
): AmplitudeEventPayload() {

    companion object {

        // Id of the first item shown in the widget, or null if there is none.
        private fun extractId(model: HomeModel?): Long? {
            // Each branch reads the first element of that widget's own list, so an empty list
            // yields null instead of throwing.
            return when (model) {
                is WidgetEval -> {
                    model.evaluationList.getOrNull(0)?.id
                }
                is WidgetEventGroup -> {
                    model.eventGroupList.getOrNull(0)?.id
                }
                is WidgetEventList -> {
                    model.eventList.getOrNull(0)?.id
                }
                is WidgetReviewList -> {
                    model.reviewList.getOrNull(0)?.id
                }
                is VideoWidget -> {
                    model.videoList.getOrNull(0)?.id
                }
                is ConsultationWidget -> {
                    model.consultationList.getOrNull(0)?.id
                }
                is NaviWidget -> {
                    model.naviList.getOrNull(0)?.id
                }
                is NoticeBannerWidget -> {
                    model.bannerList.getOrNull(0)?.id
                }
                is RecommendOperationGroupWidget -> {
                    model.operationGroupList.getOrNull(0)?.id?.toLong()
                }
                else -> {
                    // A null model or any widget type not listed above yields null.
                    null
                }
            }
        }

        /**
         * size defaults to 3 and, when positive, sets the length of every list no matter how many
         * models are passed in.
         */
        fun newInstance(
            modelList: List<HomeModel>?,
            size: Int = 3,
        ): HomeScrollData {
            val idList = mutableListOf<Long?>()
            val titleList = mutableListOf<String?>()
            val labelList = mutableListOf<String?>()
            val firstItemIdList = mutableListOf<Long?>()
            if (size > 0) {
                // For example, size 3 with two models gives idList [id0, id1, null], and a null
                // modelList gives three nulls in each list.
                repeat(size) { index ->
                    val model = modelList?.getOrNull(index)
                    idList.add(model?.id)
                    titleList.add(model?.title)
                    labelList.add(model?.label)
                    firstItemIdList.add(extractId(model))
                }
            }

            return HomeScrollData(
                widgetIdList = idList,
                widgetTitleList = titleList,
                widgetLabelList = labelList,
                widgetFirstItemIdList = firstItemIdList,
            )
        }
    }
}
