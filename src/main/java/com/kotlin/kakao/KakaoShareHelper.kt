/*
 * Builds KakaoTalk share messages for events, hospitals and reviews and hands them to the Kakao
 * SDK's LinkClient, then starts the intent it returns. Events and hospitals use a location
 * template built in code and sent by sendLocationTemplate. Reviews fill an argument map for a
 * custom template and go through sendCustomTemplate. Each share then records itself on the server
 * through postShareLog, without waiting for the Kakao callback, so the record is written whether
 * or not the link call reports an error; a review whose map fails to build is not recorded. Events
 * and reviews also report to analytics.
 */
package com.kotlin.kakao

import android.content.Context
import com.valravo.sister.R
import com.kakao.sdk.link.LinkClient
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.template.model.LocationTemplate
import com.kakao.sdk.template.model.Social
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ShareType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.model.Referrer
import com.kotlin.model.Resource
import com.kotlin.model.Review
import com.kotlin.model.hospital.Hospital
import com.kotlin.util.DeepLinkHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import app.analytics2.AnalyticsEvents
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import analytics.BrazeEventKey
import analytics.BrazeTracker
import java.text.NumberFormat
import java.util.HashMap

/**
 * 카카오톡 공유용 템플릿
 */
class KakaoShareHelper(val context: Context) {

    companion object {
        /**
         * Used for both width and height, so every template image is declared as a 500 by 500
         * square.
         */
        private const val HEIGHT = 500
    }

    /**
     * Fills the rating_share_format string only when both the rating and its count are positive;
     * otherwise returns the title unchanged, which may be null. The format receives title, rating
     * and count in that order, so the resource's placeholders must follow that order.
     */
    private fun formatRatingTitle(title: String?, rating: Float, ratingCount: Int): String? {
        if (rating > 0f && ratingCount > 0) {
            val format = context.getString(R.string.rating_share_format)
            return String.format(format, title, rating, ratingCount)
        }
        return title
    }

    /**
     * Reports a KakaoTalk share to the log API and returns at once, so callers cannot wait for it.
     * The request runs on the io scheduler, its result is observed on the main thread, and a
     * success only writes a log line.
     */
    private fun postShareLog(type: EntityType, id: Long) {
        ApiServices.logService
            .shareEntity(
                entityType = type,
                id = id,
                shareType = ShareType.KAKAOTALK
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                Logger2.log("success")
            }
    }

    /**
     * Asks the SDK to turn the template into a share intent. On error only the error is logged and
     * no activity starts; otherwise the intent is started and the SDK's warning and argument
     * messages are logged.
     */
    private fun sendLocationTemplate(template: LocationTemplate) {
        LinkClient.instance.defaultTemplate(context, template) { linkResult, error ->
            if (error != null) {
                Logger2.logError(error)
            }
            else if (linkResult != null) {
                Logger2.log(linkResult)

                context.startActivity(linkResult.intent)

                // 주의 메시지
                Logger2.logInfo("Warning Msg: ${linkResult.warningMsg}")

                // 인자 메시지
                Logger2.logInfo("Argument Msg: ${linkResult.argumentMsg}")
            }
        }
    }

    /**
     * Same flow as sendLocationTemplate, but for a template kept on the Kakao side: templateId
     * selects it and each map key names one of its arguments.
     */
    fun sendCustomTemplate(templateId: Long, map: HashMap<String, String>) {
        LinkClient.instance.customTemplate(context, templateId, map) { linkResult, error ->
            if (error != null) {
                Logger2.logError(error)
            }
            else if (linkResult != null) {
                Logger2.log(linkResult)

                context.startActivity(linkResult.intent)

                // 주의 메시지
                Logger2.logInfo("Warning Msg: ${linkResult.warningMsg}")

                // 인자 메시지
                Logger2.logInfo("Argument Msg: ${linkResult.argumentMsg}")
            }
        }
    }

    /**
     * 이벤트 공유
     */
    fun shareEvent(data: Event) {
        // The action path goes out as the app execution parameter and, with the UTM query
        // appended, also forms the web link. For event 42 the link is MERCURY_URL followed by
        // /event/42?utm_source=hbeauty&utm_medium=share_kakaotalk.
        val action = "/event/${data.id}"
        val webUrl = Resource.getString(R.string.MERCURY_URL) + action + "?utm_source=hbeauty&utm_medium=share_kakaotalk"
        // The price is formatted with the device's default locale, so a cost of 120000 reads
        // 120,000원 in a locale that groups digits with commas.
        val title = "${data.title} | ${NumberFormat.getInstance().format(data.cost.value)}원"
        val addressTitle = data.hospitalInfo.name
        val address = data.hospitalInfo.address ?: ""
        val imageUrl = data.getTitleImage().originImageUrl ?: ""
        // Passed to the Social block as its viewCount, which the message shows.
        val followCount = data.viewCount.toInt()

        val simpleMsg =
            "\n카카오링크 \n 웹 url $webUrl \n action=$action \n addressTitle=$addressTitle \n title=$title"

        Logger2.log(simpleMsg)

        val link = Link(
            webUrl = webUrl,
            mobileWebUrl = webUrl,
            androidExecutionParams = mapOf(Pair("action", action)),
            iosExecutionParams = mapOf(Pair("action", action))
        )

        val content = Content(
            title = title,
            imageUrl = imageUrl,
            link = link,
            imageHeight = HEIGHT,
            imageWidth = HEIGHT
        )

        val social = Social(viewCount = followCount)

        val linkTemplate = LocationTemplate(
            content = content,
            address = address,
            addressTitle = addressTitle,
            social = social
        )

        // The server log and analytics are issued right after sending and do not depend on the SDK
        // callback's outcome.
        sendLocationTemplate(linkTemplate)
        postShareLog(data.eventType.toEntityType(), data.id)
        AnalyticsEvents.logSharePage(data)
    }

