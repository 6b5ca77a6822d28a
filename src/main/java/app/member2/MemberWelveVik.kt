/*
 * Gson model carrying one agreeReceipt flag, included in serialization through its @Expose
 * annotation.
 */
package app.member2

import com.google.gson.annotations.Expose

data class MemberWelveVik(
    @Expose
    val agreeReceipt: Boolean
)
