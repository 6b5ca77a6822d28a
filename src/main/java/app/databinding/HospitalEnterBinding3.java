/*
 * Abstract binding for a hospital detail screen. It exposes the hospital image, the container
 * layout and an operation list, and takes a HospitalDetailViewModel through setViewModel.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HospitalEnterBinding3 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.ImageView hospitalImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView operationList;

    /**
     * Views are assigned by position after the three arguments that go to ViewDataBinding.
     */
    protected HospitalEnterBinding3(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView hospitalImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView hospitalMapText
        , androidx.recyclerview.widget.RecyclerView operationList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hospitalImage = hospitalImage;
        this.container = container;
        this.operationList = operationList;
    }

    /**
     * mViewModel is null until this is called, and null may be passed again to clear it.
     */
    public abstract void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel viewModel);
}
