/*
 * Loads the main-page home widgets from WidgetApi and turns each raw Widget into a typed
 * HomeModel. fetchHomeWidget passes the response to toHomeWidget, which keeps only widgets whose
 * type string names a WidgetType constant. It runs each one through toHomeModel, drops null
 * results, and copies the paging and status fields onto the HomeWidget. toHomeModel picks a
 * builder by type, and each builder parses the widget's JSON payload into an array of the matching
 * model with GsonSingleTon. The only state is the injected service.
 */
package com.kotlin.home.data.repository

import widget.WidgetTarget
import com.google.gson.JsonElement
import com.kotlin.home.data.model.enumeration.WidgetKind
import com.kotlin.home.data.model.enumeration.WidgetLayoutType
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter
import com.kotlin.http.WidgetApi
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.HomeModel
import com.kotlin.model.HomeWidget
import com.kotlin.model.NoticeBanner
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.Review
import com.kotlin.model.VideoModel
import com.kotlin.model.consultation.Consultation
import com.kotlin.operationgroup.model.OperationGroup
import home.widget2.ConsultationWidget
import home.widget2.NaviWidget
import home.widget2.NoticeBannerWidget
import home.widget2.RecommendOperationGroupWidget
import home.widget2.TreatmentPageRelation
import home.widget2.VideoWidget
import home.widget2.Widget
import home.widget2.WidgetButton
import home.widget2.WidgetConcernNavigator
import home.widget2.WidgetEval
import home.widget2.WidgetEventGroup
import home.widget2.WidgetEventList
import home.widget2.WidgetFavoriteTreatment
import home.widget2.WidgetReviewList
import home.widget2.HomeWidget2

class DefaultWidgetRepository(private val service: WidgetApi) : HomeWidgetRepository() {

    /**
     * Sends the MAIN_PAGE target with the paging model's map as parameters. Any exception from the
     * call or from the conversion, such as a null title, reaches the caller.
     */
    override suspend fun fetchHomeWidget(model: PagingModel): HomeWidget {
        return toHomeWidget(service.getWidget(WidgetTarget.MAIN_PAGE, model.toMap()))
    }

    /**
     * The support filter has to run before toHomeModel, which calls valueOf and !! on widgetType
     * and would throw for an unknown or null name. The second filter and the !! remove widgets
     * whose builder returned null. So five widgets from the server can give fewer entries, while
     * recordsTotal and recordsFiltered are still copied unchanged.
     */
    private fun toHomeWidget(model: ResponseListModel<Widget>): HomeWidget {
        return HomeWidget(
            model.data
                .filter { isSupportedWidget(it) }
                .map { toHomeModel(it) }
                .filter { it != null }
                .map { it!! }
                .toCollection(ArrayList())
        ).apply {
            isSucceeded = model.isSucceeded
            msgCode = model.msgCode
            start = model.start
            length = model.length
            reason = model.reason
            recordsTotal = model.recordsTotal
            recordsFiltered = model.recordsFiltered
        }
    }

    private fun toConcernNavigatorWidget(
        id: Long,
        title: String?,
        subtitle: String?,
        actionButtonTitle: String?,
        jsonElement: JsonElement?
    ) = GsonSingleTon.fromJson(jsonElement, Array<ConcernBodyPartSearchFilter>::class.java)
        .toList()
        .run {
            // An empty array gives null, so toHomeWidget drops the widget. Otherwise both the
            // whole list and its first element are passed: three body parts give a list of three
            // plus element 0. At the call site, label arrives as subtitle and summary as
            // actionButtonTitle.
            if (isEmpty()) null else WidgetConcernNavigator(
                id, title!!, subtitle, WidgetType.CONCERN_NAVIGATOR, actionButtonTitle, this, first()
            )
        }

