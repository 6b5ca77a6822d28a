package app.cell.rx

import com.valravo.sister.cell.component.textbox.CellTextFieldComponent
import com.valravo.sister.cell.element.textbox.CellTextField
import app.observable.BehaviorObservable
import app.resources2.ViewIds
import textview.textChanges

/**
 * The field is found by ViewIds.mainInput when this is called. The stream follows only that view
 * instance.
 */
fun CellTextFieldComponent.mainInputTextChanges(): BehaviorObservable<CharSequence> {
    val input = findViewById<CellTextField>(ViewIds.mainInput)
    return input.textChanges()
}
