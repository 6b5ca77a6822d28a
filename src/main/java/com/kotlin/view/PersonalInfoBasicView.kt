/*
 * A compound layout where the user picks a gender, types a birth year and chooses interest
 * locations, prefilled from the current member and reported through three optional callbacks.
 * Construction inflates the layout, wires the click and text listeners, sets up the location list
 * and then loads the member's values. No callback can be set yet while this runs, so each listener
 * setter replays the current value to its new listener at once. Gender lives only in the two
 * buttons' selected flags, and the chosen locations only in the adapter's items.
 */
package com.kotlin.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.EditTextErrorTextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.enumeration.Gender
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.util.CodeRepository
import com.kotlin.util.DeepLinkHandler

import decoration.SpacingItemDecoration

import watcher.SimpleTextWatcher

class PersonalInfoBasicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var onBirthYearChange: ((Int) -> Unit)? = null
    private var onGenderChange: ((Gender) -> Unit)? = null
    private var onLocationChange: ((List<Code>) -> Unit)? = null

    /**
     * Built on first use; each chip is sized to its own content so the flexbox manager can place
     * several chips per row.
     */
    private val locationAdapterLazy =
        lazy {
            GenericListAdapter<Code>(
                itemViewFactory = { context ->
                    LocationChipGrayView(context).apply {
                        layoutParams = FlexboxLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    }
                },
            )
        }

    private val locationAdapter: GenericListAdapter<Code> get() = locationAdapterLazy.value

    /**
     * The layout must be inflated before any findViewById below; loadUserInfo runs last so the
     * views, watcher and recycler it updates are already in place.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.personal_info_basic_view, this, true)

        findViewById<TextView>(ViewIds.selectLocationBtn).apply {
            setOnClickListener {
                showLocationPicker()
            }
        }

        setupGenderButtons()
        setupBirthYearInput()
        setupLocationRecycler()
        loadUserInfo()
    }

    /**
     * With no user nothing is prefilled: neither gender button is selected, the field stays empty
     * and the list stays empty. A missing gender becomes FEMALE.
     */
    private fun loadUserInfo() {
        MemberManager.user?.let { user ->
            applyGender(user.gender ?: Gender.FEMALE)

            notifyBirthYearChanged(user.birthYear)
            // Setting the text fires the watcher from setupBirthYearInput, which ignores text that
            // does not parse as an integer.
            findViewById<EditText>(ViewIds.birthYearEditText).setText(user.age.getBirthYearText())

            // Keeps repository order, not the member's order; a null favoritePlaceCodes matches
            // nothing, so applyLocations gets an empty list, hides the recycler and shows the
            // "select" label.
            val locationCodes = CodeRepository.getLocationCodeWrappers()
                .filter { wrapper ->
                    user.favoritePlaceCodes?.contains(wrapper.code.code) == true
                }.map { wrapper ->
                    wrapper.code
                }
            applyLocations(locationCodes)
        }
    }

    /**
     * Replays only when the field holds an integer; an empty or non-numeric field means no
     * immediate call.
     */
    fun setOnBirthYearChangeListener(listener: (Int) -> Unit) {
        onBirthYearChange = listener
        readBirthYear()?.let { year ->
            onBirthYearChange?.invoke(year)
        }
    }

    /**
     * Always called at once. The value is FEMALE unless the male button is selected, even if
     * neither button was chosen.
     */
    fun setOnGenderChangeListener(listener: (Gender) -> Unit) {
        onGenderChange = listener
        listener.invoke(getSelectedGender())
    }

    fun setOnLocationChangeListener(listener: (List<Code>) -> Unit) {
        onLocationChange = listener
        listener.invoke(getSelectedLocationCodes())
    }

    fun showBirthYearError(message: String) {
        findViewById<EditTextErrorTextView>(ViewIds.birthYearError).showError(message)
    }

    /**
     * The length filter caps input at four characters. Typing "1990" notifies 1, 19, 199 and 1990
     * in turn, while clearing the field notifies nothing, because afterTextChanged returns on an
     * empty or unparsable value.
     */
    private fun setupBirthYearInput() {
        findViewById<EditText>(ViewIds.birthYearEditText).apply {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun afterTextChanged(edit: Editable?) {
                        val year = edit?.toString()?.toIntOrNull() ?: return
                        notifyBirthYearChanged(year)
                    }
                },
            )
        }
    }

    /**
     * Each click reapplies the gender and fires the callback even when that button is already
     * selected.
     */
    private fun setupGenderButtons() {
        findViewById<TextView>(ViewIds.genderFemale).apply {
            setOnClickListener { applyGender(Gender.FEMALE) }
        }
        findViewById<TextView>(ViewIds.genderMale).apply {
            setOnClickListener { applyGender(Gender.MALE) }
        }
    }

    private fun setupLocationRecycler() {
        val layoutManager = FlexboxLayoutManager(context).apply {
            setFlexDirection(0)
            setJustifyContent(0)
        }

        findViewById<RecyclerView>(ViewIds.locationRecycler).apply {
            this.layoutManager = layoutManager
            adapter = locationAdapter
            // Gives each chip 8dp above and to its right, converted by dpToPx, and nothing on the
            // left or bottom.
            addItemDecoration(
                SpacingItemDecoration(
                    left = 0,
                    top = DeepLinkHandler.dpToPx(8),
                    right = DeepLinkHandler.dpToPx(8),
                    bottom = 0,
                ),
            )
        }
    }

    /**
     * The sheet opens on the current chips; on completion the whole list is replaced, never
     * merged, with the chosen codes.
     */
    private fun showLocationPicker() {
        LocationSelectBottomSheet(
            context = context,
            initialCodes = getSelectedLocationCodes(),
            onClickCompleteListener = { selected ->
                applyLocations(selected.map { wrapper -> wrapper.code })
            },
        ).show()
    }

    private fun notifyBirthYearChanged(year: Int?) {
        year?.let { onBirthYearChange?.invoke(it) }
    }

    private fun getSelectedGender(): Gender =
        if (findViewById<TextView>(ViewIds.genderMale).isSelected) Gender.MALE else Gender.FEMALE

    private fun getSelectedLocationCodes(): List<Code> = locationAdapter.itemsSnapshot

    /**
     * The callback gets the new list first, then the button label and the recycler are updated.
     */
    private fun applyLocations(locations: List<Code>) {
        onLocationChange?.invoke(locations)
        updateSelectLocationText(locations)
        updateLocationRecycler(locations)
    }

    private fun readBirthYear(): Int? =
        findViewById<EditText>(ViewIds.birthYearEditText).text?.toString()?.toIntOrNull()

    /**
     * Afterwards at most one button is selected; getSelectedGender reads these flags back.
     */
    private fun applyGender(gender: Gender) {
        findViewById<TextView>(ViewIds.genderMale).isSelected = gender == Gender.MALE
        findViewById<TextView>(ViewIds.genderFemale).isSelected = gender == Gender.FEMALE
        onGenderChange?.invoke(gender)
    }

    private fun updateSelectLocationText(locations: List<Code>) {
        findViewById<TextView>(ViewIds.selectLocationBtn).text = if (locations.isEmpty()) {
            context.getString(R.string.select_interest_area)
        } else {
            context.getString(R.string.change_interest_area)
        }
    }

    /**
     * An empty list clears the adapter and sets the recycler GONE so it takes no space; otherwise
     * the recycler is shown and its items replaced wholesale.
     */
    private fun updateLocationRecycler(locations: List<Code>) {
        if (locations.isEmpty()) {
            locationAdapter.clearItems()
            findViewById<RecyclerView>(ViewIds.locationRecycler).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(ViewIds.locationRecycler).visibility = View.VISIBLE
            locationAdapter.replaceItems(locations)
        }
    }
}
