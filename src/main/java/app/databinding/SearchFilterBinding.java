/*
 * Binds a TreatmentGroupItem, held under the name mViewModel, to a layout with an icon ImageView
 * and a label TextView, both kept as public final fields. The item reaches the binding through the
 * abstract setViewModel, which a subclass implements and which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.searchfilter.viewmodel.TreatmentGroupItem;

public abstract class SearchFilterBinding extends ViewDataBinding {

    @Bindable
    protected TreatmentGroupItem mViewModel;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final TextView labelView;

    protected SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
    public abstract void setViewModel(@Nullable TreatmentGroupItem viewModel);

}
