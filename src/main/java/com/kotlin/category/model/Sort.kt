/*
 * A single stateless sort entry, usable wherever category data is expected.
 */
package com.kotlin.category.model

object Sort : CategoryData()
