package com.kotlin.extension

import java.text.NumberFormat

/**
 * The amount with the device locale's grouping, e.g. 1500 as "1,500"; null as "0".
 */
fun Long?.toCurrencyText(): String = NumberFormat.getNumberInstance().format(this ?: 0L)
