/*
 * Declares a layout binding with no exposed views and four bindable inputs: a
 * DeveloperModeViewModel2, a nullable Boolean enabled flag and two nullable Strings. Each input is
 * supplied through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2;

public abstract class DeveloperModeBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    protected DeveloperModeViewModel2 mViewModel;
    /**
     * The flag is a boxed Boolean, so it may be null as well as true or false.
     */
    @Bindable
    protected java.lang.Boolean mEnabled;
    @Bindable
    protected java.lang.String mFirstValue;
    @Bindable
    protected java.lang.String mSecondValue;

    /**
     * With no child views to keep, only the root and the local field count reach ViewDataBinding.
     */
    protected DeveloperModeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DeveloperModeViewModel2 viewModel);

    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    public abstract void setFirstValue(@Nullable java.lang.String firstValue);

    public abstract void setSecondValue(@Nullable java.lang.String secondValue);
}
