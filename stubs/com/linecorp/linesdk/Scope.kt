// Stand-in for the LINE SDK's login permission scope (com.linecorp.linesdk:linesdk, not served by the registry):
// the scopes the app asks for.
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    override fun toString(): String = code

    companion object {
        @JvmField val PROFILE = Scope("profile")
        @JvmField val OPENID_CONNECT = Scope("openid")
        @JvmField val OC_EMAIL = Scope("email")
    }
}
