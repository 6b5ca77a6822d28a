/*
 * Two kinds of banner, told apart by name: TOP and SINGLE.
 */
package com.kotlin.enumeration

enum class BannerType {
    TOP,
    SINGLE,
}
