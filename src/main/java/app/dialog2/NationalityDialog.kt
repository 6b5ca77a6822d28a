/*
 * Bottom sheet for choosing a nationality. At construction it binds the view model, sets the
 * selection model as the listener and registers a cancel handler, and onCreate wires the close
 * button. Cancelling reports a fallback nationality to the view model, while closing with the
 * button only dismisses.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import app.databinding.ProfileBinding
import com.valravo.sister.R
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.profile.viewmodel.ProfileSettingViewModel
import java.util.Locale
import ui.profile.NationalitySelectionModel

class NationalityDialog(
    context: Context,
    private val vm: ProfileSettingViewModel,
    private val nationalitySelectionModel: NationalitySelectionModel
) : BaseBottomSheetDialog<ProfileBinding>(
    context,
    R.style.BottomSheetTransparent
) {
    init {
        applyPeekHeightOnShow(binding.root)
        binding.setViewModel(vm)
        binding.setListener(nationalitySelectionModel)
        // Android calls this when the dialog is cancelled, for example by a back press, but not on
        // a plain dismiss(), so onCloseClick does not trigger the fallback.
        setOnCancelListener { dialog: DialogInterface ->
            this.onCancelled(
                dialog
            )
        }
    }

    private fun onCancelled(dialogInterface: DialogInterface) {
        // 취소되면 Locale.JAPAN을 선택된 국적으로 다시 알린다
        vm.nationalityInputDelegate.onNationalitySelected(Locale.JAPAN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageButton>(R.id.closeBtn)!!.setOnClickListener { this.onCloseClick(it) }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    override val layoutResId: Int get() {
        return R.layout.dialog_nationality_list
    }
}
