/*
 * Identifies the evaluation to report and its writer, whose details may be null.
 */
package com.kotlin.evaluation.viewmodel.dialog

data class EvalReportTarget(val evaluationId: Long, val writerId: Long?, val writerNickname: String?)
