/*
 * Sealed root for filter entries, so a when over its subclasses can be exhaustive.
 */
package com.kotlin.search.model

sealed class SearchTreatmentGroupFilterData
