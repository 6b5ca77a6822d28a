/*
 * Shares an event, hospital, review, Kakao template or plain text through KakaoTalk, Twitter,
 * LINE, the clipboard or the system chooser. share records the data and routes it by ShareType.
 * The text builders assemble a title line, a summary, a consultation line, a deep link and, for
 * tweets, hashtags. Tweeting takes two steps: Glide loads the share image into a single target,
 * which saves it as a JPEG, wraps it in a FileProvider URI, and then builds and sends the tweet
 * from the data recorded last.
 */
package com.kotlin.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valravo.sister.R
import com.kotlin.enumeration.ShareType
import com.kotlin.kakao.KakaoShareHelper
import com.kotlin.model.Event
import com.kotlin.model.Resource
import com.kotlin.model.Review
import com.kotlin.model.hospital.Hospital
import com.kotlin.web.data.model.WebViewKakaoShareData
import java.net.URLEncoder

class ShareManager(private val context: Context) {
    private val kakaoHelper by lazy { KakaoShareHelper(context) }
    private var pendingData: Any? = null

    fun share(data: Any, type: ShareType) {
        // Kept for bitmapTarget, which fires later; a second share before the image loads makes
        // the tweet use the newer data.
        pendingData = data
        when (type) {
            ShareType.KAKAOTALK -> shareToKakao(data)
            ShareType.TWITTER -> shareToTwitter(data)
            ShareType.LINE -> shareToLine(data)
            ShareType.LINK -> shareAsLink(data)
            ShareType.URL -> shareAsText(data)
            else -> {}
        }
    }

    private fun shareToKakao(data: Any) {
        // Any other data type sends nothing.
        when (data) {
            is Review -> kakaoHelper.shareReview(data)
            is Event -> kakaoHelper.shareEvent(data)
            is Hospital -> kakaoHelper.shareHospital(data)
            is WebViewKakaoShareData -> kakaoHelper.sendCustomTemplate(data.templateId.toLong(), data.templateArgs ?: HashMap())
        }
    }

    // The tweet is sent from bitmapTarget once the share image has been loaded.
    private fun shareToTwitter(data: Any) {
        // Data other than an Event or Hospital loads a null URL.
        Glide.with(context).asBitmap().load(getImageUrl(data)).into(bitmapTarget)
    }

    private fun shareToLine(data: Any) {
        val shareText = buildLineText(data)
        val shareIntent = createLineIntent(shareText)
        context.startActivity(shareIntent)
    }

    private fun shareAsLink(data: Any) {
        val shareLink = buildLinkUrl(data)
        ClipboardHelper.copyToClipboard(CopyType.LINK, shareLink)
    }

