/*
 * Holds the current sort option and the callback that receives the user's pick.
 */
package com.kotlin.evaluation.viewmodel.dialog

import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption

class SortDialog(val sortType: EvaluationSortOption, val callback: (EvaluationSortOption) -> Unit)
