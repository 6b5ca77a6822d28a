/*
 * A ConstraintLayout that inflates the my-page header and exposes setters that @BindingMethods
 * registers for app:member, app:memberPoint and three click attributes. setMember fills the
 * profile image, level, nickname, new-consultation badge and the second menu item's visibility;
 * updateProperty refreshes only the badge, which the activity relies on during resume. Two of the
 * click setters turn view clicks into RxJava streams that keep only the first click in each 500 ms
 * window. Their subscriptions collect in one CompositeDisposable, which is cleared when the view
 * detaches.
 */
package com.kotlin.mypage.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberProperty
import com.kotlin.mypage.viewmodel.MyPageMenuListener
import app.databinding.MemberInfoBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import model.status.ChannelEntryType
import java.util.concurrent.TimeUnit

@BindingMethods(
    BindingMethod(
        type = MyPageHeaderView::class,
        attribute = "app:member",
        method = "setMember"
    ),
    BindingMethod(
        type = MyPageHeaderView::class,
        attribute = "app:memberPoint",
        method = "setMemberPoint"
    ),
    BindingMethod(
        type = MyPageHeaderView::class,
        attribute = "app:clickUserLayout",
        method = "setOnUserLayoutClickListener"
    ),
    BindingMethod(
        type = MyPageHeaderView::class,
        attribute = "app:clickHeaderButton",
        method = "setOnHeaderButtonClickListener"
    ),
    BindingMethod(
        type = MyPageHeaderView::class,
        attribute = "app:clickPointLayout",
        method = "setOnPointLayoutClickListener"
    )
)
class MyPageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToRoot is true, the inflated header layout becomes a child of this view.
     */
    private val binding: MemberInfoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        com.valravo.sister.R.layout.my_page_header_view,
        this,
        true
    )

    /**
     * The container is cleared rather than disposed on detach, so it can still accept new
     * subscriptions if the setters run again.
     */
    private val disposables = CompositeDisposable()

    init {
        // These defaults give full width and wrap-content height; params that a parent supplies
        // when adding the view replace them.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setMember(member: Member?) {
        // A null member leaves every view unchanged.
        member?.run {
            loadProfileImage(profileImage)
            showLevel(level)
            setNickname(getNickName())
            // The badge comes from MemberManager.property, not from the member passed in here.
            updateProperty(MemberManager.property)
            updateFavoriteBadge(hasFavoriteTreatment)
            binding.setMember(this)
        }
    }

    fun setMemberPoint(point: Int) {
        binding.setIndex(point)
    }

    fun setOnHeaderButtonClickListener(listener: MyPageMenuListener?) {
        // Each item's clicks are mapped to the ChannelEntryType the listener receives; for
        // example, a click on sixthMenuItem yields PROFILE.
        val profileButtonEvent = binding.sixthMenuItem.clicks().map { ChannelEntryType.PROFILE }
        val appointmentButtonEvent = binding.thirdMenuItem.clicks().map { ChannelEntryType.CONSULTATION }
        val favoriteButtonEvent = binding.fourthMenuItem.clicks().map { ChannelEntryType.INTERESTED_ITEM }
        val settingsButtonEvent = binding.fifthMenuItem.clicks().map { ChannelEntryType.INFO_SETTING }
        val surveyButtonEvent = binding.secondMenuItem.clicks().map { ChannelEntryType.CONCERN_SURVEY }
        val channelTalkButtonEvent = binding.firstMenuItem.clicks().map { ChannelEntryType.CHANNEL_TALK }

        // The throttle applies to the merged stream, so clicks on two different items 200 ms apart
        // deliver only the first.
        Observable.merge(
            Observable.merge(
                profileButtonEvent,
                appointmentButtonEvent,
                favoriteButtonEvent,
                settingsButtonEvent
            ),
            surveyButtonEvent,
            channelTalkButtonEvent)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // With a null listener the subscription still exists, so clicks are consumed and
                // dropped.
                listener?.onMenuClick(it)
            }
            .addTo(disposables)
    }

    fun setOnPointLayoutClickListener(listener: OnClickListener?) {
        // This listener is set directly with no throttle, unlike the other two click setters.
        binding.headerLayout.setOnClickListener(listener)
    }

    fun setOnUserLayoutClickListener(listener: OnClickListener?) {
        binding.contentLayout.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The emitted Unit is ignored, and the listener is given contentLayout as the
                // clicked view.
                listener?.onClick(binding.contentLayout)
            }.addTo(disposables)
    }

    fun updateProperty(property: MemberProperty?) {
        property?.run {
            // Only the third menu item's new badge depends on the property, and a null property
            // leaves it unchanged.
            binding.thirdMenuItem.setNewBadgeVisible(hasNewConsultation())
        }
    }

    private fun loadProfileImage(profileImage: String?) {
        // The medium scaled URL loads as the main image while the unscaled URL loads as its
        // thumbnail, which shows until the main image is ready.
        Glide.with(context)
            .load(ImageScaleType.medium.toScaledUrl(profileImage))
            .thumbnail(Glide.with(context).load(profileImage))
            .into(binding.profileImage)
    }

    private fun setNickname(nickname: String) {
        // A blank nickname such as "  " shows the please-set-nickname prompt in charcoal instead
        // of the nickname in black.
        if (nickname.isBlank().not()) {
            binding.secondaryText.text = nickname
            binding.secondaryText.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            binding.secondaryText.text = context.getString(com.valravo.sister.R.string.please_set_nickname)
            binding.secondaryText.setTextColor(ContextCompat.getColor(context, com.valravo.sister.R.color.charcoal))
        }
    }

    private fun updateFavoriteBadge(hasFavorite: Boolean?) {
        // Null counts the same as false, so the second menu item is hidden unless hasFavorite is
        // exactly true.
        if (hasFavorite == true) {
            binding.secondMenuItem.visibility = VISIBLE
        } else {
            binding.secondMenuItem.visibility = GONE
        }
    }

    private fun showLevel(level: Int) {
        // The level is shown as its plain number, and the view is made visible on every call.
        binding.primaryText.text = level.toString()
        binding.primaryText.visibility = VISIBLE
    }
}
