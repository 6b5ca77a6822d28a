/*
 * Binds an EventStat to a title and an HTML description. setViewModel stores it, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the title and the result of buildDescription and
 * writes both views, passing nulls when no EventStat is set. titleView comes from the superclass,
 * while the root and descriptionView are kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.base.binding.TextHighlightBindings;
import model.event.EventStat;

public class SimpleTextBinding extends SingleTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; mapBindings finds all three, the root and two text views,
        // through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descriptionView;
    /**
     * Bit 0x1 marks a new EventStat and 0x2 a full invalidation, and both fall under mask 0x3;
     * starting at -1 keeps the binding pending until the first pass.
     */
    private long dirtyFlags = -1;
    public SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a setViewModel call during this pass leaves
            // its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventStat viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelBuildDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // buildDescription is called again on every pass that has either bit set, since
                // its result is not stored here.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.buildDescription()
                    viewModelBuildDescription = viewModel.buildDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes through bindHtml, while the title is set as plain text.
            TextHighlightBindings.bindHtml(this.descriptionView, viewModelBuildDescription);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 191 is the id that setViewModel sends to notifyPropertyChanged; any other id is refused
        // with false.
        if (191 == variableId) {
            setViewModel((EventStat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EventStat ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
