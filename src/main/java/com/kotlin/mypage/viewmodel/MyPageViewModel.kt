/*
 * Backs the my-page screen by turning taps into navigation and analytics events through
 * BaseViewModel's send methods. requestGetMe loads member info, banners and the point balance at
 * the same time and publishes them as LiveData. The PROFILE menu branch reads the member that only
 * a successful requestGetMe sets, so that load has to finish before profile taps do anything. A
 * failed member fetch shows an access-denied dialog instead of updating the member and the
 * banners.
 */
package com.kotlin.mypage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.awaitDefault
import com.kotlin.enumeration.PrefType
import com.kotlin.enumeration.TargetView
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.Banner
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseListModel
import model.status.AccessErrorCode
import model.status.ChannelEntryType
import com.kotlin.util.PrefsStore
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger
import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.PendingAction
import data.banner.BannerDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyPageViewModel(
    private val memberRepository: MemberRepository,
    private val bannerRepository: BannerDataSource
) : BaseViewModel() {

    private val member = MutableLiveData<Member>()
    /**
     * Starts as an empty list, so observers see no banners before the first successful load.
     */
    private val banners = MutableLiveData<ArrayList<Banner>>(ArrayList())
    /**
     * Holds 0 until requestGetMe's balance call returns.
     */
    private val memberPoint = MutableLiveData<Int>(0)

    fun onBannerClick(banner: Banner) {
        sendNavigation(
            Navigation(NavigationEvent.GO_BANNER, banner)
        )
        sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_MY_PAGE_BANNER, banner.id))
    }

    /**
     * Menu types other than the six handled here fall into the empty else branch and are ignored.
     */
    fun onMenuClick(type: ChannelEntryType) {
        when (type) {
            ChannelEntryType.PROFILE -> {
                // Requires a member from a successful requestGetMe; before that the value is null
                // and the tap is ignored.
                val currentMember = getMember().value ?: return
                sendNavigation(
                    Navigation(NavigationEvent.GO_USER_PROFILE, currentMember.id)
                )
            }
            ChannelEntryType.CONSULTATION -> {
                // Stores the current epoch time in milliseconds under RECENT_CONSULTATION_TYPE
                // before navigating.
                PrefsStore.putLongByType(PrefType.RECENT_CONSULTATION_TYPE, System.currentTimeMillis())
                sendNavigation(
                    Navigation(NavigationEvent.GO_USER_CONSULTATION)
                )
            }
            ChannelEntryType.INTERESTED_ITEM -> {
                // This entry makes a separate tracking call before its navigation.
                AmplitudeLogger.trackZzimInMypage()
                sendNavigation(
                    Navigation(NavigationEvent.GO_USER_INTERESTED_ITEM)
                )
            }
            ChannelEntryType.INFO_SETTING -> {
                sendNavigation(
                    Navigation(NavigationEvent.GO_EDIT_EXTRA_USER_INFO)
                )
            }
            ChannelEntryType.CONCERN_SURVEY -> {
                sendNavigation(
                    Navigation(NavigationEvent.GO_CONCERN_SURVEY_PROCESS)
                )
            }
            ChannelEntryType.CHANNEL_TALK -> {
                sendNavigation(
                    Navigation(NavigationEvent.GO_CHANNEL_TALK)
                )
            }
            else -> {}
        }
    }

    fun onMyPointClick() {
        sendNavigation(
            Navigation(NavigationEvent.GO_MY_POINT)
        )
    }

    fun onEditUserInfoClick() {
        sendNavigation(
            Navigation(NavigationEvent.GO_EDIT_USER_INFO)
        )
    }

    fun getBanners(): LiveData<ArrayList<Banner>> = banners

    fun getMember(): LiveData<Member> = member

    /**
     * Returns the same object as getPoint, but typed as mutable; requestGetMe writes the balance
     * through it.
     */
    fun getMemberPoint(): MutableLiveData<Int> = memberPoint

    /** The member's point balance, as the my-page binding reads it. */
    fun getPoint(): LiveData<Int> = memberPoint

    /**
     * All three requests start before any of them is awaited. Member info and banners run on IO,
     * while the balance call runs on the launching coroutine's context.
     */
    fun requestGetMe() = launch {
        val member = async(Dispatchers.IO) {
            memberRepository.fetchMemberInfo()
        }
        val banners = async(Dispatchers.IO) {
            bannerRepository.fetchBanners(TargetView.MY_PAGE)
        }
        val point = async {
            memberRepository.fetchMemberBalance()
        }

        val memberData = member.await()
        // An empty ResponseListModel is passed to awaitDefault as the fallback for the banner
        // result.
        val bannerData = awaitDefault(banners, ResponseListModel(arrayListOf()))
        // The balance is written before the success check, so it updates even when access is
        // denied.
        getMemberPoint().value = point.await().data.balance

        // On success, MemberManager gets the whole response data, while the member LiveData gets
        // only its member field.
        if(memberData.isSucceeded) {
            // Set Member Info
            MemberManager.setMemberInfo(memberData.data)

            // Update UI data
            this@MyPageViewModel.member.value = memberData.data.member
            // Banners are published only when the member fetch succeeded; otherwise the list keeps
            // its earlier value.
            this@MyPageViewModel.banners.value = bannerData.data
        } else {
            // Access denied
            sendDialog(PendingAction(AccessErrorCode.ACCESS_DENIED))
        }
    }
}
