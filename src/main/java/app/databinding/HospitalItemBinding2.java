/*
 * Abstract data-binding base for one hospital row. It holds the name, address and image views and
 * the container as public final fields. Three abstract setters supply the bindable hospital, an
 * EventStat view model and a callback, which the subclass stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.hospital.HospitalInterface;
import com.makeramen.roundedimageview.RoundedImageView;

import model.event.EventStat;
import callback.Callback;

public abstract class HospitalItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView nameView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final RoundedImageView imageView;

    @Bindable
    protected HospitalInterface hospital;

    @Bindable
    protected EventStat viewModel;

    /**
     * Its type parameter is HospitalInterface, the same type as the hospital field above.
     */
    @Bindable
    protected Callback<HospitalInterface> listener;

    protected HospitalItemBinding2(Object bindingComponent, View root_, int localFieldCount
        , TextView nameView
        , ConstraintLayout container
        , TextView addressView
        , RoundedImageView imageView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.nameView = nameView;
        this.container = container;
        this.addressView = addressView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable EventStat viewModel);

    public abstract void setHospital(@Nullable HospitalInterface hospital);

    public abstract void setListener(@Nullable Callback<HospitalInterface> listener);

}
