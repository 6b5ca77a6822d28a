/*
 * Data-binding adapters for the profile sign-up form: they pick and scroll to the selected birth
 * year and nationality in their lists, scroll the form to a focused field, and animate views. The
 * list binders reuse an existing adapter when the RecyclerView already has one of the right type,
 * and otherwise create one. The scroll targets come from indexOfBirthYear and indexOfNationality.
 * Scrolling to fields is posted with a delay, and which field is used depends on a visibility map
 * and remote config flags.
 */
package app.profile.binding

import android.os.Build
import android.view.View.VISIBLE
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.RemoteConfigStore
import com.valravo.sister.ViewIds
import com.kotlin.extension.scrollToBottom
import com.kotlin.extension.scrollToCenter
import com.kotlin.profile.ui.widget.JapanProfileSettingBirthYearInputView
import com.kotlin.profile.ui.widget.JapanProfileSettingNicknameInputView
import com.kotlin.profile.viewmodel.ProfileSettingViewModel
import com.kotlin.util.DeviceInfo
import profile.BirthYearAdapter
import profile.NationalityAdapter
import signup.SignUpField
import signup.SignUpField.BIRTH_YEAR
import signup.SignUpField.NATIONALITY
import signup.SignUpField.NICKNAME
import ui.profile.NationalitySelectionModel
import java.util.EnumMap
import java.util.Locale

@Suppress("FunctionName")
object ProfileBindingAdapters {

    // Without a selected year, the most joined birth year is used.
    @JvmStatic
    fun indexOfBirthYear(birthYearList: List<String>, s: String?): Int {
        val joinedBirthYear = if (s.isNullOrBlank()) {
            RemoteConfigStore.getMostJoinedBirthYear()
        } else s
        // Returns -1 when no entry matches. For example, with ["1990","1991"], s = null and a
        // remote value of "1991", the result is 1.
        return birthYearList.indexOfFirst { it == joinedBirthYear }
    }

    @JvmStatic
    fun indexOfNationality(nationalityList: List<Locale>, selectedNationality: Locale): Int {
        // Matches with Locale equality and returns -1 when the selection is not in the list.
        return nationalityList.indexOfFirst { it == selectedNationality }
    }

    private fun countVisibleInputs(inputVisibilityMap: EnumMap<SignUpField, Boolean>): Int {
        // Counts the fields marked visible. For example, {NICKNAME=true, BIRTH_YEAR=false,
        // NATIONALITY=true} gives 2.
        return inputVisibilityMap.values.count { it }
    }

    @BindingAdapter("app:scrollToView", "app:inputVisibilityMap")
    @JvmStatic
    fun scrollToComponent(view: NestedScrollView, targetField: SignUpField?, inputVisibilityMap: EnumMap<SignUpField, Boolean>) {
        // Scrolling waits 400 ms on API 26 and lower and 300 ms above, rather than running at
        // once.
        val delay = if (DeviceInfo.getSdkVersion() <= Build.VERSION_CODES.O) 400L else 300L
        when (targetField) {
            NICKNAME -> {
                // With more than three visible inputs the form scrolls to the bottom. With three
                // or fewer, it centres the nickname input.
                if (countVisibleInputs(inputVisibilityMap) > 3) {
                    view.postDelayed({ view.scrollToBottom() }, delay)
                } else {
                    view.postDelayed({
                        val nicknameInputView: JapanProfileSettingNicknameInputView = view.findViewById(ViewIds.nicknameInputView)
                        view.scrollToCenter(nicknameInputView)
                    }, delay)
                }
            }

            BIRTH_YEAR -> {
                // The birth-year field is centred only when the remote flag is on and the
                // nationality input is visible. In every other case, and for other fields, nothing
                // scrolls.
                if (RemoteConfigStore.isAbJoinBirthInputType() && (inputVisibilityMap[NATIONALITY] == true)) {
                    view.postDelayed({
                        val birthYearInputView: JapanProfileSettingBirthYearInputView = view.findViewById(ViewIds.birthYearInputView)
                        view.scrollToCenter(birthYearInputView)
                    }, delay)
                }
            }

            else -> {

            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("app:viewModel", "app:birthYearList", "app:selectedBirthYear")
    @JvmStatic
    fun bindBirthYearList(
        view: RecyclerView,
        viewModel: ProfileSettingViewModel,
        birthYearList: List<String>,
        s: String?
    ) {
        // The index uses the remote-config fallback when s is blank, but the adapter below is
        // given s itself as its selected item.
        val indexOfBirthYear = indexOfBirthYear(birthYearList, s)
        (view.adapter as? BirthYearAdapter)?.let {
            it.items = birthYearList
            it.selectedItem = s
            it.notifyDataSetChanged()
            view.scrollToPosition(indexOfBirthYear)
        } ?: run {
            val adapter = BirthYearAdapter(
                viewModel = viewModel,
                items = birthYearList,
                selectedItem = s
            )
            view.scrollToPosition(indexOfBirthYear)
            view.adapter = adapter
        }

    }

    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("app:viewModel", "app:nationalitySelectionModel")
    @JvmStatic
    fun bindNationalityList(
        view: RecyclerView,
        viewModel: ProfileSettingViewModel,
        nationalitySelectionModel: NationalitySelectionModel,
    ) {
        val index =
            indexOfNationality(nationalitySelectionModel.nationalityList, nationalitySelectionModel.selectedNationality)
        // Scrolls two rows above the selection. For example, index 5 gives position 3. An index of
        // 0, 1 or -1 (not found) gives a negative position.
        val position = index - 2
        (view.adapter as? NationalityAdapter)?.let {
            it.nationalitySelectionModel = nationalitySelectionModel
            it.notifyDataSetChanged()
            view.scrollToPosition(position)
        } ?: run {
            val adapter = NationalityAdapter(viewModel, nationalitySelectionModel)
            view.scrollToPosition(position)
            view.adapter = adapter
        }
    }

    @BindingAdapter("app:visibilityWithAnimation")
    @JvmStatic
    fun setVisibilityWithAnimation(view: TextView, visibility: Int) {
        // The slide runs only when the view goes from not visible to VISIBLE. The view starts one
        // view height below its place (48 px for a 48 px view) and moves up to it over 500 ms.
        // Every other change sets visibility directly and clears any running animation.
        if (view.visibility != VISIBLE && visibility == VISIBLE) {
            view.visibility = visibility
            val translateAnimation = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f).apply {
                duration = 500
                fillAfter = true
                interpolator = DecelerateInterpolator()
            }
            view.startAnimation(translateAnimation)
        } else {
            view.visibility = visibility
            view.animation = null
        }
    }


    @BindingAdapter("app:focusedInputType")
    @JvmStatic
    fun animateTitleLayout(layout: ConstraintLayout, focusedInputType: SignUpField?) {
        val titleLayout = layout.findViewById<ConstraintLayout>(ViewIds.titleLayout)
        val translateAnimation = TranslateAnimation(-titleLayout.width.toFloat(), 0f, 0f, 0f).apply {
            duration = 300
            fillAfter = true
            interpolator = DecelerateInterpolator()
        }
        layout.startAnimation(translateAnimation)
    }


}
