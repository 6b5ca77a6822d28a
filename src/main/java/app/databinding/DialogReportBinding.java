package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.report.data.model.enumeration.ReportReason;
import com.valravo.sister.R;

/**
 * Binding of dialog_report (ReportDialog): one checkbox a ReportReason, tagged with its reason and
 * checked while it is the chosen one; close and report buttons take the first click listener, the
 * reason rows the second; the block checkbox starts as checked and shows with detailText (the
 * member to block).
 */
public class DialogReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_text, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    // views
    @NonNull
    public final View close;
    @NonNull
    public final EditText detailInput;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView reportBtn;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final View progressBar;
    @NonNull
    private final CompoundButton[] reasonViews;
    // variables
    @Nullable
    private View.OnClickListener mFirstClickListener;
    @Nullable
    private View.OnClickListener mSecondClickListener;
    @Nullable
    private Boolean mChecked;
    @Nullable
    private String mDetailText;
    @Nullable
    private ReportReason mReportReason;
    // dirty flags: 0x1 first listener, 0x2 second listener, 0x4 checked, 0x8 detail text,
    // 0x10 reason, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public DialogReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.close = (View) bindings[1];
        this.checkbox = (CheckBox) bindings[3];
        this.reasonViews = new CompoundButton[] {
            (CompoundButton) bindings[2], (CompoundButton) bindings[4], (CompoundButton) bindings[5],
            (CompoundButton) bindings[6], (CompoundButton) bindings[7], (CompoundButton) bindings[8] };
        this.reportBtn = (TextView) bindings[9];
        this.detailText = (TextView) bindings[10];
        this.detailInput = (EditText) bindings[11];
        this.progressBar = (View) bindings[12];
        this.close.setTag(null);
        this.checkbox.setTag(null);
        this.reportBtn.setTag(null);
        this.detailText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        return false;
    }

    public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        markDirty(0x1L);
    }
    @Nullable
    public View.OnClickListener getFirstClickListener() {
        return mFirstClickListener;
    }
    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        markDirty(0x2L);
    }
    @Nullable
    public View.OnClickListener getSecondClickListener() {
        return mSecondClickListener;
    }
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        markDirty(0x4L);
    }
    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }
    public void setDetailText(@Nullable String DetailText) {
        this.mDetailText = DetailText;
        markDirty(0x8L);
    }
    @Nullable
    public String getDetailText() {
        return mDetailText;
    }
    public void setReportReason(@Nullable ReportReason ReportReason) {
        this.mReportReason = ReportReason;
        markDirty(0x10L);
    }
    @Nullable
    public ReportReason getReportReason() {
        return mReportReason;
    }

    private void markDirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportReason[] reasons = ReportReason.values();
        if ((dirtyFlags & 0x21L) != 0) {
            this.close.setOnClickListener(mFirstClickListener);
            this.reportBtn.setOnClickListener(mFirstClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            for (int i = 0; i < reasonViews.length; i++) {
                reasonViews[i].setTag(reasons[i]);
                reasonViews[i].setOnClickListener(mSecondClickListener);
                reasonViews[i].setChecked(reasons[i] == mReportReason);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.checkbox.setChecked(mChecked != null && mChecked);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, mDetailText);
            this.checkbox.setVisibility(mDetailText == null ? View.GONE : View.VISIBLE);
        }
    }
}
