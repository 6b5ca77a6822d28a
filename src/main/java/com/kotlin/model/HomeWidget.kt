/*
 * A ResultModel carrying a mutable ArrayList of HomeModel entries.
 */
package com.kotlin.model

data class HomeWidget(val list: ArrayList<HomeModel>): ResultModel()
