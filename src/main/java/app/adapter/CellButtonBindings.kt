/*
 * Lets layouts set a CellButton's enabled state and style type through data-binding attributes by
 * forwarding to setButtonEnabled and styleType.
 */
package app.adapter

import androidx.databinding.BindingAdapter
import com.valravo.sister.cell.element.button.CellButton

@BindingAdapter("app:cellButtonEnabled")
fun CellButton.setCellButtonEnabled(enabled: Boolean)
{
    this.setButtonEnabled(enabled)
}

@BindingAdapter("app:cellButtonStyle")
fun CellButton.setCellButtonStyle(style: CellButton.ButtonStyle)
{
    this.styleType = style
}