    /**
     * The evaluation, video, consultation, buttons and notice-banner builders share one shape.
     * Title must be non-null or the call throws, label comes in as actionButtonTitle, and an empty
     * array still produces a widget.
     */
    private fun toEvaluationWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        jsonElement: JsonElement?
    ) = WidgetEval(
        id,
        title!!,
        actionButtonTitle,
        GsonSingleTon.fromJson(jsonElement, Array<Evaluation>::class.java).toCollection(ArrayList())
    )

    /**
     * The call site maps summary to desc, firstCardImage to coverImageUrl, badge to tagText,
     * originCardId to eventGroupId and moreApiFullUri to queryString. It also maps label to
     * viewMoreLinkButtonLabel and the widget's actionButtonTitle to reservButtonLabel.
     */
    private fun toPageGroupWidget(
        id: Long,
        title: String?,
        desc: String?,
        coverImageUrl: String?,
        cardSearchType: String?,
        tagText: String?,
        widgetLayoutType: WidgetLayoutType?,
        eventGroupId: Long,
        queryString: String?,
        hasRank: Boolean?,
        viewMoreLinkButtonLabel: String?,
        reservButtonLabel: String?,
        jsonElement: JsonElement?
    ) = WidgetEventGroup(
        id, title!!, desc, coverImageUrl, cardSearchType, tagText, widgetLayoutType, eventGroupId, queryString,
        hasRank, viewMoreLinkButtonLabel, reservButtonLabel,
        GsonSingleTon.fromJson(jsonElement, Array<Event>::class.java).toCollection(ArrayList())
    )

    /**
     * Besides title, queryString (the widget's moreApiFullUri) must also be non-null or this
     * throws; summary arrives as desc.
     */
    private fun toPagesWidget(
        id: Long,
        title: String?,
        desc: String?,
        queryString: String?,
        actionButtonTitle: String?,
        jsonElement: JsonElement?
    ) = WidgetEventList(
        id, title!!, desc, queryString!!, actionButtonTitle,
        GsonSingleTon.fromJson(jsonElement, Array<Event>::class.java).toCollection(ArrayList())
    )

    /**
     * Arguments are shifted at the call site: label becomes actionButtonTitle, the widget's
     * actionButtonTitle becomes priceText and summary becomes viewMoreLinkButtonLabel.
     */
    private fun toSpecialOffersWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        priceText: String?,
        viewMoreLinkButtonLabel: String?,
        jsonElement: JsonElement?
    ) = GsonSingleTon.fromJson(jsonElement, Array<TreatmentPageRelation>::class.java)
        .toCollection(ArrayList())
        .run {
            // As with the concern navigator, an empty relation list returns null, so this widget
            // is left out of the home list.
            if (isEmpty()) null else WidgetFavoriteTreatment(
                id, title!!, actionButtonTitle, priceText, viewMoreLinkButtonLabel, this
            )
        }

    private fun toVideoWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        jsonElement: JsonElement?
    ) = VideoWidget(
        id,
        title!!,
        actionButtonTitle,
        GsonSingleTon.fromJson(jsonElement, Array<VideoModel>::class.java).toCollection(ArrayList())
    )

    private fun toConsultationWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        jsonElement: JsonElement?
    ) = ConsultationWidget(
        id,
        title!!,
        actionButtonTitle,
        GsonSingleTon.fromJson(jsonElement, Array<Consultation>::class.java).toCollection(ArrayList())
    )

    private fun toButtonsWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        jsonElement: JsonElement?
    ) = NaviWidget(
        id,
        title!!,
        actionButtonTitle,
        GsonSingleTon.fromJson(jsonElement, Array<WidgetButton>::class.java).toCollection(ArrayList())
    )

    private fun toNoticeBannerWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        jsonElement: JsonElement?
    ) = NoticeBannerWidget(
        id,
        title!!,
        actionButtonTitle,
        GsonSingleTon.fromJson(jsonElement, Array<NoticeBanner>::class.java).toCollection(ArrayList())
    )

    /**
     * The widget's entityType is passed as originCardType, so its kind, such as TREATMENT or
     * OPERATION_GROUP, goes along with the parsed groups.
     */
    private fun toOperationGroupsWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        originCardType: WidgetKind?,
        jsonElement: JsonElement?
    ) = RecommendOperationGroupWidget(
        id,
        title!!,
        actionButtonTitle,
        originCardType,
        GsonSingleTon.fromJson(jsonElement, Array<OperationGroup>::class.java).toCollection(ArrayList())
    )

    /**
     * summaryTitle is passed as otherReviewMoreBtnLabel and summary as otherReviewMoreLinkLabel;
     * label fills actionButtonTitle.
     */
    private fun toReviewsWidget(
        id: Long,
        title: String?,
        actionButtonTitle: String?,
        otherReviewMoreBtnLabel: String?,
        otherReviewMoreLinkLabel: String?,
        jsonElement: JsonElement?
    ) = WidgetReviewList(
        id, title!!, actionButtonTitle, otherReviewMoreBtnLabel, otherReviewMoreLinkLabel,
        GsonSingleTon.fromJson(jsonElement, Array<Review>::class.java).toCollection(ArrayList())
    )

    /**
     * Takes the same arguments in the same order as toPageGroupWidget but builds a HomeWidget2.
     * Its call site passes the server layoutType through without the clean-clinic override.
     */
    private fun toZzimsWidget(
        id: Long,
        title: String?,
        desc: String?,
        coverImageUrl: String?,
        cardSearchType: String?,
        tagText: String?,
        widgetLayoutType: WidgetLayoutType?,
        eventGroupId: Long,
        queryString: String?,
        hasRank: Boolean?,
        viewMoreLinkButtonLabel: String?,
        reservButtonLabel: String?,
        jsonElement: JsonElement?
    ) = HomeWidget2(
        id, title!!, desc, coverImageUrl, cardSearchType, tagText, widgetLayoutType, eventGroupId, queryString,
        hasRank, viewMoreLinkButtonLabel, reservButtonLabel,
        GsonSingleTon.fromJson(jsonElement, Array<Event>::class.java).toCollection(ArrayList())
    )

    private fun isSupportedWidget(
        widget: Widget
    ): Boolean {
        // Matches the exact, case-sensitive constant name, so "VIDEO" passes while "video" or an
        // unknown type is rejected. A null widgetType equals no name and is rejected too, which
        // keeps the !! in toHomeModel from firing.
        return WidgetType.values().any { it.name == widget.widgetType }
    }

    private fun toHomeModel(widget: Widget): HomeModel? {
        // valueOf cannot fail here because the only caller has already kept just the names that
        // isSupportedWidget accepted.
        val type = WidgetType.valueOf(widget.widgetType!!)
        // A supported widget with no jsonElement throws here, which fails the whole
        // fetchHomeWidget call instead of skipping just that widget.
        val json = widget.jsonElement!!
        return when (type) {
            WidgetType.BUTTONS -> toButtonsWidget(widget.id, widget.title, widget.label, json)
            WidgetType.VIDEO -> toVideoWidget(widget.id, widget.title, widget.label, json)
            WidgetType.PAGES -> toPagesWidget(widget.id, widget.title, widget.summary, widget.moreApiFullUri, widget.label, json)
            WidgetType.REVIEWS -> toReviewsWidget(widget.id, widget.title, widget.label, widget.summaryTitle, widget.summary, json)
            // The layout is forced to CLEAN_CLINIC when entityType is CLEAN_CLINIC_PAGEGROUP. Any
            // other entity type keeps the server's layoutType, which may be null.
            WidgetType.PAGE_GROUPS -> toPageGroupWidget(
                widget.id,
                widget.title,
                widget.summary,
                widget.firstCardImage,
                widget.cardSearchType,
                widget.badge,
                if (widget.entityType == WidgetKind.CLEAN_CLINIC_PAGEGROUP) WidgetLayoutType.CLEAN_CLINIC else widget.layoutType,
                widget.originCardId,
                widget.moreApiFullUri,
                widget.hasRank,
                widget.label,
                widget.actionButtonTitle,
                json
            )
            WidgetType.ZZIMS -> toZzimsWidget(
                widget.id,
                widget.title,
                widget.summary,
                widget.firstCardImage,
                widget.cardSearchType,
                widget.badge,
                widget.layoutType,
                widget.originCardId,
                widget.moreApiFullUri,
                widget.hasRank,
                widget.label,
                widget.actionButtonTitle,
                json
            )
            WidgetType.NOTICE_BANNER -> toNoticeBannerWidget(widget.id, widget.title, widget.label, json)
            WidgetType.MY_CONSULTATION -> toConsultationWidget(widget.id, widget.title, widget.label, json)
            WidgetType.OPERATION_GROUPS -> toOperationGroupsWidget(widget.id, widget.title, widget.label, widget.entityType, json)
            WidgetType.EVALUATIONS -> toEvaluationWidget(widget.id, widget.title, widget.label, json)
            WidgetType.SPECIAL_OFFERS_PER_FAVORITE_TREATMENT -> toSpecialOffersWidget(
                widget.id, widget.title, widget.label, widget.actionButtonTitle, widget.summary, json
            )
            WidgetType.CONCERN_NAVIGATOR -> toConcernNavigatorWidget(widget.id, widget.title, widget.label, widget.summary, json)
            else -> null
        }?.apply {
            // Sets the resolved type on each non-null result. The else branch, reached by
            // BEST_BANNER because it has no case, returns null and skips this step.
            widgetType = type
        }
    }
}
