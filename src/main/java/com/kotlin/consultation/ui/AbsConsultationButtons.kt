/*
 * Base view for a consultation button area whose child views come from subclasses through abstract
 * accessors. The consultation type is read once from XML attributes during construction. setData
 * makes the layout visible and updates the member-count text. It then either shows and styles the
 * request buttons by how many were requested, or, for a nonzero consultationId, hides them and
 * shows one button that opens the existing chat consultation.
 */
package com.kotlin.consultation.ui

import android.content.Context
import android.content.res.TypedArray
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.valravo.sister.Styleables
import com.valravo.sister.cell.component.button.CellButtonStack
import com.valravo.sister.cell.element.button.CellButton
import com.valravo.sister.util.AppRouter
import com.kotlin.analytics.remoteconfig.ThreeWayAbVariant
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.extension.toSpannedHtml
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import app.analytics2.RemoteConfigStore
import app.ui.item.ButtonItem
import logging.Logger2
import java.util.Locale

/**
 * Lets layouts bind app:buttonItemClick and app:countVisible directly to the two setters.
 */
@BindingMethods(
    BindingMethod(
        type = AbsConsultationButtons::class,
        attribute = "app:buttonItemClick",
        method = "setOnButtonItemClickListener"
    ),
    BindingMethod(
        type = AbsConsultationButtons::class,
        attribute = "app:countVisible",
        method = "setCountVisible"
    )
)
abstract class AbsConsultationButtons constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Subclasses show the slots for the given types and return the stack that applyButtonStyles
     * then styles.
     */
    abstract fun getButtonStack(consultationBtnList: ArrayList<RequestConsultationType>): CellButtonStack
    abstract fun hideButtonStack()
    abstract fun setOnButtonItemClickListener(clickListener: ButtonItem)
    abstract var buttonsLayoutVisibility: Int
    abstract val closedEventButton: Button
    abstract val consultationCountView: TextView
    abstract val goConsultationButton: Button

    protected val navigator = AppRouter(context)

    /**
     * Set only from the XML attribute; stays EVENT when the attribute is absent or blank.
     */
    var consultationType: ConsultationType = ConsultationType.EVENT
        private set


    private var countVisible: Boolean = false

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        readStyleAttributes(attrs)

        // Runs after the attributes are read, so each instance starts with the count enabled until
        // setCountVisible or setCountVisibleField turns it off.
        countVisible = true
    }

    private fun readStyleAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, Styleables.AbsConsultationButtons)
        // parseConsultationType recycles the TypedArray, so it must not be read after this call.
        parseConsultationType(a)
    }

    private fun parseConsultationType(a: TypedArray) {
        val typeStr = a.getString(0)
        if (!typeStr.isNullOrBlank()) {
            // Case is normalised with Locale.US, e.g. "doctor" becomes DOCTOR; text that matches
            // no constant makes valueOf throw.
            consultationType = ConsultationType.valueOf(typeStr.uppercase(Locale.US))
        }
        a.recycle()
    }


    /**
     * 버튼 스택에 버튼 텍스트와 표시 여부를 설정하는 최상위 메서드
     */
    @JvmOverloads
    fun setData(
        consultationBtnList: ArrayList<RequestConsultationType> = arrayListOf(),
        operationType: OperationType = OperationType.SURGICAL,
        consultationId: Long = 0,
        consultationCnt: Int = 0
    ) {
        Logger2.log("setButtonsData: $consultationBtnList, operationType: $operationType, consultationId: $consultationId, count: $consultationCnt, consultationType: $consultationType")
        // Reset first, since an earlier empty list for a non-event type may have hidden the
        // layout.
        buttonsLayoutVisibility = View.VISIBLE

        updateCountText(consultationCnt)
        // Zero means no existing consultation, so the request buttons are shown; any other id
        // switches to the go-to-consultation button.
        if (consultationId == 0L) {
            goConsultationButton.visibility = View.GONE
            applyButtonStyles(consultationBtnList)
        } else showConsultationButton(operationType, consultationId)
    }

    private fun updateCountText(consultationCnt: Int) {
        consultationCountView.visibility = countVisibility(consultationCnt)
        consultationCountView.text = formatCountText(consultationCnt)
    }

    private fun formatCountText(count: Int): Spanned =
        Resource.getString(
            R.string.consultation_cnt_txt,
            count
        ).toSpannedHtml()

    /**
     * Off always hides. CONTROL hides only a zero count, while A and B need the count above the
     * remote threshold, e.g. with threshold 5 a count of 5 stays hidden and 6 shows.
     */
    private fun countVisibility(count: Int) = if (!countVisible) View.GONE else when (RemoteConfigStore.memberCountShowGroup) {
        ThreeWayAbVariant.CONTROL -> if (count == 0) View.GONE else View.VISIBLE
        ThreeWayAbVariant.A, ThreeWayAbVariant.B -> if (count > RemoteConfigStore.getHideConsMemberCount()) View.VISIBLE else View.GONE
    }

    private fun applyButtonStyles(consultationBtnList: ArrayList<RequestConsultationType>) {
        val buttonStack = getButtonStack(consultationBtnList)
        buttonStack.visibility = View.VISIBLE

        // Counts list entries, not visible slots, so an entry that getButtonStack ignores still
        // counts toward the style choice.
        when (consultationBtnList.size) {
            0 -> updateLayoutForType()
            1 -> applyPrimaryStyle(buttonStack)
            2 -> applyTwoButtonStyles(buttonStack)
            else -> Unit  // 3개 이상인 경우 스타일을 지정하지 않습니다.
        }
    }


    /**
     * With nothing to request, EVENT shows a closed-event button and other types hide the whole
     * area.
     */
    private fun updateLayoutForType() {
        when (consultationType) {
            ConsultationType.EVENT -> showClosedEventButton()
            else -> buttonsLayoutVisibility = View.GONE
        }
    }

    /**
     * The single button gets PRIMARY in the first visible slot, checked from first to third.
     */
    private fun applyPrimaryStyle(buttonStack: CellButtonStack) {
        when {
            buttonStack.firstButtonVisibility == View.VISIBLE -> buttonStack.setFirstButtonStyle(
                CellButton.ButtonStyle.PRIMARY
            )

            buttonStack.secondButtonVisibility == View.VISIBLE -> buttonStack.setSecondButtonStyle(
                CellButton.ButtonStyle.PRIMARY
            )

            else -> buttonStack.setThirdButtonStyle(CellButton.ButtonStyle.PRIMARY)
        }
    }

    /**
     * The gone slot decides the pair, and the later remaining slot is PRIMARY; e.g. CALL plus
     * RESERVATION leaves the second slot gone, so first is SECONDARY and third PRIMARY.
     */
    private fun applyTwoButtonStyles(buttonStack: CellButtonStack) {
        when {
            buttonStack.firstButtonVisibility == View.GONE -> {
                buttonStack.setSecondButtonStyle(CellButton.ButtonStyle.SECONDARY)
                buttonStack.setThirdButtonStyle(CellButton.ButtonStyle.PRIMARY)
            }

            buttonStack.secondButtonVisibility == View.GONE -> {
                buttonStack.setFirstButtonStyle(CellButton.ButtonStyle.SECONDARY)
                buttonStack.setThirdButtonStyle(CellButton.ButtonStyle.PRIMARY)
            }

            else -> {
                buttonStack.setFirstButtonStyle(CellButton.ButtonStyle.SECONDARY)
                buttonStack.setSecondButtonStyle(CellButton.ButtonStyle.PRIMARY)
            }
        }
    }

    fun setCountVisible(visible: Boolean) {
        countVisible = visible
        // Hides the count at once whatever the flag; updateCountText shows it again on the next
        // setData if the flag and the rules allow.
        consultationCountView.visibility = View.GONE
    }

    /**
     * Changes only the flag and leaves the current count view as it is until the next setData.
     */
    fun setCountVisibleField(visible: Boolean) {
        countVisible = visible
    }

    private fun showClosedEventButton() {
        closedEventButton.visibility = View.VISIBLE
    }

    private fun showConsultationButton(operationType: OperationType, consultationId: Long) {
        hideButtonStack()
        closedEventButton.visibility = View.GONE
        goConsultationButton.visibility = View.VISIBLE

        // Needs MemberManager.user to be set; a null user throws here.
        updateGoButtonText(MemberManager.user!!)

        goConsultationButton.setOnClickListener { onGoConsultationClick(consultationId) }
    }

    private fun updateGoButtonText(member: Member) {
        // != true treats both false and null as unauthenticated, which selects the text without a
        // name.
        goConsultationButton.text = if (member.isAuthUser() != true)
            Resource.getString(R.string.event_detail_go_consultation_btn_without_user_name)
        else
            String.format(Resource.getString(R.string.event_detail_go_consultation_btn), member.name)
    }

    private fun onGoConsultationClick(consultationId: Long) {
        navigator.consultationNavigator.goChattingConsultation(consultationId)
    }
}
