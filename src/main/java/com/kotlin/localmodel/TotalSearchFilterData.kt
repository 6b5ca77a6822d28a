/*
 * Mutable search filters, all null by default; either end of the price range may also be null.
 */
package com.kotlin.localmodel

import com.kotlin.enumeration.Gender
import com.kotlin.model.Code

class TotalSearchFilterData(
    var gender: Gender? = null,
    var subways: List<Code>? = null,
    var districts: List<Code>? = null,
    var priceRange: Pair<Long?, Long?>? = null
)
