/*
 * Supplies data-binding adapters that keep a CellToggle's checked state in two-way sync with
 * android:checked, and builds a Context wrapped in two layered ContextThemeWrappers. @file:JvmName
 * makes Java see these top-level functions as static members of ToggleBindingsKt.
 */
@file:JvmName("ToggleBindingsKt")
package ui.binding

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import com.valravo.sister.cell.element.toggle.CellToggle

/**
 * SwitchStyle 적용용 컨텍스트 래퍼
 */
fun wrapContext(context: Context, attrs: AttributeSet?): Context {
    return applySwitchStyle(context, attrs)
}

/**
 * 테마 리소스를 해석하여 ContextThemeWrapper 생성
 */
private fun resolveThemeContext(context: Context, attrs: AttributeSet?, attrId: Int): Context {
    // Reads the style resource the attribute points to from attrs or the theme, yielding 0 when
    // none is set, and recycles the array before wrapping.
    val arr = context.obtainStyledAttributes(attrs, intArrayOf(attrId), 0, 0)
    val styleResId = arr.getResourceId(0, 0)
    arr.recycle()
    return ContextThemeWrapper(context, styleResId)
}

/**
 * SwitchStyle 적용
 */
private fun applySwitchStyle(context: Context, attrs: AttributeSet?): Context {
    // Wraps twice: first with the switchStyle resource, then with a lookup of attribute id 0
    // against the already-wrapped context.
    return resolveThemeContext(context, attrs, androidx.appcompat.R.attr.switchStyle)
        .let { resolveThemeContext(it, attrs, 0) }
}

/**
 * CellToggle 양방향 바인딩용 getter
 */
@InverseBindingAdapter(attribute = "android:checked")
fun CellToggle.getChecked(): Boolean {
    return isChecked
}

/**
 * CellToggle 양방향 바인딩용 setter (android xml에서 사용되는 android:checked 속성을 오버라이드)
 */
@BindingAdapter("android:checked")
fun CellToggle.setChecked(checked: Boolean) {
    // Returning early means an unchanged value never reaches the isChecked setter.
    if (isChecked == checked) return
    
    isChecked = checked
}
