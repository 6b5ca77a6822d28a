/*
 * Shows a hospital's detail screen: a photo pager with a page counter, the first video, office
 * hours, introduction, address with a copy button, a static map that opens a map app, badges,
 * language and treatment tags, and up to four doctor rows. Data arrives through onHospitalSelected
 * or showHospitalWithVideos, which store it and call bindHospital. onViewCreated also calls
 * bindHospital, so whichever of the two happens last does the binding once the view exists.
 * Doctors are fetched from the network once and cached in a field, then bindDoctors fills reusable
 * row views. Rx subscriptions go into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.kotlin.hospital.normal.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.databinding.GangUnTvBinding
import app.analytics5.AmplitudeLogger
import com.jakewharton.rxbinding3.view.clicks
import app.rx.addTo
import hospital.listener.HospitalListener
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import io.reactivex.disposables.CompositeDisposable

import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.Analytics
import com.kotlin.base.ui.BindingFragment
import com.kotlin.extension.onClickThrottleWithView
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.Retro
import com.kotlin.model.Resource
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.hospital.Hospital
import com.kotlin.util.ClipboardHelper
import com.kotlin.util.CodeRepository
import com.kotlin.util.CopyType
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.MapUrlBuilder
import com.kotlin.view.doctor.DoctorItemViewRenew
import com.naver.maps.geometry.LatLng

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class HospitalInfoFragment : BindingFragment<GangUnTvBinding>(), HospitalListener {

    /**
     * Set by onHospitalSelected; bindHospital does nothing while it is null.
     */
    private var hospital: Hospital? = null

    /**
     * Null means not yet fetched. bindHospital requests the doctor list only in that case, so
     * later rebinds reuse this cached list.
     */
    private var doctors: List<Doctor>? = null

    /**
     * Only the first entry is shown; null or empty hides the video section.
     */
    private var videos: List<VideoModel>? = null

    /**
     * Holds click and network subscriptions. It is cleared in onDestroyView rather than disposed,
     * so it can still accept subscriptions if a new view is created.
     */
    private val disposables = CompositeDisposable()

    /**
     * Updates the counter on each page change. With 5 photos and position 2 selected, it formats
     * pagination_format with 3 and 5. It does nothing if the pager has no adapter.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val pageCount = binding.imagePager.adapter?.itemCount ?: return
            binding.paginationView.text = Resource.getString(
                com.valravo.sister.R.string.pagination_format,
                position + 1,
                pageCount
            )
        }
    }

    /**
     * Shows the badge section only for a non-null, non-empty badge code list; the recycler inside
     * it is shown or hidden separately in bindHospital.
     */
    private fun updateBadgeVisibility(hospital: Hospital) {

        if (hospital.badgeCodeList != null && hospital.badgeCodeList.isNotEmpty()) {
            binding.badgeSection.visibility = View.VISIBLE
        } else {
            binding.badgeSection.visibility = View.GONE
        }
    }

    private fun setLanguageBadges(languages: List<String>) {
        binding.languageBadgeView.setData(languages)
    }

    private fun updateLanguageBadgeVisibility(languages: List<String>) {
        if (languages.isEmpty()) {
            binding.languageSection.visibility = View.GONE
        } else {
            binding.languageSection.visibility = View.VISIBLE
        }
    }

    /**
     * Returns early while the list is still null and hides the section when it is empty. Otherwise
     * it shows the first min(4, size) doctors in doctorContainer, reusing existing child rows by
     * index and creating new ones only as needed. For example, 6 doctors give 4 rows plus the more
     * button, and 3 doctors give 3 rows and no button.
     */
    private fun bindDoctors() {
        val doctors = doctors
        val doctorCnt = this.doctors?.size ?: return


        // 의료진이 없으면 의료진 섹션 전체를 숨긴다
        if (doctors.isNullOrEmpty()) {
            binding.doctorSection.visibility = View.GONE
            return
        }

        binding.doctorSection.visibility = View.VISIBLE

        // 2) 4명 초과면 more 버튼을 보여준다.
        val needMore = doctorCnt > 4

        // 3) 결과 표시: 5명 이상(=4명 초과)면 more 버튼, 아니면 숨김
        binding.moreDoctorsButton.visibility = if (needMore) View.VISIBLE else View.GONE

        // 4) 실제 노출할 '한 줄(row)' 갯수는 최대 4줄로 제한
        val visibleRows = minOf(4, doctorCnt)

        if (visibleRows > 0) {
            for (i in 0 until visibleRows) {
                val doctor = doctors[i]
                // Rows left from an earlier bind are reused; bindHospital hid them all beforehand,
                // so setting VISIBLE below is what shows only the current ones.
                val itemView = if (binding.doctorContainer.childCount > i) {
                    binding.doctorContainer.getChildAt(i) as DoctorItemViewRenew
                } else {
                    val newItem = DoctorItemViewRenew(requireContext())
                    binding.doctorContainer.addView(newItem)
                    // 마지막 row(=visibleRows-1)인 경우만 아래 divider 보이고, 나머지는 숨김
                    newItem.setFooterDividerVisible(i == visibleRows - 1)

                    // 클릭 리스너 한 번만 등록 (첫 생성 시점에)
                    disposables.add(newItem.clicks()
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { onDoctorClicked(doctor, i) })

                    newItem
                }

                // 모델 갱신 (position이 바뀔 수 있음)
                itemView.setData(doctor)
                itemView.visibility = View.VISIBLE
            }

        }

        // 5) 5명 이상일 때만 about more 버튼 클릭 리스너 설정
        if (needMore) {
            binding.moreDoctorsButton.setOnClickListener { view -> onMoreDoctorsClicked(view) }
        }
    }


    /**
     * Holds the icon and title views of one item in the horizontal badge list.
     */
    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.badge_icon)
        val title: TextView = itemView.findViewById(R.id.badge_title)
    }

    override fun getLayoutResId(): Int = R.layout.hospital_info_renew_fragment

    /**
     * Waits until the map image is laid out with a nonzero size, then, once, wires the map click
     * and loads a static map image sized to the view. For example, a 1080x500 view gives a ratio
     * of 640/1080, so the request asks for 640x296 and keeps the view's aspect.
     */
    private fun observeMapLayout() {
        binding.mapImage.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The observer can stop being alive between registration and callback, and
                    // calling it then would throw.
                    if (!binding.mapImage.viewTreeObserver.isAlive) return

                    val parentWidth = binding.mapImage.width.toFloat()
                    val parentHeight = binding.mapImage.height.toFloat()

                    // Before layout the size is zero; returning keeps the listener registered for
                    // the next layout pass.
                    if (parentWidth == 0f || parentHeight == 0f) return

                    disposables.add(binding.mapWrapper.clicks()
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { onMapLaidOut() })

                    // Removing itself means the click subscription and the image load happen only
                    // once for each call of observeMapLayout.
                    binding.mapImage.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val maxWidthInPixel = Math.min(640f, parentWidth) // 맵 width는 최대 640을 넘기지 않기 위해
                    val ratio = maxWidthInPixel / parentWidth // 잘려서 버려지는 길이 계산용 ratio

                    val staticMapWidth = (ratio * parentWidth).roundToInt() // 640이 넘는 경우 640으로 조정한다.
                    val staticMapHeight = (ratio * parentHeight).roundToInt() // 비율에 맞게 조정한다.

                    Glide.with(context!!)
                        .load(MapUrlBuilder.buildStaticMapUrl(hospital!!.lat.toFloat(), hospital!!.lng.toFloat(), staticMapWidth, staticMapHeight))
                        .into(binding.mapImage)
                }
            }
        )
    }

    /**
     * Stores the video list before onHospitalSelected runs, so bindHospital sees the videos and
     * the hospital together.
     */
    fun showHospitalWithVideos(data: Hospital, videoList: List<VideoModel>?) {
        this.videos = videoList
        onHospitalSelected(data)
    }

    override fun onHospitalSelected(data: Hospital) {
        this.hospital = data
        bindHospital()
    }

    /**
     * Clearing before super drops pending doctor requests and click streams that would otherwise
     * touch views of the destroyed binding.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the map a fixed pixel height derived from the screen width minus 32dp. It is set
        // before layout, so observeMapLayout later reads a nonzero height.
        var mapHeight = (DeepLinkHandler.getScreenWidth(context) - DeepLinkHandler.dpToPx(
            32f
        )) / 2.1866667f
        binding.mapImage.layoutParams.height = mapHeight.roundToInt()

        binding.badgeRecyclerView.setHasFixedSize(true)
        binding.badgeRecyclerView.isNestedScrollingEnabled = false

        (binding.imagePager.getChildAt(0) as? RecyclerView)?.isNestedScrollingEnabled = false
        // Binds here in case the hospital data arrived before the view existed.
        bindHospital()
    }

    private fun bindHospital() {
        // These two guards let this run from either onViewCreated or onHospitalSelected. Without a
        // hospital or a binding, it waits for the other call.
        val hospital = this.hospital ?: return
        val videos = this.videos

        if (!isBindingInitialized()) return

        binding.setPhotos(hospital.photos)
        binding.imagesContainer.visibility =
            if (hospital.photos != null && hospital.photos.isNotEmpty()) View.VISIBLE else View.GONE

        val useIndicator = hospital.photos.size >= 2
        binding.paginationView.visibility = if (useIndicator) View.VISIBLE else View.GONE

        if (useIndicator) {
            // Unregistering first keeps the callback attached only once when bindHospital runs
            // again.
            binding.imagePager.unregisterOnPageChangeCallback(pageChangeListener)
            binding.imagePager.registerOnPageChangeCallback(pageChangeListener)
            // Starts the counter at the first page, since no page change has fired yet.
            binding.paginationView.text = getString(
                com.valravo.sister.R.string.pagination_format, 1, hospital.photos.size
            )

        }


        if (!videos.isNullOrEmpty()) {
            val video = videos[0]
            binding.videoSection.visibility = View.VISIBLE
            binding.videoView.setData(video)
            binding.videoView.setOnClickListener { onVideoClicked(video) }
        } else {
            binding.videoSection.visibility = View.GONE
        }

        if (hospital.officeHours != null) {
            binding.officeHoursText.text = hospital.getOfficeHoursStr()
        }

        binding.introductionText.text = hospital.introduction

        // Builds the address block from the local address, then the English address and the zip
        // code, each added after a line break when present. The copy button copies only the local
        // address.
        val sb = StringBuilder()
        hospital.address?.takeIf { it.isNotEmpty() }?.let { address ->
            sb.append(address)
            binding.copyBtn.onClickThrottleWithView { view ->
                onCopyAddressClicked(address, view)
            }
        }

        hospital.addressEn?.takeIf { it.isNotEmpty() }?.let {
            sb.appendLine()
            sb.append(it)
        }

        hospital.zipCode?.let {
            sb.appendLine()
            sb.append(it)
        }

        binding.addressText.text = sb

        // A latitude or longitude of exactly zero is treated as no location, so the map is hidden.
        if (hospital.lat != 0.0 && hospital.lng != 0.0) {
            observeMapLayout()
        } else {
            binding.mapWrapper.visibility = View.GONE
        }

        updateBadgeVisibility(hospital)
        val languages = hospital.languageBadgeList
        if(languages.isNotEmpty()){
            setLanguageBadges(languages)
        }
        updateLanguageBadgeVisibility(languages)

        if (hospital.badgeCodeList != null && hospital.badgeCodeList.isNotEmpty()) {
            // Codes that CodeRepository cannot resolve are dropped. If none resolve, the list is
            // hidden just as when there are no codes.
            val badgeList = hospital.badgeCodeList
                .mapNotNull { code -> CodeRepository.findByCode(code) }

            if (badgeList.isNotEmpty()) {
                binding.badgeRecyclerView.visibility = View.VISIBLE
                binding.badgeRecyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The adapter closes over badgeList, so each bind builds a new adapter for the
                // current list.
                binding.badgeRecyclerView.adapter = object : RecyclerView.Adapter<BadgeViewHolder>() {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): BadgeViewHolder {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.hospital_badge_renew_item, parent, false)

                        return BadgeViewHolder(view)
                    }

                    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
                        val badge = badgeList[position]
                        // The third component is shown as the title text, and the fourth is loaded
                        // as the icon image.
                        val title = badge.component3()
                        val iconUrl = badge.component4()

                        Glide.with(this@HospitalInfoFragment).load(iconUrl).into(holder.icon)
                        holder.title.text = title
                    }

                    override fun getItemCount(): Int = badgeList.size
                }
            } else {
                binding.badgeRecyclerView.visibility = View.GONE
                binding.badgeRecyclerView.adapter = null
            }
        } else {
            binding.badgeRecyclerView.visibility = View.GONE
            binding.badgeRecyclerView.adapter = null
        }

        // The tag list is passed to treatmentTagView even when empty, so any previous tags are
        // replaced.
        val treatmentTags = ArrayList<String>()

        if (hospital.treatmentCategoryTagList != null && hospital.treatmentCategoryTagList.isNotEmpty()) {
            binding.treatmentTagSection.visibility = View.VISIBLE
            hospital.treatmentCategoryTagList.forEach {
                treatmentTags.add(it.name)
            }
        } else {
            binding.treatmentTagSection.visibility = View.GONE
        }
        binding.treatmentTagView.setData(treatmentTags)

        // Hides every existing doctor row before binding, so rows beyond the new doctor count stay
        // hidden.
        val cnt = binding.doctorContainer.childCount

        if (cnt > 0) {
            for (i in 0 until cnt) {
                binding.doctorContainer.getChildAt(i).visibility = View.GONE
            }
        }

        // Fetches the CEO doctor list for this hospital id on the io scheduler and handles the
        // result on the main thread. On failure the doctor section is hidden and doctors stays
        // null, so the next bind requests it again.
        if (doctors == null) {
            val doctorsLoadSingle = Retro.doctorService
                .getCeoDoctorList(null, hospital.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            doctorsLoadSingle.subscribeSuccessOrElse(
                onSuccess = {
                    doctors = it.data
                    bindDoctors()
                },
                onError = {
                    binding.doctorSection.visibility = View.GONE
                }
            ).addTo(disposables)
        } else {
            bindDoctors()
        }
    }

    private fun onCopyAddressClicked(address:String,v: View){
        ClipboardHelper.copyToClipboard(CopyType.TEXT_TO_CLIPBOARD, address)
    }

    /**
     * Logs the play event before handing the video to the player.
     */
    private fun onVideoClicked(videoModel: VideoModel) {
        AmplitudeLogger.trackPlayVideoInHospital(videoModel.amplitudeService.getGangunTv(null))
        // The video plays in the app's player, not an event group of its id
        navi.eventNavigator.openVideo(videoModel)
    }

    /**
     * Opens the full doctor list for the current hospital. The more-view analytics event is sent
     * even when no hospital is set.
     */
    private fun onMoreDoctorsClicked(view: View) {
        if (hospital != null) {
           AppRouter.openDoctorList(view.context, hospital!!.id)
        }
        Analytics.sendEvent(CommunityEventLabels.doctorInfo, ClickEventLabels.moreView, null)
    }

    /**
     * position is the row index captured when the row was created, and it is passed to the
     * Amplitude doctor event.
     */
    private fun onDoctorClicked(doctor: Doctor, position:Int) {
        AmplitudeLogger.trackDoctorOnList(doctor.getAmplitudeService().getDoctor(position))
        AppRouter.openDoctorDetail(requireContext(), doctor)
        Analytics.sendEvent(
            CommunityEventLabels.doctorInfo,
            ClickEventLabels.buttonPressed,
            null
        )
    }

    /**
     * Opens the map app at the hospital's name and coordinates. It does nothing if the fragment
     * has no context or no hospital is set.
     */
    private fun onMapLaidOut() {
        if (context != null && hospital != null) {
            AppRouter.openNaverMap(requireContext(), hospital!!.name, LatLng(hospital!!.lat, hospital!!.lng))
        }
    }
}
