/*
 * Holds the current category, or null, and the callback for the pick.
 */
package com.kotlin.evaluation.viewmodel.dialog

import com.kotlin.evaluation.data.model.enumeration.EvalProcess

class CategoryDialog(val selected: EvalProcess?, val callback: (EvalProcess?) -> Unit)
