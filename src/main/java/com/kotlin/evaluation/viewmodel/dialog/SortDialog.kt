package com.kotlin.evaluation.viewmodel.dialog

import com.kotlin.evaluation.data.model.enumeration.EvaluationSortType

/**
 * sortType is the option shown as current, and callback receives the one picked.
 */
class SortDialog(val sortType: EvaluationSortType, val callback: (EvaluationSortType) -> Unit)
