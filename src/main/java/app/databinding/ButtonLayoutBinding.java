/*
 * Abstract ViewDataBinding base whose constructor receives a CellButton and forwards the binding
 * component, root view and local field count to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellButton button) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
