/*
 * Keeps a typed reference to the single button of a see-more row, for subclasses that bind the
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;

/**
 * A "see more" row: one button.
 */
public abstract class SeeMoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CellButton seeMoreBtn;

    /**
     * Subclasses pass in the button found in the layout. It is stored once and never replaced.
     */
    protected SeeMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CellButton seeMoreBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeMoreBtn = seeMoreBtn;
    }
}
