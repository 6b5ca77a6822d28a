/*
 * Renders the hospital, doctor and cost sections of a review's detail header, and runs a one-time
 * nudge animation that points to the hospital row. setData rebuilds each section from one Review,
 * clearing the doctor and cost containers before inflating new rows, so it can be called
 * repeatedly on the same instance. setupHospital decides whether the nudge is allowed
 * (nudgeEnabled); checkNudgeVisibility, called from setupHospital and callable from outside, plays
 * it once the parent ReviewDetailHeaderView has scrolled far enough. nudgeShown makes sure the
 * animation plays at most once per view instance.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.base.binding.setHighlightText
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.PrefType
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.extension.isGreater
import com.kotlin.extension.isLessThan
import com.kotlin.extension.isNullOrLessThan
import com.kotlin.extension.isNullOrZero
import com.kotlin.extension.toCurrencyText
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.Review
import com.kotlin.model.doctor.ReviewDoctor
import com.kotlin.model.hospital.ReviewHospital
import com.kotlin.util.PrefsStore
import com.kotlin.util.ScreenUtil
import com.kotlin.view.doctor.DoctorMajorHost
import com.makeramen.roundedimageview.RoundedImageView
import app.analytics2.AnalyticsEvents
import app.analytics2.RemoteConfigStore
import app.analytics5.AmplitudeLogger
import java.util.Locale

class ReviewDetailInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the launchers used by onHospitalClick to open hospital details.
     */
    private val navigator = AppRouter(context)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.review_detail_info_view, this, true)

        val hospitalClickNudgeTxt = findViewById<TextView>(ViewIds.hospitalClickNudgeTxt)
        hospitalClickNudgeTxt.setHighlightText(
            Resource.getString(R.string.review_hospital_click_nudge_text),
            Resource.getString(R.string.review_hospital_click_nudge_highlight_text),
            -1,
            true,
        )

        // Tapping the nudge text itself only dismisses it; it does not open the hospital.
        hospitalClickNudgeTxt.setOnClickListener { view ->
            onHospitalNudgeClick(hospitalClickNudgeTxt, view)
        }
    }

    private fun setupDoctors(review: Review) {
        // Clearing first keeps repeated setData calls from stacking doctor rows.
        findViewById<LinearLayout>(ViewIds.doctorLayout).removeAllViews()
        review.doctors?.forEach { doctor ->
            addDoctorItem(doctor)
        }
        // Surgeons without a doctor profile come as a comma separated list of names
        review.surgeonCsv?.split(",")?.filter { it.isNotBlank() }?.forEach {
            // These placeholder doctors get id 0, so onDoctorClick ignores taps on them because it
            // requires id > 0.
            addDoctorItem(ReviewDoctor(0L, null, it, 0L, "", "", false, false, false, null))
        }
        // The whole doctor section is hidden when neither doctors nor surgeon names produced a
        // row.
        findViewById<LinearLayout>(ViewIds.doctorLayout).visibility =
            if (findViewById<LinearLayout>(ViewIds.doctorLayout).childCount > 0) View.VISIBLE else View.GONE
    }

    private fun setupOperationCosts(review: Review) {
        clearOperationCosts()
        // Picks one of three layouts: one row per treatment, a single total row, or a "not set"
        // row. For example, a review with no per-treatment costs and a total of 300 gets one total
        // row with 300 in its currency.
        if (review.hasEachOperationCost()) {
            review.treatmentsCostMap?.forEach { entry ->
                addCostItem(entry.key, entry.value, review.money.currency)
            }
        } else if (review.money.cost.isNullOrLessThan(1).not()) {
            addCostItem(context.getString(R.string.total_operation_cost), review.money.cost, review.money.currency)
        } else {
            // A null cost and a null currency send this row to getCostLabel's first branch.
            addCostItem(context.getString(R.string.operation_cost_not_set), null, null)
        }
    }

    private fun clearOperationCosts() {
        findViewById<LinearLayout>(ViewIds.operationCostLayout).removeAllViews()
    }

    /**
     * Inflated with attachToRoot false so the row takes layout params from operationCostLayout,
     * and it is only added after all fields are set. Only JPY changes the styling: it gets a bold
     * 14sp label with the sub-cost text shown. Every other currency, including null, gets a
     * regular 12sp label with the sub-cost text hidden.
     */
    private fun addCostItem(tag: String?, cost: Long?, currency: Currency?) {
        val costView = LayoutInflater.from(context).inflate(
            R.layout.review_detail_info_cost_item_view, findViewById<LinearLayout>(ViewIds.operationCostLayout), false
        )
        costView.findViewById<TextView>(ViewIds.operationTag).text = tag
        costView.findViewById<TextView>(ViewIds.operationCost).text = getCostLabel(currency, cost)
        costView.findViewById<TextView>(ViewIds.operationCost).typeface = getCostTypeface(currency)
        costView.findViewById<TextView>(ViewIds.operationCost).textSize = getCostTextSize(currency)
        costView.findViewById<TextView>(ViewIds.subOperationCostTxt).visibility = getCostVisibility(currency)

        findViewById<LinearLayout>(ViewIds.operationCostLayout).addView(costView)
    }

    private fun addDoctorItem(doctor: ReviewDoctor) {
        val doctorView = LayoutInflater.from(context).inflate(
            R.layout.review_detail_doctor_item_view, findViewById<LinearLayout>(ViewIds.doctorLayout), false
        )
        // Requires MemberManager.user to be set, because the !! throws otherwise. The user's
        // country decides how the name is formatted.
        doctorView.findViewById<TextView>(ViewIds.doctorName).text =
            doctor.formatDoctorName(MemberManager.user!!.getCountry())
        doctorView.findViewById<TextView>(ViewIds.doctorChangedHospitalTxt).visibility =
            if (doctor.isQuitted) View.VISIBLE else View.GONE

        // Until the profile image loads, or if there is none, the default doctor drawable is
        // shown.
        Glide.with(doctorView)
            .load(doctor.profileImage)
            .placeholder(R.drawable.ic_gu_doctor_male_default)
            .into(doctorView.findViewById<RoundedImageView>(ViewIds.doctorImage))

        doctorView.setOnClickListener { onDoctorClick(doctor, doctorView, it) }
        ReviewDoctorBinder(doctorView).bindReviewDoctorMajor(doctor)

        findViewById<LinearLayout>(ViewIds.doctorLayout).addView(doctorView)
    }

    /**
     * Adapts one doctor row to DoctorMajorHost by pointing majorView at that row's doctorMajorTxt.
     */
    private class ReviewDoctorBinder(private val view: View) : DoctorMajorHost {
        override val majorView: TextView
            get() = view.findViewById(ViewIds.doctorMajorTxt)
    }

    private fun onDoctorClick(doctor: ReviewDoctor, doctorView: View, view: View) {
        if (doctor.id > 0) {
            AnalyticsEvents.logReviewToDoctor()
            AmplitudeLogger.trackDoctorOnReview(doctor.id)
            AppRouter.openDoctorDetailById(doctorView.context, doctor.id)
        }
    }

    /**
     * Three cases apply. A linked hospital gets full, clickable details. A hospital known only by
     * extraHospitalName gets a plain, non-clickable row. Anything else hides the section.
     */
    private fun setupHospital(review: Review) {
        val reviewHospital = review.hospital
        if (reviewHospital != null) {
            findViewById<ConstraintLayout>(ViewIds.hospitalInfo).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.hospitalName).text = review.hospital.name
            findViewById<AppCompatImageView>(ViewIds.hospitalCertifiedIconImg).visibility =
                if (RemoteConfigStore.abRatingBadge && review.hospital.isCertifiedHospital) View.VISIBLE else View.GONE

            // The visibility check below runs on this text, so an empty location hides the line.
            findViewById<TextView>(ViewIds.hospitalCertifiedAndLocationTxt).text =
                getHospitalLocationText(review.hospital)
            findViewById<TextView>(ViewIds.hospitalCertifiedAndLocationTxt).visibility =
                if (findViewById<TextView>(ViewIds.hospitalCertifiedAndLocationTxt).text.isNullOrBlank()) View.GONE else View.VISIBLE

            Glide.with(this)
                .load(review.hospital.profileImage)
                .placeholder(R.drawable.ic_gu_hospital_default_img)
                .into(findViewById<RoundedImageView>(ViewIds.hospitalImage))

            findViewById<ConstraintLayout>(ViewIds.hospitalInfo).setOnClickListener { view ->
                onHospitalClick(
                    review, this, view
                )
            }
            // The pref is true until the nudge is tapped. Both it and the remote flag must be true
            // for the nudge to run.
            nudgeEnabled =
                PrefsStore.getBooleanByType(PrefType.IS_FIRST_REVIEW_HOSPITAL_CLICK_NUDGE_CLICK, true) &&
                    RemoteConfigStore.abOverlayHospitalOnReview
            // Checks right away, in case the view is already scrolled past its trigger point.
            checkNudgeVisibility()
        } else if (review.extraHospitalName.isNullOrBlank().not()) {
            findViewById<ConstraintLayout>(ViewIds.hospitalInfo).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.hospitalName).text = review.extraHospitalName
            findViewById<AppCompatImageView>(ViewIds.hospitalCertifiedIconImg).visibility = View.GONE
            // Resets the listener, icon, location and image so nothing from an earlier review with
            // a linked hospital stays on the reused views.
            findViewById<ConstraintLayout>(ViewIds.hospitalInfo).setOnClickListener(null)
            findViewById<TextView>(ViewIds.hospitalCertifiedAndLocationTxt).visibility = View.GONE
            findViewById<RoundedImageView>(ViewIds.hospitalImage).setImageResource(R.drawable.ic_gu_hospital_default_img)
        } else {
            findViewById<ConstraintLayout>(ViewIds.hospitalInfo).visibility = View.GONE
        }
    }

    /**
     * Logs whether the nudge was enabled at click time. Hospitals whose country equals
     * Locale.JAPAN's country code open through hospitalDetailLauncher; all others open through
     * hospitalDetailNavigator. It is only reachable from the linked-hospital branch, where
     * review.hospital is non-null.
     */
    private fun onHospitalClick(review: Review, view: ReviewDetailInfoView, clickedView: View) {
        AmplitudeLogger.clickHospitalOnReview(
            review.hospital!!.id,
            review.hospital.country,
            review.hospital.sigungu,
            view.nudgeEnabled,
        )
        AnalyticsEvents.logReviewToHospital()
        if (review.hospital.country == Locale.JAPAN.country) {
            view.navigator.hospitalDetailLauncher.openHospitalDetail(review.hospital.id)
        } else {
            view.navigator.hospitalDetailNavigator.goHospitalDetail(
                review.hospital.id
            )
        }
    }

    private fun onHospitalNudgeClick(view: TextView, clickedView: View) {
        view.findViewById<TextView>(ViewIds.hospitalClickNudgeTxt).visibility = View.GONE
        // Persisting false makes setupHospital leave nudgeEnabled false on later reviews. It does
        // not reset nudgeEnabled for this instance.
        PrefsStore.putBooleanByType(PrefType.IS_FIRST_REVIEW_HOSPITAL_CLICK_NUDGE_CLICK, false)
    }

    /**
     * For example, a certified hospital with the rating-badge flag on gives the certified label,
     * then the interpunct, then the location. For Japanese hospitals the location is the
     * subway-aware text; otherwise it is sigungu.
     */
    private fun getHospitalLocationText(hospital: ReviewHospital): String {
        val hospitalText = StringBuilder()
        if (RemoteConfigStore.abRatingBadge && hospital.isCertifiedHospital) {
            hospitalText.append(Resource.getString(R.string.hospital_certified))
            hospitalText.append(SpecialSymbolType.INTERPUNCT.symbol)
        }
        if (hospital.country == Locale.JAPAN.country) {
            hospitalText.append(hospital.getLocationWithSubway(SpecialSymbolType.INTERPUNCT))
        } else {
            hospitalText.append(hospital.sigungu)
        }
        return hospitalText.toString()
    }

    private fun getCostText(currency: Currency?, cost: Long?): String {
        // JPY uses the yen format; any other currency, or null, uses the ten-thousand-won format.
        val formatId = if (currency == Currency.JPY) {
            R.string.yen_format
        } else {
            R.string.ten_thousand_won_format
        }
        return context.getString(formatId, cost.toCurrencyText())
    }

    private fun startNudgeAnimation() {
        // Runs only when setupHospital enabled the nudge, and only the first time, because
        // nudgeShown is never reset.
        if (nudgeEnabled && nudgeShown.not()) {
            findViewById<TextView>(ViewIds.hospitalClickNudgeTxt).startAnimation(createNudgeAnimation())
            nudgeShown = true
        }
    }

    private fun createNudgeAnimation(): Animation {
        val animationSet = AnimationSet(false)

        // Moves the text from 8dp below its place up to its place over 500ms, while it fades in
        // over the same 500ms.
        val translate = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            ScreenUtil.dp8.toFloat(),
            Animation.ABSOLUTE,
            0f
        )
        translate.duration = 500L
        animationSet.addAnimation(translate)

        val fadeIn: Animation = AlphaAnimation(0f, 1f)
        fadeIn.duration = 500L
        // Keeps the text fully opaque after the fade ends.
        fadeIn.fillAfter = true

        animationSet.addAnimation(fadeIn)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Visibility is switched on as the animation starts, so the text appears together
                // with the slide and fade.
                findViewById<TextView>(ViewIds.hospitalClickNudgeTxt).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
        return animationSet
    }

    private fun getCostTextSize(currency: Currency?): Float {
        return if (currency == Currency.JPY) 14F else 12F
    }

    private fun getCostTypeface(currency: Currency?): Typeface? {
        return if (currency == Currency.JPY) {
            ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
        } else {
            ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
        }
    }

    private fun getCostVisibility(currency: Currency?): Int {
        return if (currency == Currency.JPY) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun getCostLabel(currency: Currency?, cost: Long?): String {
        // Checked in order: no currency with an empty or zero cost gives a blank label, a cost of
        // at least 1 is formatted, and anything else shows the consult-needed text.
        return if (currency == null && cost.isNullOrZero()) {
            ""
        } else if (cost.isNullOrLessThan(1).not()) {
            getCostText(currency, cost)
        } else {
            context.getString(R.string.consult_need)
        }
    }

    private var nudgeShown: Boolean = false
    private var nudgeEnabled: Boolean = false
    /**
     * The midpoint of this view in global coordinates, measured once and then reused as the scroll
     * threshold.
     */
    private var scrollPosition: Int? = null

    // Shows the hospital nudge once the header has scrolled past the middle of this view
    fun checkNudgeVisibility() {
        // Does nothing unless the direct parent is a ReviewDetailHeaderView.
        if (parent is ReviewDetailHeaderView) {
            val scrollBounds = Rect()
            val thisViewBounds = Rect()

            (parent as ReviewDetailHeaderView).getLocalVisibleRect(scrollBounds)
            getGlobalVisibleRect(thisViewBounds)

            if (isLessThan(scrollPosition, 1)) {
                // For example, a global top of 400 and a bottom of 800 give a threshold of 600.
                // The nudge starts once isGreater reports the parent's visible bottom past 600.
                scrollPosition = (thisViewBounds.top + thisViewBounds.bottom) / 2
            }

            val position = scrollPosition
            if (position != null && scrollBounds.bottom.isGreater(position)) {
                startNudgeAnimation()
            }
        }
    }

    fun setData(item: Review?) {
        // A null review leaves all sections as they were.
        if (item == null) return
        setupHospital(item)
        setupDoctors(item)
        setupOperationCosts(item)
    }
}
