/*
 * Declares a binding that exposes a LottieAnimationView, a container ConstraintLayout, an amount
 * TextView, a CellButton and a notice TextView. It carries one bindable PaymentHostViewModel,
 * stored in viewModel. Alongside the abstract setter it offers getViewModel, which returns that
 * field and is null until a value is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.payment.normal.viewmodel.PaymentHostViewModel;

public abstract class PaymentNormalBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final com.valravo.sister.cell.element.button.CellButton payButton;
    @NonNull
    public final android.widget.TextView noticeText;

    // variables
    @Bindable
    protected PaymentHostViewModel viewModel;

    /**
     * amountText and noticeText are both TextViews among several TextView parameters, so the
     * arguments must follow the declared order or the wrong view lands in a field.
     */
    protected PaymentNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView, ConstraintLayout container, TextView headerView
        , LinearLayout buttonLayout, TextView amountText, CellButton payButton, TextView footerText
        , TextView noticeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.container = container;
        this.amountText = amountText;
        this.payButton = payButton;
        this.noticeText = noticeText;
    }

    public abstract void setViewModel(@Nullable PaymentHostViewModel viewModel);

    /**
     * Reads the protected field directly, so it reflects the subclass setter only if that setter
     * assigns viewModel.
     */
    @Nullable
    public PaymentHostViewModel getViewModel() {
        return viewModel;
    }
}
