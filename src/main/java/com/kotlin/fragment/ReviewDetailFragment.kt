/*
 * Fragment that acts as the passive view of a review detail form for ReviewWritePresenter2. The
 * presenter is created in onCreate and starts in onViewCreated through onViewReady. It reloads in
 * onResume through openReviewWriteInfo, and it also receives pause, destroy and activity results.
 * User input reaches the presenter through listeners registered in setupInputListeners and through
 * the click streams returned by the observe methods. The presenter calls back into the setters
 * here to change the price currency, chips and visibility, and to open dialogs and navigation.
 * Changes are reported to the host activity, which must implement ReviewDetailListener.
 */
package com.kotlin.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import com.jakewharton.rxbinding3.view.clicks

import app.view.contract.ReviewFormView

import com.valravo.sister.R
import com.valravo.sister.fragment.BaseFragment
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.StringUtils2
import com.kotlin.dialog.PriceInputReminderDialog
import com.kotlin.dialog.ReviewTermsAcceptDialog
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.ChipType
import com.kotlin.enumeration.ChipViewType
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.Gender
import com.kotlin.model.ChipData
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.presenter.ReviewWritePresenter2
import com.kotlin.review.data.model.request.ReviewRequest
import com.kotlin.util.ImageUploader
import com.kotlin.util.KeyboardUtil
import com.kotlin.view.ChipsEditView
import com.kotlin.view.hintClicks
import com.kotlin.view.listViewClicks

import io.reactivex.Observable


import java.util.Locale

/**
 * Fragment for entering the detail info of a review.
 */
class ReviewDetailFragment : BaseFragment(), ReviewFormView {
    /**
     * Each of these getters calls requireView().findViewById on every access and caches nothing.
     * Reading one before onCreateView or after the view is destroyed throws IllegalStateException
     * from requireView.
     */
    private val currencyChangeToggle get() = requireView().findViewById<CompoundButton>(R.id.currencyChangeToggle)
    private val currencyChangeToggleLayout get() = requireView().findViewById<View>(R.id.currencyChangeToggleLayout)
    private val doctorInput get() = requireView().findViewById<ChipsEditView>(R.id.doctorInput)
    private val dontKnowPartPriceCheckBox get() = requireView().findViewById<CompoundButton>(R.id.dontKnowPartPriceCheckBox)
    private val hospitalInput get() = requireView().findViewById<ChipsEditView>(R.id.hospitalInput)
    private val japaneseNoticeTxt get() = requireView().findViewById<View>(R.id.japaneseNoticeTxt)
    private val operationTagAddBtn get() = requireView().findViewById<View>(R.id.operationTagAddBtn)
    private val priceCurrencyTxt get() = requireView().findViewById<TextView>(R.id.priceCurrencyTxt)
    private val sexFemaleTxt get() = requireView().findViewById<View>(R.id.sexFemaleTxt)
    private val sexMaleTxt get() = requireView().findViewById<View>(R.id.sexMaleTxt)
    private val totalPriceInput get() = requireView().findViewById<EditText>(R.id.totalPriceInput)
    private val treatmentCategoryTagInput get() = requireView().findViewById<ChipsEditView>(R.id.treatmentCategoryTagInput)
    private val treatmentInput get() = requireView().findViewById<ChipsEditView>(R.id.treatmentInput)

