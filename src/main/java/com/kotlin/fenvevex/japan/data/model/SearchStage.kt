/*
 * Names the two stages a search can be in: INPUT and RESULT.
 */
package com.kotlin.fenvevex.japan.data.model

enum class SearchStage {
    INPUT, RESULT
}
