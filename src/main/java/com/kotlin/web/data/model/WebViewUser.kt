/*
 * Parcelable member details for web content. The defaults read the signed-in member's id and
 * nickname and the A/B test map each time an instance is built, so the id and nickname are null
 * when no member is present.
 */
package com.kotlin.web.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.model.MemberManager
import app.analytics2.RemoteConfigStore
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewUser constructor(
    @Expose val memberId: Long? = MemberManager.safeGetUser()?.id,
    @Expose val memberNickName: String? = MemberManager.safeGetUser()?.getNickName(),
    @Expose val abTest: HashMap<String, String> = RemoteConfigStore.getAbTestMap(),
    @Expose val opTag: ArrayList<String>? = null
) : Parcelable