    private fun shareAsText(data: Any) {
        val textIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // Data that is not a String gives a null text extra.
            putExtra(Intent.EXTRA_TEXT, data as? String)
            type = "text/plain"
        }
        val chooser = Intent.createChooser(textIntent, null)
        context.startActivity(chooser)
    }

    // Drops hashtags from the end, then the consultation line, then the hospital name until the text fits.
    private fun trimToLimit(text: String, data: Any, tags: ArrayList<String>): String {
        var result = text
        var i = tags.size - 1
        // Each pass drops one item, so the loop ends once the text fits or no step is left.
        // Example: with a 40-character link and 200 characters of text, 160 is over 140, so the
        // last hashtag goes first.
        while (!fitsTwitterLimit(result, data)) {
            if (i >= 0) {
                // Tags are removed from the last one back, and replace removes every copy of the
                // tag.
                result = result.replace(tags[i], "").trim()
                i--
            }
            else if (result.contains(consultationLine())) {
                result = result.replace(consultationLine(), "")
            }
            else if (data is Event && result.contains(data.hospitalInfo.name)) {
                // The leading space matches the name as written after the title in buildTitleLine;
                // if no such copy is left, the loop stops.
                val trimmed = result.replace(" ${data.hospitalInfo.name}", "")
                if (trimmed == result) {
                    break
                }
                result = trimmed
            }
            else {
                break
            }
        }

        return result
    }

    private fun fitsTwitterLimit(text: String, data: Any): Boolean {
        val linkUrl = buildLinkUrl(data)
        // The link's length is subtracted, so a 180-character text with a 40-character link counts
        // as 140 and fits; data with no link is measured in full.
        val urlDiff = text.length - linkUrl.length
        return urlDiff <= maxTextLength
    }

    private fun buildSummary(data: Any): String {
        return when(data) {
            is Event -> formatEventTitle(data)
            is Hospital -> formatRatingLine(data.rating, data.ratingCount)
            else -> ""
        }
    }

    private fun buildTwitterText(data: Any): String {
        val tags = buildHashTags(data)
        // For an Event the summary is its title and cost; for a Hospital it is the rating line.
        var text = buildTitleLine(data) + buildSummary(data) + consultationLine() + buildLinkUrl(data) + "\n" + tags.joinToString(" ")
        if (!fitsTwitterLimit(text, data)) {
            text = trimToLimit(text, data, tags)
        }

        return text
    }

    private fun buildLineText(data: Any): String {
        return buildTitleLine(data) + buildSummary(data) + consultationLine() + buildLinkUrl(data)
    }

    private fun createTwitterIntent(text: String, imageUri: Uri?): Intent {
        return Intent().apply {
            // The later type assignment wins, so the app receives an image/jpeg send carrying both
            // the text and the stream; without the app, a web intent carries only the text.
            if (DeepLinkHandler.isPackageInstalled(twitterPackage)) {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                type = "image/jpeg"
                setPackage(twitterPackage)
            }
            else {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://twitter.com/intent/tweet?text=${URLEncoder.encode(text, "UTF-8")}")
            }
        }
    }

    private fun createLineIntent(text: String): Intent {
        return Intent().apply {
            if (DeepLinkHandler.isPackageInstalled(linePackage)) {
                action = Intent.ACTION_VIEW
                data = Uri.parse("line://msg/text/? ${URLEncoder.encode(text, "UTF-8")}")
            }
            else {
                // Without the app installed, the store page for its package opens instead.
                action = Intent.ACTION_VIEW
                data = Uri.parse("market://details?id=$linePackage")
            }
        }
    }

    private fun buildTitleLine(data: Any): String {
        return when(data) {
            is Event -> "[${Resource.getString(R.string.app_title)}] ${data.hospitalInfo.name}\n"
            is Hospital -> "[${Resource.getString(R.string.app_title)}] ${data.name}\n"
            else -> ""
        }
    }

    private fun consultationLine(): String {
        return "[${Resource.getString(R.string.consultation_with_hospital)}]\n"
    }

    private fun formatEventTitle(event: Event): String {
        return "${event.title} ${event.cost.getDisplayValue()}\n"
    }

    private fun formatRatingLine(rating: Float, ratingCount: Int): String {
        var result = "\n"
        // Unless both the rating and the count are positive, only a newline is returned, which
        // keeps the line break after the title.
        if (rating > 0 && ratingCount > 0) {
            result = "${String.format(context.getString(R.string.rating_share_format_for_twitter_line), rating, ratingCount)}\n"
        }

        return result
    }

    private fun getImageUrl(data: Any): String? {
        return when(data) {
            is Event -> data.getTitleImage().originImageUrl
            is Hospital -> data.photos.getOrNull(0)?.url
            else -> null
        }
    }

    private fun buildLinkUrl(data: Any): String {
        val dynamicLink = Resource.getString(R.string.DYNAMIC_ONE_LINK_URL)
        return when(data) {
            is Event -> {
                // The app's own deep link is URL-encoded into the af_dp parameter of the dynamic
                // link.
                val urlData = "${Resource.getString(R.string.scheme)}:///event/${data.id}"
                "${dynamicLink}?af_dp=${URLEncoder.encode(urlData, "UTF-8")}"
            }
            is Hospital -> {
                val urlData = "${Resource.getString(R.string.scheme)}:///hospital/${data.id}"
                "$dynamicLink?af_dp=${URLEncoder.encode(urlData, "UTF-8")}"
            }
            else -> ""
        }
    }

    private fun buildHashTags(data: Any): ArrayList<String> {
        val hashTags = arrayListOf("#サンプルアプリ", "#韓国整形", "#美容整形", "#渡韓", "#整形垢さんと繋がりたい")
        // Hospitals get one more tag made from their name; because it is last, trimming drops it
        // first.
        if (data is Hospital) hashTags.add("#${data.name}")
        return hashTags
    }

    private val bitmapTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val shareImagePath = FileStorage.getShareImagePath(Bitmap.CompressFormat.JPEG)
            // If no path is available or saving returns null, the URI is null and the tweet goes
            // out without an image.
            val uri = shareImagePath?.let { path ->
                ImageUtils.saveBitmap(resource, Bitmap.CompressFormat.JPEG, 90, path)
            }?.let { file ->
                FileProvider.getUriForFile(context, "com.valravo.sister.provider", file)
            }
            pendingData?.let { shareToTwitterWithImage(it, uri) }
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private fun shareToTwitterWithImage(data: Any, imageUri: Uri?) {
        val tweetText = buildTwitterText(data)
        val shareIntent = createTwitterIntent(tweetText, imageUri)
        context.startActivity(shareIntent)
    }

    private val twitterPackage = "com.twitter.android"
    private val linePackage = "jp.naver.line.android"

    // Length limit for the tweet text, not counting the link.
    private val maxTextLength = 140
}
