package com.kotlin.enumeration

import com.valravo.sister.R

/**
 * Steps of a surgical consultation. drawableResIdArray holds the request, call, visit and
 * operation step images for this step; drawableResId is the image of this step alone.
 * Parcels store the ordinal, so the order is kept.
 */
enum class ConsultationProcess(val strResId: Int, val drawableResId: Int, val drawableResIdArray: Array<Int>) {
    CONS_START(R.string.consultation_process_cons_start, R.drawable.ic_process_request_on,
        arrayOf(R.drawable.ic_process_request_on, R.drawable.ic_process_call_off, R.drawable.ic_process_visit_off, R.drawable.ic_process_operation_off)),
    CALL(R.string.consultation_process_call, R.drawable.ic_process_call_on,
        arrayOf(R.drawable.ic_process_request_on, R.drawable.ic_process_call_on, R.drawable.ic_process_visit_off, R.drawable.ic_process_operation_off)),
    VISIT(R.string.consultation_process_visit, R.drawable.ic_process_visit_on,
        arrayOf(R.drawable.ic_process_request_on, R.drawable.ic_process_call_on, R.drawable.ic_process_visit_on, R.drawable.ic_process_operation_off)),
    OPERATION(R.string.consultation_process_operation, R.drawable.ic_process_operation_on,
        arrayOf(R.drawable.ic_process_request_on, R.drawable.ic_process_call_on, R.drawable.ic_process_visit_on, R.drawable.ic_process_operation_on)),
    FINISH(R.string.consultation_process_finish, R.drawable.ic_process_operation_on,
        arrayOf(R.drawable.ic_process_request_on, R.drawable.ic_process_call_on, R.drawable.ic_process_visit_on, R.drawable.ic_process_operation_on)),
}