    /**
     * 병원 공유
     */
    fun shareHospital(data: Hospital) {
        val action = "/hospital/${data.id}"
        val webUrl = Resource.getString(R.string.MERCURY_URL) + action + "?utm_source=hbeauty&utm_medium=share_kakaotalk"
        // Falls back to an empty title only when the name is null and no rating applies.
        val title = formatRatingTitle(data.name, data.rating, data.ratingCount) ?: ""
        // Shown as the content description; unlike events, hospital shares carry no Social block.
        val nudge = context.getString(R.string.hospital_share_nudge)
        // A hospital without photos is shared with an empty image URL.
        val photo = data.photos.getOrNull(0)

        val addressTitle = data.name
        val address = data.address ?: ""
        val imageUrl = photo?.url ?: ""

        val simpleMsg =
            "\n카카오링크 \n 웹 url $webUrl \n action=$action \n addressTitle=$addressTitle \n title=$title"

        Logger2.log(simpleMsg)

        val link = Link(
            webUrl = webUrl,
            mobileWebUrl = webUrl,
            androidExecutionParams = mapOf(Pair("action", action)),
            iosExecutionParams = mapOf(Pair("action", action))
        )

        val content = Content(
            title = title,
            imageUrl = imageUrl,
            link = link,
            description = nudge,
            imageHeight = HEIGHT,
            imageWidth = HEIGHT
        )

        val linkTemplate = LocationTemplate(
            content = content,
            address = address,
            addressTitle = addressTitle
        )

        sendLocationTemplate(linkTemplate)
        postShareLog(EntityType.HOSPITAL, data.id)
    }

    fun shareReview(data: Review) {
        // Anything thrown while building the map aborts the share. The review-share event is still
        // logged, but the server log and tracking are skipped.
        try {
            val action = "/review/${data.id}"
            val referrer = Referrer(action)

            // All values are strings, and missing data becomes an empty string rather than a
            // missing key.
            val map = HashMap<String, String>()
            val images = mutableListOf<Image?>()

            // Skips any photo whose URL equals the review title, which is also sent as titleImage,
            // so it is not repeated in the photo slots. A null title skips photos with null URLs,
            // and a blank title skips none.
            data.postPhotos.forEach {
                if (!(data.title?.isBlank() != true && it.originImageUrl == data.title)) {
                    images.add(it)
                }
            }

            // Only the first two remaining photos are shared; if fewer remain, the empty slots
            // become empty strings.
            map["postPhoto1"] = images.getOrNull(0)?.originImageUrl ?: ""
            map["postPhoto2"] = images.getOrNull(1)?.originImageUrl ?: ""
            map["referrer"] = "referrer=$referrer"
            map["viewCount"] = data.viewCount.toString()
            map["writerNickName"] = data.writerNickName ?: ""
            map["writerProfileImage"] = data.writerProfile ?: ""
            map["titleImage"] = data.title ?: ""
            // Tags are joined with no separator, so tags A and B give #A#B.
            map["operationTags"] = data.getOperationListWithFreeTag(true).joinToString("") { "#${it.name}" }
            map["action"] = "action=${action}"
            map["thumbUpCount"] = "${data.thumbUpCount}"
            // Counts all before and after photos, including any that the filter above skipped.
            map["photoCount"] = "${data.prePhotos.size + data.postPhotos.size}"
            // A review without text (photos only) shares an empty head.
            val contents = data.contents.orEmpty()
            // Text longer than 50 characters is cut with the inclusive range 0..50, which keeps 51
            // characters. An 80-character text yields its first 51, and a 50-character text is
            // kept whole.
            val subContent =
                if(contents.length > 50) contents.substring(0..50) else contents
            map["contentsHead"] = subContent
            map["commentCount"] = "${data.commentCount}"

            Logger2.log(map)

            // 리뷰 공유 템플릿
            sendCustomTemplate(9030L, map)
        }
        catch (e: Exception) {
            DeepLinkHandler.reportError(e)
            AnalyticsEvents.logShareReview(data.id)
            return
        }

        // Failures here are swallowed so the tracking calls below still run.
        try {
            postShareLog(EntityType.REVIEW, data.id)
        } catch (e: Throwable) {}

        // Braze and Amplitude errors are swallowed too, so logShareReview always runs once the map
        // has been sent.
        try {
            BrazeTracker.logEvent(BrazeEventKey.share_review)

            AmplitudeLogger.track(AmplitudeEvent.share_review.name)
        } catch (e: Throwable) {}

        AnalyticsEvents.logShareReview(data.id)
    }

}
