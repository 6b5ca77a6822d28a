/*
 * Abstract binding for one sort option row made of a check box and a label. The bindable values
 * come in two styles. Plain values are mChecked and the click listeners, and LiveData values are
 * mSortType and mCheckedState. Each has an abstract setter for a subclass.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SortCheckBoxBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This listener is typed to SortTypeTotalSearch, so the compiler checks what it receives.
     */
    @Bindable
    protected com.kotlin.category.ui.ItemClickListener<com.kotlin.enumeration.SortTypeTotalSearch> mSortItemClickListener;
    /**
     * This LiveData carries the current sort type instead of a fixed value.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch> mSortType;
    /**
     * The plain Boolean and the LiveData mCheckedState below are separate fields, and setting one
     * leaves the other unchanged.
     */
    @Bindable
    protected Boolean mChecked;
    /**
     * This is a raw ItemClickListener type, so any element type passes the compiler and its
     * arguments go unchecked.
     */
    @Bindable
    protected com.kotlin.category.ui.ItemClickListener mItemClickListener;
    @Bindable
    protected androidx.lifecycle.LiveData<Boolean> mCheckedState;
    // views
    @NonNull
    public final com.valravo.sister.cell.element.checkbox.CellCheckBox checkBox;
    @NonNull
    public final android.widget.TextView label;

    /**
     * The check box comes first and the label second; the two types differ, so a swapped call
     * fails to compile.
     */
    protected SortCheckBoxBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.valravo.sister.cell.element.checkbox.CellCheckBox checkBox
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.label = label;
    }

    public abstract void setChecked(@Nullable Boolean checked);
    public abstract void setSortType(@Nullable androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch> sortType);
    public abstract void setCheckedState(@Nullable androidx.lifecycle.LiveData<Boolean> checkedState);
    /**
     * Because the parameter is raw, a listener built for any item type compiles here.
     */
    public abstract void setItemClickListener(@Nullable com.kotlin.category.ui.ItemClickListener itemClickListener);
    public abstract void setSortItemClickListener(@Nullable com.kotlin.category.ui.ItemClickListener<com.kotlin.enumeration.SortTypeTotalSearch> sortItemClickListener);
}
