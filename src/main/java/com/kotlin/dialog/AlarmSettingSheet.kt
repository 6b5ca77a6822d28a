/*
 * Shows a bottom sheet about one notification type. Its left button postpones the prompt through
 * SkipTimeChecker, and its right button calls AppRouter to open notification settings; both paths
 * end by dismissing the sheet. The constructor inflates and installs the layout, then binds the
 * header text and button listeners. The dismiss listener disposes the shared CompositeDisposable.
 */
package com.kotlin.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.bottomsheet.BottomSheetHeaderCenter
import com.kotlin.enumeration.NotificationType
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.model.Resource
import com.kotlin.util.SkipTimeChecker
import com.phillipcalvin.iconbutton.IconButton

@StabilityInferred(parameters = 0)
class AlarmSettingSheet(context: Context, val notificationType: NotificationType) : PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {
    /**
     * Disposed once, when the sheet is dismissed; RxJava disposes anything added to a
     * CompositeDisposable after that point immediately.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // Postpones the alarm prompt for the sheet's notification type
    private val leftCallback: (NotificationType) -> Unit = {
        when(notificationType) {
            // The branch reads the notificationType property, not the lambda argument, though bind
            // passes the same value. Types other than FROM_HSPT and CHATTING do nothing and leave
            // the sheet open.
            NotificationType.FROM_HSPT -> {
                applySkipTime(SkipTimeType.FROM_HOSPITAL_ALARM)
            }
            NotificationType.CHATTING -> {
                applySkipTime(SkipTimeType.CHATTING_ALARM)
            }
            else -> {

            }
        }
    }

    private val rightCallback: (NotificationType) -> Unit = {
        AppRouter.openAppNotificationSettings(context)
        dismiss()
    }
    init {
        // The context must be an Activity, or this cast throws a ClassCastException.
        val view: View = (context as Activity).layoutInflater.inflate(R.layout.alarm_setting_bottom_sheet, null)
        attachPeekHeightAdjuster(view)
        setContentView(view)
        // bind runs after setContentView because its findViewById lookups, asserted with !!, would
        // otherwise find nothing and throw.
        bind(notificationType)
        findViewById<BottomSheetHeaderCenter>(ViewIds.headerView)!!.setCloseBtnClickListener{
            dismiss()
        }

        setOnDismissListener { disposeOnDismiss(it) }
    }

    private fun bind(type: NotificationType) {
        findViewById<BottomSheetHeaderCenter>(ViewIds.headerView)!!.setEmoji(R.drawable.ic_emoji_notification)
        findViewById<BottomSheetHeaderCenter>(ViewIds.headerView)!!.setContent(descriptionFor(type))
        findViewById<IconButton>(ViewIds.leftBtn)!!.setOnClickListener { handleLeftClick(type, it) }
        findViewById<IconButton>(ViewIds.rightBtn)!!.setOnClickListener { handleRightClick(type, it) }
    }

    private fun handleLeftClick(type: NotificationType, view: View) {
        leftCallback.invoke(type)
    }

    private fun handleRightClick(type: NotificationType, view: View) {
        rightCallback.invoke(type)
    }

    private fun applySkipTime(type: SkipTimeType) {
        SkipTimeChecker.postpone(type)
        dismiss()
    }

    private fun disposeOnDismiss(di: DialogInterface) {
        disposables.dispose()
    }

    /**
     * The when has only an else branch, so every type yields the same description string.
     */
    private fun descriptionFor(type: NotificationType): String {
        return Resource.getString(
            when(type) {
                else -> {
                    R.string.alarm_setting_bottom_sheet_dialog_description
                }
            }
        )
    }
}
