/*
 * Applies a BottomButtonType to a Button by calling the type's layoutChangeFunction with the
 * button, Rect(8, 0, 8, 8) passed through scaleRect, and null; a null type or null function leaves
 * the button unchanged.
 */
@file:JvmName("BottomButtonBindings")
package com.kotlin.base.binding

import android.graphics.Rect
import android.widget.Button
import androidx.databinding.BindingAdapter
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.extension.scaleRect

@BindingAdapter("app:bottomButtonType")
fun Button.setBottomButtonType(bottomButtonType: BottomButtonType?) {
  bottomButtonType?.layoutChangeFunction?.invoke(this,
                                                 Rect(8,
                                                      0,
                                                      8,
                                                      8).scaleRect(),
                                                 null)
}
