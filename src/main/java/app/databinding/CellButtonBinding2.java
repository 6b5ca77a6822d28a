/*
 * Binds an empty-state layout whose button forwards clicks to a replaceable listener. The
 * constructor locates the views through mapBindings and creates a ClickBinder with id 1 that calls
 * back into onViewClick. executeBindings attaches that ClickBinder to the button only on a full
 * rebind. onViewClick reads the current clickListener at click time, so a later listener change
 * needs no rebind of the button. Dirty bit 0x1 marks a new listener and 0x2 marks a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding2.ClickBinder;
import com.valravo.sister.R;

/**
 * 빈 화면 레이아웃의 버튼 클릭 바인딩 클래스
 */
public class CellButtonBinding2 extends QuestionEmptyViewHolderBinding implements ClickBinder.ClickHandler{

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices 2 and 3 are bindings slots: the private constructor passes slot 3 to the
        // superclass as the text view and slot 2 as the image view.
        viewIdMap.put(R.id.emptyImage, 2);
        viewIdMap.put(R.id.description, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final com.valravo.sister.cell.element.button.CellButton cellButton;
    @Nullable
    private final android.view.View.OnClickListener clickListener15;
    // runtime
    private long dirtyFlags = -1;

    public CellButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root layout, slot 1 the button, and
        // slots 2 and 3 the ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private CellButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (AppCompatImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cellButton = (com.valravo.sister.cell.element.button.CellButton) bindings[1];
        this.cellButton.setTag(null);
        setRootTag(root);
        // listener
        clickListener15 = new ClickBinder(this, 1);
        // Called last, so the ClickBinder field already exists when the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the -1 start value, leaving only the
            // full-rebind bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1. The new listener still takes effect because
            // onViewClick reads the field on each click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind reattaches the ClickBinder, which never changes after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            // click 바인딩
            this.cellButton.setOnClickListener(this.clickListener15);
        }
    }

    @Override
    public final void onViewClick(int viewId, android.view.View view) {
        // click 콜백
        final android.view.View.OnClickListener callback = clickListener;
        // With no listener set, the click is dropped.
        if ((callback != null)) {
            callback.onClick(view);
        }
    }
}
