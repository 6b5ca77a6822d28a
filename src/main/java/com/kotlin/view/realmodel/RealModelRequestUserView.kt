/*
 * Collects gender, age and district for a request and shows the user's name and phone, prefilled
 * from MemberManager.user only when that user isKorean. The age and district dropdowns each open a
 * list dialog built on click. The chosen district's code is kept in the dropdown's view tag while
 * its name is shown, so districtCode reads the code back without a lookup. setData runs from init
 * after the dropdowns are wired and is public, so callers can run it again.
 */
package com.kotlin.view.realmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.dialog.SimpleListDialog as ListDialog
import com.kotlin.enumeration.Gender
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.Code
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.Location
import com.kotlin.model.MemberManager
import com.kotlin.model.member.Age
import com.kotlin.view.component.selectset.SelectDefaultView
import com.kotlin.view.component.selectset.SelectDropdownView
import io.reactivex.Observable
import logging.Logger2
import com.jakewharton.rxbinding3.widget.textChanges

@StabilityInferred(parameters = 0)
class RealModelRequestUserView(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.realmodel_request_user, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setupDropdowns()
        setData()
    }

    private fun createAgeDialog(): DialogSimpleListWindow {
        val items = Age.getAvailableAgeList()

        return DialogSimpleListWindow(
            items,
            object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    setAgeText(items[position].toInt())
                }
            }
        )
    }

    private fun createDistrictDialog(): DialogSimpleListWindow {
        // The list is fetched fresh for each dialog. Positions in items and districtList line up
        // because items is a one-to-one map of it.
        val districtList = Location.getSidoCodeList()
        val items =
            districtList.map { it.codeName }.toCollection(ArrayList())

        return DialogSimpleListWindow(
            items,
            object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    setDistrict(districtList[position])
                }
            }
        )
    }

    private fun setupDropdowns() {
        findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).setOnClickListener {
            showDialog(createAgeDialog())
        }
        findViewById<SelectDropdownView>(ViewIds.districtSelectDropdownView).setOnClickListener {
            showDialog(createDistrictDialog())
        }
    }

    private fun setAgeText(age: Int) {
        findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).setText(age.toString())
    }

    private fun setDistrict(code: Code) {
        findViewById<SelectDropdownView>(ViewIds.districtSelectDropdownView).apply {
            // The code goes into the view tag for districtCode. Setting the name as text also
            // fires the district textChanges in changeObservable.
            tag = code.code
            setText(code.codeName)
        }
    }

    private fun selectFemale() {
        findViewById<SelectDefaultView>(ViewIds.genderSelectView).selectItem(0)
    }

    /**
     * Only FEMALE and MALE change the selection; any other value selects nothing.
     */
    private fun selectGender(gender: Gender) = when (gender) {
        Gender.FEMALE -> selectFemale()
        Gender.MALE -> selectMale()
        else -> {}
    }

    private fun selectMale() {
        findViewById<SelectDefaultView>(ViewIds.genderSelectView).selectItem(1)
    }

    private fun setNameAndPhone(name: String, phoneNumber: String) {
        // Joins the two with " / ", so a name N and phone P show as "N / P".
        findViewById<TextView>(ViewIds.nameAndPhoneTxt).text =
            StringBuilder(name).append(" / ").append(phoneNumber)
    }

    private fun showDialog(dialogSimpleListWindow: DialogSimpleListWindow) {
        ListDialog(context, dialogSimpleListWindow).show()
    }

    val age: Int get() {
        // Parses the dropdown text, so it throws NumberFormatException unless the text is numeric.
        return findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).text.toString()
            .toInt()
    }

    /**
     * Gender clicks, age text and district text emit different types, hence Any. Both textChanges
     * streams emit their current text on subscription.
     */
    val changeObservable: Observable<Any> get() {
        return Observable.merge(
            findViewById<SelectDefaultView>(ViewIds.genderSelectView).itemClickObservable,
            findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).let { it.textChanges() },
            findViewById<SelectDropdownView>(ViewIds.districtSelectDropdownView).let {
                it.textChanges()
            }
        )
    }

    val districtCode: String? get() {
        // Null until setDistrict has stored a String code in the tag.
        return findViewById<SelectDropdownView>(ViewIds.districtSelectDropdownView).tag as? String
    }

    val gender: Gender get() =
        if (findViewById<SelectDefaultView>(ViewIds.genderSelectView).selectedIndex == 1) {
            Gender.MALE
        } else Gender.FEMALE

    fun setData() {
        MemberManager.user?.let { user ->
            if (!user.isKorean) return@let
            Logger2.log("user : $user")

            // name, phoneNumber and gender are force-unwrapped, so a Korean user with any of them
            // null throws here.
            setNameAndPhone(user.name!!, user.phoneNumber!!)
            selectGender(user.gender!!)
            // birthYear goes straight to setAgeText, so the age dropdown shows whatever number
            // birthYear holds.
            user.birthYear
                .let { setAgeText(it) }
        }
    }
}
