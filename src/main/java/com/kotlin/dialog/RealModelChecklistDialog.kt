/*
 * Shows a checklist bottom sheet before a real-model request. Confirming closes the sheet and
 * opens the request screen with the given realModelId and hospitalName, and the header's close
 * button only dismisses. The header hides its subtitle and shows fixed checklist title and body
 * text.
 */
package com.kotlin.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.bottomsheet.BottomSheetHeaderSubtitle
import com.kotlin.model.Resource
import com.phillipcalvin.iconbutton.IconButton

class RealModelChecklistDialog(context: Context, realModelId : Long, hospitalName : String?) :
    PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {

    /**
     * The router is built from the dialog's context and is used only on confirm.
     */
    private val navigator = AppRouter(context)
    init {
        val view = layoutInflater.inflate(R.layout.realmodel_checklist_bottom_sheet, null)
        attachPeekHeightAdjuster(view)
        setContentView(view)

        setupHeader()
        findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!.setCloseBtnClickListener { dismiss() }
        val checkBtn = findViewById<IconButton>(ViewIds.checkBtn)!!
        checkBtn.setOnClickListener { onCheckClick() }
    }

    /**
     * This captures the constructor values directly and passes hospitalName on even when it is
     * null. Although it is declared after init, it runs only on tap, after initialization.
     */
    private val onCheckClick: () -> Unit = {
        dismiss()
        navigator.consultationNavigator.goRealModelRequest(realModelId, hospitalName)
    }

    /**
     * Both the header and the close listener are looked up after setContentView, so they resolve
     * inside the inflated layout.
     */
    private fun setupHeader() {
        val headerView = findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!
        val subtitleTxt = headerView.findViewById<TextView>(ViewIds.subtitleTxt)
        subtitleTxt.visibility = View.GONE
        headerView.setTitle(Resource.getString(R.string.realmodel_checklist_title))
        headerView.setContent(Resource.getString(R.string.realmodel_checklist_content))
    }
}