    /**
     * Set in onAttach, where the type check guarantees it is non-null for an attached fragment.
     */
    private var listener: ReviewDetailListener? = null
    /**
     * Assigned in onCreate, so reading it earlier, such as in onAttach, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: ReviewWritePresenter2

    /**
     * Merges taps on the hint and on the chip list into one stream, so the presenter handles both
     * with a single subscription.
     */
    override fun observeDoctorClicks(): Observable<Unit> {
        return Observable.merge(
            doctorInput.hintClicks(),
            doctorInput.listViewClicks()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ReviewDetailListener, or attaching fails with
        // RuntimeException.
        if (context is ReviewDetailListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnWriteDetailInfoReviewFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageUploader = ImageUploader(requireContext())
        // The presenter receives this fragment as its view. Creating it in onCreate ensures it
        // exists before onViewCreated and onResume use it.
        presenter = ReviewWritePresenter2(this, imageUploader)
    }

    override fun onPause() {
        // The presenter is told before super.onPause runs.
        presenter.onPause()
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false, the container only supplies layout params and the fragment
        // manager adds the view.
        return inflater.inflate(R.layout.write_detail_info_review_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation, so the views looked up above are available to the presenter.
        presenter.onViewReady()
    }

    override fun observeTreatmentCategoryClicks(): Observable<Unit> {
        return Observable.merge(
            treatmentCategoryTagInput.hintClicks(),
            treatmentCategoryTagInput.listViewClicks()
        )
    }

    override fun observeHospitalClicks(): Observable<Unit> {
        return Observable.merge(
            hospitalInput.hintClicks(),
            hospitalInput.listViewClicks()
        )
    }

    override fun showReviewPostedDialog(reviewId: Long, onDismiss: () -> Unit) {
        // The dialog is cancelable, so closing it either by confirming or by cancelling runs the
        // presenter's onDismiss.
        SimpleMessageDialog(
            requireContext(),
            DialogSimpleWindow(
                iconResId = R.drawable.icon_check,
                description = Resource.getString(
                    R.string.review_posted
                ),
                positiveTxt = Resource.getString(
                    R.string.confirm
                ),
                cancelable = true,
                onDismissListener = {
                    onDismiss.invoke()
                }
            )
        ).show()
    }

    override fun getTotalPrice(): Long? {
        val value = totalPriceInput.text.toString()
        // A blank field yields null, meaning no price was entered. Otherwise toLong parses the
        // text, and any non-numeric text makes it throw NumberFormatException.
        return if (value.isBlank()) null else value.toLong()
    }

    override fun showTermsAcceptDialog(post: ReviewRequest) {
        // When the fragment is detached, context is null and no dialog is shown. Tapping register
        // closes the dialog and then runs the presenter's uploadImagesAction.
        val dialog = context?.run {
            ReviewTermsAcceptDialog(this, post)
        }
        dialog?.setRegisterClickListener {
            dialog.dismiss()
            presenter.uploadImagesAction.invoke()
        }
        dialog?.show()
    }

    override fun showPriceInputReminderDialog() {
        // The dialog is not cancelable. When it is dismissed, onPriceDialogDismissed decides
        // whether to focus the price field.
        val dialog = context?.run {
            PriceInputReminderDialog(this)
        }
        dialog?.setOnDismissListener {
            onPriceDialogDismissed()
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    override fun parseCurrency(locale: String): Currency {
        // Example: locale "JP" with the toggle checked gives KRW, and unchecked gives JPY. Any
        // other country code, such as "KR", gives KRW whatever the toggle state.
        return when (locale) {
            Locale.JAPAN.country -> {
                if (currencyChangeToggle.isChecked) {
                    Currency.KRW
                } else {
                    Currency.JPY
                }
            }
            else -> {
                Currency.KRW
            }
        }
    }

    override fun openReviewDetail(reviewId: Long) {
        AppRouter(requireContext()).reviewDetailNavigator.openReviewDetail(reviewId)
    }

    override fun setViewVisibility(viewId: Int, visibility: Int) {
        // Nothing happens if the fragment view or that id is absent.
        val view = view?.findViewById<View>(viewId)
        view?.visibility = visibility
    }

    /**
     * setText also fires the price TextWatcher, which passes the new text back to the presenter's
     * priceAction.
     */
    override fun setTotalPriceText(text: String) {
        totalPriceInput.setText(text)
    }

    override fun setPriceSelection(index: Int) {
        totalPriceInput.setSelection(index)
    }

    fun completeReview() {
        presenter.completeReview()
    }

    override fun setPriceUnknown(unknown: Boolean) {
        // When unknown is true, the currency shows "-" and the input becomes INVISIBLE, keeping
        // its layout space. The toggle is disabled and the keyboard is hidden.
        if (unknown) {
            priceCurrencyTxt.text = "-"
            totalPriceInput.visibility = View.INVISIBLE
            currencyChangeToggle.isEnabled = false
            KeyboardUtil.hideKeyboardFromView(view)
        } else {
            val currencyToggleVisibility = currencyChangeToggleLayout.visibility
            // The locale is derived again so that label and length limit are restored. A visible,
            // checked toggle gives KOREA and an unchecked one gives JAPAN. A GONE toggle always
            // gives KOREA, which matches parseCurrency returning KRW when checked.
            val locale = if (currencyToggleVisibility != View.GONE) {
                val checked = currencyChangeToggle.isChecked
                if (checked) Locale.KOREA else Locale.JAPAN
            } else {
                Locale.KOREA
            }
            setPriceLocale(locale.country)
            currencyChangeToggle.isEnabled = true
            totalPriceInput.visibility = View.VISIBLE
        }
    }

    override fun setJapaneseNoticeVisibility(visibility: Int) {
        japaneseNoticeTxt.visibility = visibility
    }

    override fun setPriceLocale(locale: String) {
        // Both the label and the length filter are chosen from the same country code.
        updatePriceCurrencyText(locale)
        updateTotalPriceMaxLength(locale)
    }

    override fun addChip(viewId: Int, chipData: ChipData) {
        // Nothing happens if the view or the id is absent. viewId must name a ChipsEditView.
        val chip = view?.findViewById<ChipsEditView>(viewId)
        chip?.addChip(chipData)
    }

    override fun setGender(gender: Gender) {
        // Any gender other than FEMALE selects the male view, so the two selected flags are always
        // opposite.
        if (gender == Gender.FEMALE) {
            sexFemaleTxt.isSelected = true
            sexMaleTxt.isSelected = false
        } else {
            sexFemaleTxt.isSelected = false
            sexMaleTxt.isSelected = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from screens started for a result.
        presenter.openReviewWriteInfo()
    }

    override fun openHospitalSearch() {
        // The result arrives in onActivityResult, which forwards it to the presenter.
        AppRouter.startHospitalSearchForResult(this)
    }

    override fun openTreatmentPriceInput(reviewId: Long) {
        AppRouter.startAlvoNixForResult(this, reviewId)
    }

    override fun setCurrencyToggleChecked(checked: Boolean) {
        // Changing isChecked fires the toggle listener set in setupInputListeners, so
        // localeChangeListener also runs when the value differs.
        currencyChangeToggle.isChecked = checked
    }

    override fun notifyDetailChanged(data: Boolean?) {
        listener?.onReviewDetailChanged(data)
    }

    override fun openOpTagSelect() {
        // Chips without an id are dropped from the list passed to tag selection.
        val treatmentCategoryTagIds = treatmentCategoryTagInput.getChipList().mapNotNull { it.id }
        AppRouter(requireContext()).opTagNavigator.openOpTagSelect(this, treatmentCategoryTagIds)
    }

    override fun getDoctorChips(): ArrayList<ChipData> {
        return doctorInput.getChipList()
    }

    override fun getHospitalChips(): ArrayList<ChipData> {
        return hospitalInput.getChipList()
    }

    override fun clearChips(viewId: Int) {
        val chip = view?.findViewById<ChipsEditView>(viewId)
        chip?.clearChips()
    }

    override fun getFreeTagChips(): ArrayList<ChipData> {
        val chipList = treatmentInput.getChipList().filter {
            it.chipType == ChipType.FREE_TAG
        }
        // Only FREE_TAG chips are kept, and the result is a new ArrayList either way.
        return if (chipList.isEmpty()) arrayListOf() else ArrayList(chipList)
    }

    override fun openDoctorSearch() {
        // Needs at least one hospital chip, because an empty list makes [0] throw
        // IndexOutOfBoundsException. The first chip's id is passed as the category for the doctor
        // search.
        val categoryId = hospitalInput.getChipList()[0].id
        AppRouter.startDoctorSearchForResult(
            fragment = this,
            categoryId = categoryId
        )
    }

    override fun openTreatmentSelect() {
        // Passes the category tag ids joined into one string by StringUtils2, along with a copy of
        // every treatment chip.
        AppRouter(requireContext()).opTagNavigator.openTreatmentSelect(
            this,
            StringUtils2.join(getTreatmentCategoryTagIds()),
            getTreatmentCategoryChipList()
        )
    }

    override fun setCurrencyToggleVisibility(visibility: Int) {
        currencyChangeToggleLayout.visibility = visibility
    }

    override fun setPriceUnknownChecked(checked: Boolean) {
        // Changing isChecked fires directCheckListener through the listener set in setupInputListeners.
        dontKnowPartPriceCheckBox.isChecked = checked
    }

    override fun getTreatmentCategoryChips(): ArrayList<ChipData> {
        return treatmentCategoryTagInput.getChipList()
    }

    override fun getTreatmentChips(): ArrayList<ChipData> {
        // Keeps only NORMAL chips, which makes this the complement of getFreeTagChips within
        // treatmentInput.
        val tags = treatmentInput.getChipList().filter {
            it.chipType == ChipType.NORMAL
        }
        return if (tags.isEmpty()) arrayListOf() else ArrayList(tags)
    }

    override fun onDestroy() {
        // The presenter is told before super.onDestroy runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun observeTreatmentClicks(): Observable<Unit> {
        // Unlike the other observe methods, this also merges clicks on the add button.
        return Observable.merge(
            treatmentInput.hintClicks(),
            treatmentInput.listViewClicks(),
            operationTagAddBtn.clicks()
        )
    }

    /**
     * Only chips with a non-empty name contribute. Each id is formatted by a string template, so a
     * null id becomes the text "null".
     */
    private fun getTreatmentCategoryTagIds(): ArrayList<String> {
        val items = treatmentCategoryTagInput.getChipList()
        val ids = arrayListOf<String>()
        items.forEach { item ->
            if (item.name.isNotEmpty()) {
                ids.add("${item.id}")
            }
        }
        return ids
    }

    /**
     * Copies every treatment chip, NORMAL and FREE_TAG alike, into a new list.
     */
    private fun getTreatmentCategoryChipList(): ArrayList<ChipData> {
        val chipData = arrayListOf<ChipData>()
        chipData.addAll(treatmentInput.getChipList())
        return chipData
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded. The presenter decides which results it handles.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface ReviewDetailListener {
        /**
         * Receives the value passed to notifyDetailChanged unchanged, including null.
         */
        fun onReviewDetailChanged(data: Boolean?)
    }


    override fun isPriceUnknownChecked(): Boolean {
        // Read by the presenter, and by onPriceDialogDismissed, to know whether a price is
        // expected.
        return dontKnowPartPriceCheckBox.isChecked
    }


    private fun onPriceDialogDismissed() {
        val checked = dontKnowPartPriceCheckBox.isChecked
        // Focus moves to the price field only while a price is still expected.
        if (!checked) {
            focusTotalPriceInput()
        }
    }


    private fun focusTotalPriceInput() {
        // The focus change runs on the view's message queue 100 ms later, after the current
        // dismissal has been handled. The caret goes to the end of the text, or to 0 when the text
        // is null.
        totalPriceInput.postDelayed({
            totalPriceInput.requestFocus()
            totalPriceInput.setSelection(totalPriceInput.text?.length ?: 0)
            KeyboardUtil.toggleKeyboard(totalPriceInput)
        }, 100)
    }

    override fun setupInputListeners() {
        // The gender views only forward the click to the presenter. They do not change their own
        // selected state here.
        sexFemaleTxt.setOnClickListener {
            onSexFemaleClicked()
        }

        sexMaleTxt.setOnClickListener {
            onSexMaleClicked()
        }

        // Each change to a chips view triggers the presenter action for the field that depends on
        // it. Hospital changes call doctorInputAction, category changes call treatmentInputAction
        // and treatment changes call operationTagAction.
        hospitalInput.setOnChangeListener {
            presenter.doctorInputAction()
        }
        // Tapping a chip removes the chip at index i. The view type is ignored.
        hospitalInput.setChipItemClickListener { i: Int, _: ChipViewType ->
            hospitalInput.removeChip(i)
        }

        doctorInput.setChipItemClickListener { i: Int, _: ChipViewType ->
            doctorInput.removeChip(i)
        }

        treatmentCategoryTagInput.setOnChangeListener {
            presenter.treatmentInputAction()
        }
        treatmentCategoryTagInput.setChipItemClickListener { i: Int, _: ChipViewType ->
            treatmentCategoryTagInput.removeChip(i)
        }
        treatmentInput.setOnChangeListener {
            presenter.operationTagAction()
        }
        treatmentInput.setChipItemClickListener { i: Int, _: ChipViewType ->
            treatmentInput.removeChip(i)
        }

        // addTextChangedListener adds a watcher rather than replacing one. Each call to
        // setupInputListeners registers another watcher, while the click and change listeners
        // above are replaced.
        totalPriceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // setText in setTotalPriceText also fires this watcher. The presenter receives
                // hasFocus alongside the text.
                presenter.priceAction.invoke(
                    editable.toString(),
                    totalPriceInput.hasFocus()
                )
            }
        })

        // These setters replace any earlier listener. Changes made by setPriceUnknownChecked and
        // setCurrencyToggleChecked also reach the presenter through them.
        dontKnowPartPriceCheckBox.setOnCheckedChangeListener { compoundButton, checked ->
            onDontKnowPriceCheckedChanged(
                checked
            )
        }
        currencyChangeToggle.setOnCheckedChangeListener { compoundButton, checked ->
            onCurrencyToggleCheckedChanged(
                checked
            )
        }

    }

    private fun onDontKnowPriceCheckedChanged(checked: Boolean) {
        // Passes the new checked state straight to the presenter's directCheckListener.
        presenter.directCheckListener.invoke(checked)
    }

    private fun onCurrencyToggleCheckedChanged(checked: Boolean) {
        presenter.localeChangeListener.invoke(checked)
    }

    private fun updatePriceCurrencyText(locale: String) {
        // "KR" shows the ten-thousand-won label. Any other code, including "JP", shows yen.
        priceCurrencyTxt.text = when (locale) {
            Locale.KOREA.country -> getString(R.string.ten_thousand_won)
            else -> getString(R.string.yen)
        }
    }

    private fun updateTotalPriceMaxLength(locale: String) {
        // Example: "KR" allows 5 characters and every other code allows 7. Assigning filters
        // replaces every filter the EditText had before, including any from the layout.
        val maxLength = when (locale) {
            Locale.KOREA.country -> 5
            else -> 7
        }
        totalPriceInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun onSexMaleClicked() {
        // Forwards the male click to the presenter's maleAction.
        presenter.maleAction.invoke()
    }

    private fun onSexFemaleClicked() {
        // Forwards the female click to the presenter's femaleAction.
        presenter.femaleAction.invoke()
    }
}
