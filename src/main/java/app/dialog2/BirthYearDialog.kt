/*
 * Bottom sheet listing birth years. At construction it binds the view model, the year list and the
 * current selection into the layout, and onCreate only wires the close button to dismiss.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import app.databinding.TagListBinding
import com.valravo.sister.R
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.profile.viewmodel.ProfileSettingViewModel

class BirthYearDialog(
    context: Context,
    private val vm: ProfileSettingViewModel,
    private val birthYearList: List<String>,
    private val selectedYear: String? = null
) : BaseBottomSheetDialog<TagListBinding>(
    context,
    R.style.BottomSheetTransparent
) {
    /**
     * Runs at construction, before onCreate, so the binding is filled before the dialog is first
     * shown.
     */
    init {
        applyPeekHeightOnShow(binding.root)
        binding.setViewModel(vm)
        binding.setTags(birthYearList)
        // The selected year, which may be null, is bound as the title.
        binding.setTitle(selectedYear)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageButton>(R.id.closeBtn)!!.setOnClickListener { this.onCloseClick(it) }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    override val layoutResId: Int get() {
        return R.layout.dialog_birth_year_list
    }
}
