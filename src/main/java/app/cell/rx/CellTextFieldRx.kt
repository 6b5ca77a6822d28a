/*
 * Exposes text changes of the component's ViewIds.mainInput field; the InitialValueObservable
 * emits the current text on subscribe, then each change.
 */
package app.cell.rx

import com.valravo.sister.cell.component.textbox.CellTextFieldComponent
import com.valravo.sister.cell.element.textbox.CellTextField
import com.jakewharton.rxbinding3.InitialValueObservable
import app.resources2.ViewIds
import com.jakewharton.rxbinding3.widget.textChanges

fun CellTextFieldComponent.mainInputTextChanges(): InitialValueObservable<CharSequence> {
    val input = findViewById<CellTextField>(ViewIds.mainInput)
    return input.textChanges()
}
