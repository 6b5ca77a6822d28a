/*
 * Collects gender, age and country for a request, prefilling gender and age from the user held by
 * MemberManager. The age dropdown opens a list dialog whose choice is written back as text, and
 * age later parses that text. Countries come from CountryLocales plus Locale.ROOT as a final
 * catch-all entry. supportingLocales keeps the same order as the displayed names, so country can
 * map the selected index back to a Locale, and changeObservable merges all three inputs' change
 * streams.
 */
package com.kotlin.view.realmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.dialog.SimpleListDialog as ListDialog
import com.kotlin.enumeration.Gender
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.member.Age
import com.kotlin.util.CountryLocales
import com.kotlin.view.component.selectset.SelectDefaultView
import com.kotlin.view.component.selectset.SelectDropdownView
import io.reactivex.Observable
import logging.Logger2
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.Locale

@StabilityInferred(parameters = 0)
class RealModelRequestForeignUserView(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {
    /**
     * Parallel to the country view's name array: index i in one list matches index i in the other.
     */
    private val supportingLocales = ArrayList<Locale>()

    init {
        LayoutInflater.from(context).inflate(R.layout.realmodel_request_foreign_user, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setupAgeDropdown()
        initData()
    }

    private fun createAgeDialog(): DialogSimpleListWindow {
        val items = Age.getAvailableAgeList()

        return DialogSimpleListWindow(
            items,
            object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Converts the chosen list entry to Int and back to text, so only numeric
                    // entries can be shown.
                    setAgeText(items[position].toInt())
                }
            }
        )
    }

    private fun setupAgeDropdown() {
        findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).setOnClickListener {
            showDialog(createAgeDialog())
        }
    }

    private fun setAgeText(age: Int) {
        findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).setText(age.toString())
    }

    private fun initData() {
        MemberManager.user?.let { user ->
            Logger2.log("user : $user")
            // gender is force-unwrapped, so a user with a null gender throws here. Values other
            // than FEMALE and MALE leave the selection untouched.
            selectGender(user.gender!!)
            user.birthYear
                .let { setAgeText(it) }
        }

        supportingLocales.addAll(CountryLocales.getLocalesWithCountries())
        // ROOT is appended last and shown with the etc string, so the final country entry maps to
        // Locale.ROOT.
        supportingLocales.add(Locale.ROOT)

        findViewById<SelectDefaultView>(ViewIds.countrySelectView).setNameArray(ArrayList<String>(supportingLocales.size).apply {
            supportingLocales.forEach {
                add(if (it != Locale.ROOT) it.displayCountry else Resource.getString(R.string.etc))
            }
        })
        // Defaults to the first locale returned by CountryLocales, or to the etc entry if that
        // list is empty.
        findViewById<SelectDefaultView>(ViewIds.countrySelectView).selectItem(0)
    }

    private fun selectFemale() {
        findViewById<SelectDefaultView>(ViewIds.genderSelectView).selectItem(0)
    }

    private fun selectGender(gender: Gender) = when (gender) {
        Gender.FEMALE -> selectFemale()
        Gender.MALE -> selectMale()
        else -> {}
    }

    private fun selectMale() {
        findViewById<SelectDefaultView>(ViewIds.genderSelectView).selectItem(1)
    }

    private fun showDialog(dialogSimpleListWindow: DialogSimpleListWindow) {
        ListDialog(context, dialogSimpleListWindow).show()
    }

    val age: Int get() {
        // Parses the dropdown text, so it throws NumberFormatException unless the text is numeric.
        return findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).text.toString()
            .toInt()
    }

    val country: Locale get() {
        // selectedIndex indexes supportingLocales directly, which relies on the two lists keeping
        // the same order.
        return supportingLocales[findViewById<SelectDefaultView>(ViewIds.countrySelectView).selectedIndex]
    }

    /**
     * The sources emit different types, hence Any. The age stream's textChanges also emits the
     * current text on subscription.
     */
    val changeObservable: Observable<Any> get() {
        return Observable.merge(
            findViewById<SelectDefaultView>(ViewIds.genderSelectView).itemClickObservable,
            findViewById<SelectDropdownView>(ViewIds.ageSelectDropdownView).let { it.textChanges() },
            findViewById<SelectDefaultView>(ViewIds.countrySelectView).itemClickObservable
        )
    }

    /**
     * Index 1 means MALE and any other index falls back to FEMALE, matching selectMale's 1 and
     * selectFemale's 0.
     */
    val gender: Gender get() = if (findViewById<SelectDefaultView>(ViewIds.genderSelectView).selectedIndex == 1) {
        Gender.MALE
    } else Gender.FEMALE
}
