// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by the registry): signs in
// with the custom token that the app's backend issues. The stand-in holds the session on this device only: a
// non-blank token signs in, a blank one is refused; signOut ends the session.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface AuthResult {
    val customToken: String
}

class FirebaseAuth private constructor() {
    var currentToken: String? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        if (token.isBlank()) return Tasks.forException(IllegalArgumentException("Given custom token is empty"))
        currentToken = token
        return Tasks.forResult(object : AuthResult {
            override val customToken = token
        })
    }

    fun signOut() {
        currentToken = null
    }

    companion object {
        private val auth by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = auth
    }
}
