/*
 * Lists four consultation process steps, each tied to a string resource id. getDisplayString
 * resolves that id through Resource.getString on every call.
 */
package com.kotlin.evaluation.data.model.enumeration

import app.category.Displayable
import com.valravo.sister.R
import com.kotlin.model.Resource

enum class EvalProcess(val strResId: Int): Displayable {
    CALLED(R.string.consultation_process_call),

    VISITED(R.string.consultation_process_visit),

    OPERATED(R.string.consultation_process_operate_complete),

    FINISHED(R.string.consultation_process_after_one_month);

    override fun getDisplayString(): CharSequence {
        return Resource.getString(strResId)
    }
}
