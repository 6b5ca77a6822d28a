/*
 * Builds the JavaScript snippet and bridge name a web view uses for the two ChannelTalk page
 * types: buildScript serializes a ChannelTalkUser with GsonSingleTon into a setMember(...) call,
 * and any other WebViewType gets an empty script and the "webView" bridge.
 */
package com.kotlin.web.viewmodel

import android.content.Context
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.ChannelTalkUser
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.util.DeviceInfo
import com.kotlin.web.data.model.WebViewType

class ChannelTalkScripts(context: Context) {

    /**
     * With a null member the id, name and phone number are null, but both device identifiers are
     * still filled in.
     */
    private fun buildChannelTalkUser(member: Member?) : ChannelTalkUser {
        return ChannelTalkUser(
            member?.id,
            member?.name,
            member?.phoneNumber,
            DeviceInfo.getDeviceId(),
            DeviceInfo.getOrCreateWidevineId())
    }

    fun buildScript(typeOld: WebViewType): String {
        val script = when(typeOld) {
            // Uses whatever MemberManager.getUser() returns at call time, so build the script
            // after login state is settled.
            WebViewType.CHANNEL_TALK -> "setMember(${GsonSingleTon.toJson(buildChannelTalkUser(MemberManager.getUser()))})"
            // The login page gets the same user shape with every member field null, so only the
            // device identifiers are sent.
            WebViewType.CHANNEL_TALK_LOGIN -> "setMember(${GsonSingleTon.toJson(ChannelTalkUser(null, null, null, DeviceInfo.getDeviceId(), DeviceInfo.getOrCreateWidevineId()))})"
            else -> ""
        }
        return script
    }

    fun getBridgeName(oldWebType: WebViewType): String {
        return when(oldWebType) {
            WebViewType.CHANNEL_TALK, WebViewType.CHANNEL_TALK_LOGIN -> "channelTalk"
            else -> "webView"
        }
    }
}
