/*
 * Abstract data-binding base for a question detail screen with title text, a recycler list, a
 * swipe-refresh container and a toolbar. It also has a bindable view model and menu-item listener,
 * set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel;

public abstract class TreatmentProductBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshCustom refresh;
    /**
     * This is fully qualified because the imported Toolbar name refers to the AppCompat class,
     * which is used below for the menu listener type.
     */
    @NonNull
    public final com.kotlin.view.Toolbar toolbar;

    @Bindable
    protected QuestionDetailViewModel treatmentViewModel;

    /**
     * The listener type comes from the AppCompat Toolbar import, not from the toolbar view's own
     * class.
     */
    @Bindable
    protected Toolbar.OnMenuItemClickListener menuListener;

    protected TreatmentProductBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, RecyclerView list, SwipeRefreshCustom refresh,
        com.kotlin.view.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.list = list;
        this.refresh = refresh;
        this.toolbar = toolbar;
    }

    public abstract void setTreatmentViewModel(@Nullable QuestionDetailViewModel treatmentViewModel);

    public abstract void setMenuListener(
        @Nullable Toolbar.OnMenuItemClickListener menuListener);
}
