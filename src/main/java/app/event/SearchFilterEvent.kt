/*
 * Targeted event that delivers a TotalSearchFilterData to listeners of one target id.
 */
package app.event

import com.kotlin.localmodel.TotalSearchFilterData

class SearchFilterEvent(targetId: String, val filter: TotalSearchFilterData) : TargetedEvent<SearchFilterEvent>(targetId)
