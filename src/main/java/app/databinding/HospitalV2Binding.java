/*
 * Exposes the layout's icon ImageView as a public field and declares setViewModel for a
 * HospitalViewModel. That view model has no field in this class, so storing it and rebinding are
 * left to the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;

public abstract class HospitalV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    protected HospitalV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setViewModel(@Nullable HospitalViewModel viewModel);

}
