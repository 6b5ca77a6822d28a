/*
 * Declares a layout binding with one bound variable, an ActionHandler, and no view fields; a
 * concrete subclass implements setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.ui.callbacks.ActionHandler;

public abstract class SimpleItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected ActionHandler item;

    protected SimpleItemBinding(final Object _bindingComponent, final View _root,
                                final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ActionHandler item);
}
