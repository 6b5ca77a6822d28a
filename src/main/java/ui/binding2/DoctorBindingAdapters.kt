/*
 * Data binding adapters for doctor and evaluation screens. One labels a TextView with a doctor's
 * major and shows an icon only for a confirmed license. The other two fill RecyclerViews with
 * photo or comment adapters. Each RecyclerView binding reuses the view's adapter when it already
 * has the expected type and swaps in the new data. Otherwise it builds and attaches a fresh
 * adapter on the first binding.
 */
package ui.binding2

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.ui.EvaluationDetailAdapter
import com.valravo.sister.R
import com.kotlin.adapter.PhotoViewAdapter
import com.kotlin.enumeration.DoctorMajorType
import com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel
import com.kotlin.model.Comment
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.doctor.DoctorType
import com.kotlin.util.CodeRepository
import com.kotlin.util.ScreenUtil
import com.kotlin.util.dpToPx
import decoration.SpacingItemDecoration

object DoctorBindingAdapters {

    /**
     * Order matters: a confirmed license wins over any doctor type, so a licensed dentist resolves
     * to LICENSED, not DENTIST.
     */
    private fun resolveMajorType(isLicenseConfirmed: Boolean, doctorType: DoctorType?): DoctorMajorType {
        return when {
            isLicenseConfirmed -> DoctorMajorType.LICENSED
            doctorType == DoctorType.ORIENTAL_DOCTOR -> DoctorMajorType.ORIENTAL
            doctorType == DoctorType.DENTIST -> DoctorMajorType.DENTIST
            else -> DoctorMajorType.NORMAL
        }
    }

    /**
     * A null code is looked up as an empty string, and the code is looked up twice. An unknown
     * code or a blank code name yields an empty string rather than a suffix around nothing.
     */
    private fun resolveMajorText(majorCode: String?): String {
        return if (CodeRepository.findByCode(majorCode ?: "")?.codeName.isNullOrBlank())
            ""
        else
            Resource.getString(R.string.major_with_suffix, CodeRepository.findByCode(majorCode ?: "")?.codeName ?: "")
    }

    @JvmStatic
    @BindingAdapter(
        "app:doctorType",
        "app:majorLicenseConfirmed",
        "app:majorCode"
    )
    fun setDoctorMajor(view: TextView, docType: DoctorType?, isConfirmed: Boolean, majorCode: String?) {
        val doctorMajorType = resolveMajorType(isConfirmed, docType)

        // Resource id 0 clears the drawable slot, so only LICENSED shows the icon at the start,
        // and a reused view loses an earlier icon.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (doctorMajorType == DoctorMajorType.LICENSED) R.drawable.ic_doctorinfo_specialist_1 else 0,
            0, 0, 0
        )

        view.text = when (doctorMajorType) {
            DoctorMajorType.LICENSED -> resolveMajorText(majorCode)
            DoctorMajorType.ORIENTAL -> Resource.getString(R.string.oriental_doctor)
            DoctorMajorType.DENTIST -> Resource.getString(R.string.dentist)
            else -> ""
        }

        // Hides the view whenever no text resolved, for example a NORMAL doctor, or a licensed one
        // whose code has no name.
        view.visibility = if (view.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("app:evalImageList")
    fun setEvalImageList(view: RecyclerView, evalImageList: ArrayList<Image>?) {
        (view.adapter as? PhotoViewAdapter)?.apply {
            // A null list is shown as an empty grid.
            images = evalImageList ?: arrayListOf()
        } ?: run {
            val photoAdapter = PhotoViewAdapter().apply {
                columnCount = ScreenUtil.dpToPx(130)
                photoSpacing = ScreenUtil.dpToPx(24)
                editable = true
            }
            // The decoration is added only together with a new adapter, so later rebindings do not
            // stack extra spacing.
            view.addItemDecoration(SpacingItemDecoration(0, 0, dpToPx(8), 0))
            photoAdapter.images = evalImageList ?: arrayListOf()
            view.adapter = photoAdapter
        }
    }

    @JvmStatic
    @BindingAdapter(
        "app:viewModel",
        "app:evaluationCommentList"
    )
    fun setEvaluationCommentList(
        view: RecyclerView,
        viewModel: EvaluationDetailViewModel,
        evaluationCommentList: List<Comment>
    ) {
        (view.adapter as? EvaluationDetailAdapter)?.apply {
            commentList = evaluationCommentList
            // The whole list is redrawn after the reused adapter's list is replaced.
            notifyDataSetChanged()
        } ?: run {
            view.adapter = EvaluationDetailAdapter(
                viewModel,
                evaluationCommentList
            )
        }
    }
}
