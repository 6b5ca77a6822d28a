package com.kotlin.util

/**
 * Declares an empty interface with no members, so implementing it adds no behavior.
 */
interface MarkerInterface
