/*
 * Shows a report confirmation for one target user, built from a data-bound checkbox layout that
 * displays the nickname. A tap on the subtitle view confirms and a tap on the title view cancels.
 * Both taps close the dialog, but only confirm passes the checkbox state to the listener.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valravo.sister.R
import app.databinding.CheckBoxItemBinding
import app.dialog.ResizableDialog

class BrokerReportDialog(
        context: Context,
        private val targetUserNickname: String) : ResizableDialog(context)
{
    /**
     * Null until setOnReportListener is called, so a confirm without a listener only dismisses.
     */
    private var onReportListener: ((Boolean) -> Unit)? = null

    init
    {
        setSizeRatios(0.8f, null)
        setBackPressEnabled(true)
        setTouchOutsideCancelable(true)
    }

    private fun onReportConfirmClick(binding: CheckBoxItemBinding, view: View)
    {
        dismiss()
        onReportListener?.invoke(binding.checkBox.isChecked)
    }

    private fun onReportCancelClick(view: View)
    {
        dismiss()
    }

    fun setOnReportListener(listener: (Boolean) -> Unit)
    {
        onReportListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<CheckBoxItemBinding>(LayoutInflater.from(context),
                R.layout.member_broker_report_dialog, null, false)
        binding.setText(targetUserNickname)
        binding.subtitleView.setOnClickListener { onReportConfirmClick(binding, it) }
        binding.titleView.setOnClickListener { onReportCancelClick(it) }

        val rootView = binding.root
        setContentView(rootView)
    }
}
