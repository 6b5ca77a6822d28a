// Stand-in for the LINE SDK's login button (com.linecorp.linesdk, not served by the registry): a plain button that
// keeps the channel id and login parameters; with no LINE sign-in service, a click starts no login.
package com.linecorp.linesdk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.linecorp.linesdk.auth.LineAuthenticationParams

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    private var channelId: String? = null
    private var authenticationParams: LineAuthenticationParams? = null
    private var lineAppAuthenticationEnabled = false

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun setAuthenticationParams(params: LineAuthenticationParams) {
        authenticationParams = params
    }

    fun enableLineAppAuthentication(enabled: Boolean) {
        lineAppAuthenticationEnabled = enabled
    }
}
