/*
 * Declares a mutable loading flag, which QuestionListViewModel uses as a question filter.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

interface LoadingState {

    var isLoading : Boolean
}
