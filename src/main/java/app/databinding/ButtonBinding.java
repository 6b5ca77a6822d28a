/*
 * Declares a binding for a layout containing a CellButton; it keeps no view fields and no bound
 * variables, passing only the common arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;

public abstract class ButtonBinding extends ViewDataBinding {
  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellButton cellButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
