/*
 * Exposes clicks on the stack's button with id ViewIds.firstBtn as an RxBinding Observable
 * emitting Unit per click.
 */
package app.cell.rx

import com.jakewharton.rxbinding3.view.clicks
import com.valravo.sister.cell.component.button.CellButtonStack
import com.valravo.sister.cell.element.button.CellButton
import io.reactivex.Observable
import app.resources2.ViewIds

fun CellButtonStack.firstButtonClicks(): Observable<Unit> {
    val cellButton: CellButton = findViewById<CellButton>(ViewIds.firstBtn)
    return cellButton.clicks()
}
