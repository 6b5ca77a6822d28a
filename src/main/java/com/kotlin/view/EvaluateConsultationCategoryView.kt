/*
 * Row showing one evaluation category. setCategoryEvaluation logs the whole
 * EvalCategoryEvaluation, then writes the category message as the name and half the stored rating
 * to the rating bar.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.EvalCategoryEvaluation

import logging.Logger2

class EvaluateConsultationCategoryView(context: Context) : FrameLayout(context) {
    private val categoryNameTxt: TextView
        get() = findViewById(ViewIds.categoryNameTxt)

    private val ratingBar: AppCompatRatingBar
        get() = findViewById(ViewIds.ratingBar)

    init {
        // Inflates into this FrameLayout; the name and rating views are looked up by id on every
        // access.
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_category, this, true)
    }

    fun setCategoryId(categoryId: Long) {

    }

    private fun setCategoryName(name: String) {
        categoryNameTxt.text = name
    }

    private fun setCategoryRating(rating: Float) {
        // The stored value is halved for the bar; for example, 8 shows as 4 stars.
        ratingBar.rating = rating / 2
    }

    fun setCategoryEvaluation(categoryEvaluation: EvalCategoryEvaluation) {
        Logger2.log("set categoryReview: $categoryEvaluation")
        setCategoryId(categoryEvaluation.evalCategory.id)
        setCategoryName(categoryEvaluation.evalCategory.message)
        setCategoryRating(categoryEvaluation.rating)
    }
}
