/*
 * Binds a search tab title from two strings. The primary title is put into a count format string
 * and passed, with a highlight color, to a highlight binder; its view is hidden when the title is
 * empty. The secondary title is set as plain text. setPrimaryTitle marks bit 0x1,
 * setSecondaryTitle 0x2 and invalidateAll 0x4, so each setter refreshes only its own view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public class SearchTitleBinding extends SearchTabTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Three slots, all found by tag: the root at 0, secondaryText at 1 and primaryText at 2.
     */
    public SearchTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are passed in the superclass parameter order, so slot 2 comes before slot 1.
     */
    private SearchTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.primaryText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 matches both the 0x5 and the 0x6 masks, so both title views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids of the primary and secondary titles
        if (52 == variableId) {
            setPrimaryTitle((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setSecondaryTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, with flags at 0x1 after the first bind, 0x1 & 0x5 is nonzero and the primary
     * view updates, while 0x1 & 0x6 is zero and the secondary text stays as it is.
     */
    @Override
    public void setPrimaryTitle(@Nullable java.lang.String PrimaryTitle) {
        this.mPrimaryTitle = PrimaryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches only the 0x6 mask, so only the secondary text is rebound.
     */
    @Override
    public void setSecondaryTitle(@Nullable java.lang.String SecondaryTitle) {
        this.mSecondaryTitle = SecondaryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a title set during this pass is
     * picked up on the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // primaryTitle
        java.lang.String primaryTitle = mPrimaryTitle;
        // secondaryTitle
        java.lang.String secondaryTitle = mSecondaryTitle;
        // String.format(search_all_tab_title_count_format, primaryTitle)
        java.lang.String contextGetStringRStringSearchAllTabTitleCountFormatPrimaryTitle = null;
        // TextUtils.isEmpty(primaryTitle) ? View.GONE : View.VISIBLE
        int textUtilsIsEmptyPrimaryTitleViewGONEViewVISIBLE = 0;
        // TextUtils.isEmpty(primaryTitle)
        boolean textUtilsIsEmptyPrimaryTitle = false;

        // The format string comes from primaryText's resources, so it follows that view's
        // configuration. A null or empty title gives View.GONE, though the formatted text is still
        // built and bound.
        if ((dirtyFlags & 0x5L) != 0) {
                // read the count format from the resources of primaryText
                contextGetStringRStringSearchAllTabTitleCountFormatPrimaryTitle = java.lang.String.format(primaryText.getResources().getString(R.string.search_all_tab_title_count_format), primaryTitle);

                // read TextUtils.isEmpty(primaryTitle)
                textUtilsIsEmptyPrimaryTitle = TextUtils.isEmpty(primaryTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(textUtilsIsEmptyPrimaryTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(primaryTitle) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyPrimaryTitleViewGONEViewVISIBLE = TextUtils.isEmpty(primaryTitle) ? View.GONE : View.VISIBLE;
        }
        // The visibility and highlight are applied together, so a hidden title view still receives
        // its text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.primaryText.setVisibility(textUtilsIsEmptyPrimaryTitleViewGONEViewVISIBLE);
            com.kotlin.base.binding.TextHighlightBindings.bindHighlightText(this.primaryText, contextGetStringRStringSearchAllTabTitleCountFormatPrimaryTitle, primaryTitle, androidx.databinding.ViewDataBinding.getColorFromResource(primaryText,R.color.confident_orange));
        }
        // A secondary title change or a full rebind updates the text; a primary-only change skips
        // it.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
