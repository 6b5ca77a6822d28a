// Stand-in for the LINE SDK's login scopes (com.linecorp.linesdk, not served by the registry).
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    override fun toString() = code

    companion object {
        @JvmField val PROFILE = Scope("profile")
        @JvmField val OPENID = Scope("openid")
        @JvmField val EMAIL = Scope("email")
    }
}
