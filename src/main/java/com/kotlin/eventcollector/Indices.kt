/*
 * Three integer positions of an item; two are equal when all three match.
 */
package com.kotlin.eventcollector

data class Indices(val placementOrderInPage: Int, val itemOrderInPlacement: Int, val itemOrderInPage: Int)
