/*
 * Binds a CommunityListViewModel to a layout of two divider views and three text labels. The
 * constructor hands the root and the observed-field count to ViewDataBinding and keeps every view
 * it receives as a public final field. The view model is set through the abstract setViewModel,
 * which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.community.viewmodel.CommunityListViewModel;

public abstract class CommunityBinding2 extends ViewDataBinding {

    @Bindable
    protected CommunityListViewModel mViewModel;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

    /**
     * _localFieldCount is the number of observable values the subclass tracks.
     */
    protected CommunityBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider
        , View bottomDivider
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
    public abstract void setViewModel(@Nullable CommunityListViewModel viewModel);

}
