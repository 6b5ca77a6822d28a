/*
 * Declares the views and the two bound variables of a purchase input form: a point model from the
 * purchase state and the purchase detail view model. The setters are abstract and left to a
 * concrete subclass, and the constructor only records the edit text, hint text and submit button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;

import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel;
import purchase.state.PurchaseState;

public abstract class PurchaseInputBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected PurchaseState.PointModel mInputModel;
    @Bindable
    protected PurchaseDetailViewModel mViewModel;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Button submitButton;

    protected PurchaseInputBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                   final AppCompatEditText inputEdit, final TextView hintText,
                                   final Button submitButton, final TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.hintText = hintText;
        this.submitButton = submitButton;
    }

    /**
     * Declared without a body; which views react to the point model depends on the subclass.
     */
    public abstract void setInputModel(@Nullable PurchaseState.PointModel inputModel);

    public abstract void setViewModel(@Nullable PurchaseDetailViewModel viewModel);
}
