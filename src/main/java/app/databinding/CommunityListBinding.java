/*
 * Binds a CommunityWriteViewModel to a screen with a top view, two RecyclerViews, a search
 * EditText and a CellButton, each kept as a public final field. The view model is written through
 * the abstract setViewModel. getViewModel reads back whatever mViewModel last held.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.community.viewmodel.CommunityWriteViewModel;
import com.kotlin.view.Toolbar;

public abstract class CommunityListBinding extends ViewDataBinding {

    @Bindable
    protected CommunityWriteViewModel mViewModel;
    @NonNull
    public final View topView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final CellButton button;

    protected CommunityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View topView
        , RecyclerView listView
        , TextView empty
        , EditText searchInput
        , RecyclerView resultList
        , CellButton button
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.listView = listView;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.button = button;
    }
    /**
     * Returns null until mViewModel has been assigned.
     */
    @Nullable
    public CommunityWriteViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable CommunityWriteViewModel viewModel);

}
