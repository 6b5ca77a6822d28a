/*
 * Holds a single lowercase view identifier for feature surveys.
 */
package com.kotlin.enumeration

enum class FeatureSurveyViewName {
    search,
    ;
}
