/*
 * Holds the report dialog's views and binds one nickname string into the first text view. The
 * public constructor maps nine views from the root and passes eight of them to the base binding.
 * setText stores the string, sets dirty bit 0x1 and schedules a rebind. executeBindings later
 * reads and clears the flags under the object lock and writes the text when the text bit or the
 * full-invalidation bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.cell.element.checkbox.CellCheckBox;

/**
 * The broker report dialog (layout member_broker_report_dialog): the reported member's nickname in
 * the first text, a check box, and the confirm (subtitleView) and cancel (titleView) texts the dialog
 * listens to. Bit 0x1 is the text, 0x2 full invalidation.
 */
public class MemberBrokerReportDialogBinding extends CheckBoxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass reads it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nicknameText;

    public MemberBrokerReportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root (0), then the views in the order the base constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MemberBrokerReportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views by position. Slot 3 becomes the check box, and slot 1
        // goes in second; slot 1 is also kept here as nicknameText. A swapped index puts a view in
        // the wrong base field or fails its cast.
        super(bindingComponent, root, 0
            , (CellCheckBox) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, which frees the tag for other
        // uses.
        this.mboundView0.setTag(null);
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        ((View) bindings[2]).setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        ((View) bindings[5]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs: a pending 0x1 is dropped, because 0x2 alone already makes
        // executeBindings rewrite the text.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and the value is ignored.
        if (198 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setText that arrives during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 is the text bit plus full invalidation. After setText alone the flags are 0x1;
        // after invalidateAll they are 0x2. Either gives a nonzero result, so the text is written,
        // and a null mText is passed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, mText);
        }
    }
}
