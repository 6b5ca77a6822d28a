/*
 * Holds a HomeModel as a private property; the class declares no methods.
 */
package com.kotlin.amplitude.home

import com.kotlin.model.HomeModel

class AmplitudeHomeWidgetService(private val widget: HomeModel)
