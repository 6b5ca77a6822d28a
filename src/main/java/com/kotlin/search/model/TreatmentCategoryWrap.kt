/*
 * Wraps a Tag so it can sit beside group entries under the sealed filter type.
 */
package com.kotlin.search.model

import com.kotlin.model.treatment.Tag

data class TreatmentCategoryWrap(val treatmentCategory: Tag): SearchTreatmentGroupFilterData()
