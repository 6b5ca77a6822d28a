// Stand-in for the Kakao SDK link module (com.kakao.sdk:v2-link, not served by the registry): turns a template
// into the intent that hands the message to the KakaoTalk app. Without an app that takes that intent (KakaoTalk is
// not installed) the callback gets an error, as with the real client.
package com.kakao.sdk.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.kakao.sdk.template.model.LocationTemplate

class LinkResult(val intent: Intent, val warningMsg: Map<String, String>, val argumentMsg: Map<String, String>)

class LinkClient {

    fun defaultTemplate(context: Context, defaultTemplate: LocationTemplate, callback: (LinkResult?, Throwable?) -> Unit) {
        send(context, Uri.Builder().appendQueryParameter("template_object", Gson().toJson(defaultTemplate)), callback)
    }

    fun customTemplate(context: Context, templateId: Long, templateArgs: Map<String, String>? = null, callback: (LinkResult?, Throwable?) -> Unit) {
        send(context, Uri.Builder().appendQueryParameter("template_id", templateId.toString())
            .appendQueryParameter("template_args", Gson().toJson(templateArgs ?: emptyMap<String, String>())), callback)
    }

    private fun send(context: Context, query: Uri.Builder, callback: (LinkResult?, Throwable?) -> Unit) {
        val uri = query.scheme("kakaolink").authority("send").build()
        val intent = Intent(Intent.ACTION_SEND, uri).setPackage(TALK_PACKAGE)
        if (intent.resolveActivity(context.packageManager) == null) {
            callback(null, IllegalStateException("KakaoTalk is not installed"))
        } else {
            callback(LinkResult(intent, emptyMap(), emptyMap()), null)
        }
    }

    companion object {
        private const val TALK_PACKAGE = "com.kakao.talk"
        val instance by lazy { LinkClient() }
    }
}
