/*
 * Models each row of a question list as a sealed subclass that carries its payload in data, and
 * numbers those subclasses by their index in sealedSubclasses to get view types. viewType turns an
 * item into that number, while fromViewType and isTypeOf turn a number back into a class, so all
 * three depend on the same subclass order.
 */
package com.kotlin.hospital.treatmentproduct.ui.binding

import android.view.View
import androidx.lifecycle.LiveData
import com.kotlin.hospital.treatmentproduct.response.Question
import com.kotlin.hospital.treatmentproduct.viewmodel.LoadingState
import com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor
import callback.Callback
import kotlin.reflect.KClass

sealed class QuestionListItem(open val data: Any?) {
    // Position of this item's class among the sealed subclasses of QuestionListItem.
    val viewType: Int
        get() = QuestionListItem::class.sealedSubclasses.indexOf(this::class)

    companion object {
        // A viewType outside 0 until the number of subclasses makes the list lookup throw
        // IndexOutOfBoundsException.
        fun fromViewType(viewType: Int): KClass<out QuestionListItem> {
            return QuestionListItem::class.sealedSubclasses[viewType]
        }

        fun isTypeOf(viewType: Int, type: KClass<out QuestionListItem>): Boolean {
            // The negative check short-circuits, so -1 returns false instead of throwing, but a
            // value past the last index still throws.
            return viewType >= 0 && QuestionListItem::class.sealedSubclasses[viewType] == type
        }
    }

    data class SearchBar(override val data: TextEditor) : QuestionListItem(data)
    data class FilterBar(
        override val data: LoadingState,
        val onClickBundle: View.OnClickListener,
        val currentBundleName: LiveData<String>,
    ) : QuestionListItem(data)

    data class QuestionCount(override val data: Long) : QuestionListItem(data)
    data class QuestionEmptyItem(override val data: View.OnClickListener) : QuestionListItem(data)
    data class QuestionItem(
        override val data: Question,
        val goQnaDetailListener: Callback<Long>,
        val keyword: String
    ) : QuestionListItem(data)
}
