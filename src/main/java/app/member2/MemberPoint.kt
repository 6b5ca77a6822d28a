/*
 * Gson model carrying one integer balance, included in serialization through its @Expose
 * annotation.
 */
package app.member2

import com.google.gson.annotations.Expose

data class MemberBalance(
    @Expose
    val balance: Int
)
