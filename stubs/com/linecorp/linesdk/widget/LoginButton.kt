// Stand-in for the LINE SDK's login button (com.linecorp.linesdk:linesdk, not served by the registry): a plain
// button that keeps the channel and login settings. With no LINE login service here a tap signs nobody in.
package com.linecorp.linesdk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.linecorp.linesdk.auth.LineAuthenticationParams

class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private var channel: String? = null
    private var lineAppAuthentication = true
    private var params: LineAuthenticationParams? = null

    fun setChannelId(channelId: String) {
        channel = channelId
    }

    fun enableLineAppAuthentication(enable: Boolean) {
        lineAppAuthentication = enable
    }

    fun setAuthenticationParams(params: LineAuthenticationParams) {
        this.params = params
    }
}
