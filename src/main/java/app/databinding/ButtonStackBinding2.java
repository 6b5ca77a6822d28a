/*
 * Abstract data-binding base for a layout with a button stack, a frame and a toolbar; its
 * constructor hands the component, root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.component.button.CellButtonStack;
import com.kotlin.view.Toolbar;

public abstract class ButtonStackBinding2 extends ViewDataBinding {
    protected ButtonStackBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CellButtonStack buttons, FrameLayout buttonFrame, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
