/*
 * Declares the callback a view uses to report a my-page menu tap.
 */
package com.kotlin.mypage.viewmodel

import model.status.ChannelEntryType

interface MyPageMenuListener {
    fun onMenuClick(type: ChannelEntryType)
}
