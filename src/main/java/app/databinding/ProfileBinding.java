/*
 * Declares a binding that exposes a save Button, a divider View and a RecyclerView item list. It
 * carries a ProfileSettingViewModel and a NationalitySelectionModel listener, both set through
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.profile.viewmodel.ProfileSettingViewModel;
import ui.profile.NationalitySelectionModel;

public abstract class ProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    // variables
    @Bindable
    protected ProfileSettingViewModel viewModel;
    /**
     * The listener is typed as NationalitySelectionModel, and setListener accepts null.
     */
    @Bindable
    protected NationalitySelectionModel listener;

    /**
     * The views must be passed in the declared parameter order; saveButton, dividerView and
     * itemList are stored as final fields for direct access.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton, Button saveButton, View dividerView, RecyclerView itemList
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.dividerView = dividerView;
        this.itemList = itemList;
    }

    public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

    public abstract void setListener(@Nullable NationalitySelectionModel listener);
}
