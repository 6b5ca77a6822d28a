/*
 * Names the three kinds of point event, which MemberPointEventType parcels by name.
 */
package com.kotlin.member.data.model

enum class MemberPointEventCode {
    Rewarded,
    Redeemed,
    Expired,
}
