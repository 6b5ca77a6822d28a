/*
 * Wraps a whole filter group so it can sit beside category entries as a filter entry.
 */
package com.kotlin.search.model

data class TreatmentGroupWrap(val treatmentGroup: SearchTreatmentFilterGroup): SearchTreatmentGroupFilterData()
