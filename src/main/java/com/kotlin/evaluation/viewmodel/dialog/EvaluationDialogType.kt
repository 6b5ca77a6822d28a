/*
 * Keys for each dialog that EvaluationDialogManager.show can open, usable as an ActionKey.
 */
package com.kotlin.evaluation.viewmodel.dialog

import app.state2.ActionKey

enum class EvaluationDialogType : ActionKey {
    PHOTO_SELECT,
    RATIONAL_FOR_PERMISSION,
    NEVER_ASK_PERMISSION,
    CANCEL_EVALUATE,
    MODIFY_EVALUATE,
    ACCESS_DENIED,
    REPORT,
    SORT,
    CATEGORY,
    RECEIPT_AUTH,
    RECEIPT_DELETE
}
