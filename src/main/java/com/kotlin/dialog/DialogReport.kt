/*
 * Shows a report form where the user picks a reason, may add details, and submits a report on an
 * entity, also blocking the target member when one is given. onCreate inflates the form and wires
 * two click listeners: the reason listener stores the chosen ReportReason in the binding, and the
 * action listener reads it back on submit. Submission runs the report and block calls concurrently
 * on the IO dispatcher in the host's lifecycle scope, toasts the report outcome, then hides the
 * progress overlay and dismisses.
 */
package com.kotlin.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ReportFormBinding
import app.dialog.ResizableDialog
import com.valravo.sister.R
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.StringUtils2
import com.kotlin.enumeration.EntityType
import com.kotlin.extension.logIfDebuggable
import com.kotlin.http.ApiServices
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.member.BlockMemberRequest
import com.kotlin.report.data.model.enumeration.ReportReason
import com.kotlin.util.logError
import com.kotlin.util.logException
import com.kotlin.util.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * @param targetMemberId 차단할 멤버 Id
 */
class ReportDialog(context: Context, val entityType: EntityType, val targetId: Long, val targetMemberId: Long?, private val targetName: String?) : ResizableDialog(context) {

	init {
		setSizeRatios(0.95f, null)
	}

	private lateinit var binding: ReportFormBinding

	/**
	 * Resolved lazily from Koin, so it is first looked up inside the block call.
	 */
	private val memberRepository: MemberRepository by KoinJavaComponent.inject(MemberRepository::class.java)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		try {
			val layoutInflater = LayoutInflater.from(context)

			binding = DataBindingUtil.inflate<ReportFormBinding>(layoutInflater, R.layout.dialog_report, null, false).apply {
				// The submit path uses the same cast, so with a context that is not a
				// LifecycleOwner no request is launched.
				lifecycleOwner = context as? LifecycleOwner
				setFirstClickListener(onClickListener)
				setSecondClickListener(reasonClickListener)
				// Pre-checked only when both the member id and name are known; its state is sent
				// as isSkip.
				setChecked(targetMemberId != null && targetName != null)
				setDetailText(targetName)
				// Swallow touches while the progress overlay is shown
				progressBar.setOnTouchListener { _, _ -> true }
			}

			setContentView(binding.root)
		} catch (e: Exception) {
			logError(e)
		}

	}

	private val reasonClickListener = View.OnClickListener { view ->
		val reason = view.tag as? ReportReason
		binding.reportReason = reason
	}

	private val onClickListener = View.OnClickListener { view ->

		try {
			when (view.id) {
				R.id.close -> {
					dismiss()
				}

				R.id.report_btn -> {

					val reportReason = binding.reportReason
					val isSkip = binding.checkbox.isChecked
					// Blank text becomes null, so for example "   " counts as no memo.
					val memo = binding.detailInput.text.toString().takeUnless { StringUtils2.isBlank(it) }

					if (reportReason == null) {
						showToast(R.string.select_report_reason)
						return@OnClickListener
					}

					// ETC is the one reason that needs a memo.
					if (reportReason == ReportReason.ETC && memo.isNullOrBlank()) {
						showToast(R.string.enter_report_reason)
						return@OnClickListener
					}

					(context as? LifecycleOwner)?.lifecycleScope?.launch {

						binding.progressBar.visibility = View.VISIBLE

						val reportJob = async(Dispatchers.IO) {
							ApiServices.instance.reportService().postReportSuspend(entityType, targetId, reportReason, memo, isSkip)
						}

						// With no member id this yields a succeeded ResultModel, so the pair await
						// below works unchanged.
						val blockJob = async(Dispatchers.IO) {
							targetMemberId?.let { memberRepository.blockMember(BlockMemberRequest(it)) } ?: ResultModel().apply { succeeded = true }
						}

						try {
							// The block result is discarded; only the report result picks the
							// toast.
							val (reportResult, _) = reportJob.await() to blockJob.await()
							if (reportResult.isSucceeded) {
								showToast(R.string.report_completed)
							} else {
								showToast(reportResult.reason)
							}
						} catch (e: Throwable) {
							e.logIfDebuggable()
						} finally {
							// Runs on success or failure, so the overlay never stays up over a
							// dismissed dialog.
							binding.progressBar.visibility = View.GONE
							dismiss()
						}
					}
				}

			}
		} catch (e: Exception) {
			// Catches only synchronous errors; launch returns at once, so coroutine failures are
			// handled inside it.
			logException(e)
		}
	}

}
