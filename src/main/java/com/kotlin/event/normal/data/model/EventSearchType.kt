/*
 * Event search kind, which has SEARCH as its only value.
 */
package com.kotlin.event.normal.data.model

enum class EventSearchType {
    SEARCH
}
