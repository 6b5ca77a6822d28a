/*
 * Bottom sheet that asks the user to tick a checkbox before confirming. The checkbox writes its
 * state into a LiveData that starts false, and while the dialog is started an observer copies that
 * state into the binding. The confirm click runs agreeCallback and dismisses only when the state
 * is true. Touching outside does not cancel the dialog, and the exit button dismisses it without
 * calling back.
 */
package app.welvevik

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.navigation.WebViewLauncher
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.ui.BaseBottomSheetDialog
import app.databinding.CheckableItemBinding

@StabilityInferred(parameters = 0)
class WelveVikDialog(context: Context, agreeCallback: () -> Unit) : BaseBottomSheetDialog<CheckableItemBinding>(context, R.style.BottomSheetTransparent) {

    private val agreed= MutableLiveData<Boolean>(false)

    /**
     * Each new value is copied into the binding's checked state.
     */
    private val agreedObserver = Observer<Boolean> { binding.setChecked(it) }

    private val owner: AppCompatActivity

    init {
        applyPeekHeightOnShow(binding.root)
        binding.setViewModel(WebViewLauncher(context))
        // The confirm button only works once the checkbox is ticked
        binding.setClickListener(View.OnClickListener {
            if (agreed.value == true) {
                agreeCallback()
                dismiss()
            }
        })

        // Throws ClassCastException unless the context is an AppCompatActivity. The observer is
        // tied to that activity's lifecycle, added when the dialog starts and removed when it stops.
        owner = context as AppCompatActivity

        // The !! throws if the layout has no view with this id.
        findViewById<AppCompatCheckBox>(ViewIds.checkBox)!!.setOnCheckedChangeListener { buttonView, isChecked ->  agreed.value = isChecked }
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(ViewIds.exitBtn)!!.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Once the activity is started, LiveData delivers the current value to the new observer,
        // so the binding starts as unchecked.
        agreed.observe(owner, agreedObserver)
    }

    override fun onStop() {
        super.onStop()
        agreed.removeObserver(agreedObserver)
    }

    override val layoutResId: Int get() {
        return R.layout.dialog_receipt_authentication
    }


}
