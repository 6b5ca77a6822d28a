package com.kotlin.http

/**
 * The services of [ApiServices], under the shorter name some screens use.
 */
typealias Retro = ApiServices
