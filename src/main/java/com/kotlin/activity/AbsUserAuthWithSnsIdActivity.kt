/*
 * Adds SNS id entry to the user auth activity. The id type, KAKAO or LINE, is chosen by selecting
 * one of two layouts, and a text field holds the id. The chosen type is read back from the
 * layouts' selected flags, so the views are the only record of the choice. Clicks on each layout
 * become streams of fixed label strings, and the subscriber is responsible for changing the
 * selection. attachSnsIdPresenter connects the info icon to the presenter.
 */
package com.kotlin.activity

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.SnsIdType
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.SnsIdPresenter
import app.view.contract.SnsView
import io.reactivex.Observable
import logging.Logger2

abstract class AbsUserAuthWithSnsIdActivity : AbsUserAuthActivity(), SnsView
{
    override fun setSnsLayoutVisibility(visibility: Int)
    {
        findViewById<ConstraintLayout>(R.id.snsLayout).visibility = visibility
    }

    // After this, snsIdType returns null and isSnsIdTypeSelected returns false.
    override fun unselectSnsIdTypes()
    {
        setKakaoIdSelected(false)
        setLineIdSelected(false)
    }

    // KAKAO is checked first, so it wins if both layouts are selected.
    override val snsIdType: SnsIdType?
        get() = when {
            findViewById<LinearLayout>(R.id.kakaoIdLayout).isSelected -> SnsIdType.KAKAO
            findViewById<LinearLayout>(R.id.lineIdLayout).isSelected -> SnsIdType.LINE
            else -> null
        }

    // Empties the id text only; the selected type stays as it was.
    override fun clearSnsIdInput()
    {
        findViewById<EditText>(R.id.snsIdInput).setText(null)
    }

    override fun observeSnsIdChanges(): Observable<CharSequence>
    {
        return findViewById<EditText>(R.id.snsIdInput).textChanges()
    }

    override fun isSnsIdTypeSelected(): Boolean
    {
        // Agrees with snsIdType being non-null, because both read the same two selected flags.
        return findViewById<LinearLayout>(R.id.kakaoIdLayout).isSelected || findViewById<LinearLayout>(R.id.lineIdLayout).isSelected
    }

    override fun setSnsIdInputVisibility(visibility: Int)
    {
        findViewById<EditText>(R.id.snsIdInput).visibility = visibility
    }

    // The text and its layout change together so their selected states stay in step. Nothing here
    // deselects the other type, and unselectSnsIdTypes clears both.
    override fun setLineIdSelected(selected: Boolean)
    {
        findViewById<TextView>(R.id.lineIdTxt).isSelected = selected
        findViewById<LinearLayout>(R.id.lineIdLayout).isSelected = selected
    }

    override fun setKakaoIdSelected(selected: Boolean)
    {
        findViewById<LinearLayout>(R.id.kakaoIdLayout).isSelected = selected
        findViewById<TextView>(R.id.kakaoIdTxt).isSelected = selected
    }

    override fun setSnsIdHint(hint: String)
    {
        findViewById<EditText>(R.id.snsIdInput).hint = hint
    }

    override val snsId: String
        get() = findViewById<EditText>(R.id.snsIdInput).text.toString()

    override fun observeKakaoIdClicks(): Observable<String>
    {
        // Each click emits the label built by kakaoIdLabel and leaves the selection unchanged.
        return findViewById<LinearLayout>(R.id.kakaoIdLayout).clicks().map(::kakaoIdLabel)
    }

    override fun observeLineIdClicks(): Observable<String>
    {
        return findViewById<LinearLayout>(R.id.lineIdLayout).clicks().map(::lineIdLabel)
    }

    override fun showSnsDialog(window: DialogSimpleWindow)
    {
        SimpleMessageDialog(this, window).show()
    }

    override fun attachSnsIdPresenter(presenter: SnsIdPresenter)
    {
        Logger2.log("init view: " + findViewById<ImageView>(R.id.snsIdInfoImg))
        findViewById<ImageView>(R.id.snsIdInfoImg).setOnClickListener(presenter.snsIdInfoClickListener)
    }

    // The Unit parameter matches the element type of clicks(), so the function can be passed to
    // map as a method reference.
    private fun lineIdLabel(it: Unit): String {
        val app = "라인"
        val id = "ID"
        return "$app $id"
    }

    // Joins the app name and "ID" with a single space to form the emitted label.
    private fun kakaoIdLabel(it: Unit): String {
        val app = "카카오톡"
        val id = "ID"
        return "$app $id"
    }
}
