package com.kotlin.model

/**
 * What the video models have in common.
 */
interface VideoInterface {
    val id: Long
    val title: String?
    val thumbnailImage: String?
    val originUri: String?
}
