package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.report.data.model.enumeration.ReportReason;
import com.valravo.sister.R;

/**
 * Binding of dialog_report (ReportDialog): one row a ReportReason, tagged with its reason and
 * selected while it is the chosen one; close and report buttons take the first click listener, the
 * reason rows the second; the checkbox shows detailText (the member to block) and starts as checked.
 */
public class DialogReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.reasonSexual, 2);
        sViewsWithIds.put(R.id.reasonPrivacy, 3);
        sViewsWithIds.put(R.id.reasonRepeat, 4);
        sViewsWithIds.put(R.id.reasonViolence, 5);
        sViewsWithIds.put(R.id.reasonCommercial, 6);
        sViewsWithIds.put(R.id.reasonEtc, 7);
        sViewsWithIds.put(R.id.detailInput, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
        sViewsWithIds.put(R.id.report_btn, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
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
    public final View progressBar;
    @NonNull
    private final TextView[] reasonViews;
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
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.close = (View) bindings[1];
        this.reasonViews = new TextView[] {
            (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
            (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7] };
        this.detailInput = (EditText) bindings[8];
        this.checkbox = (CheckBox) bindings[9];
        this.reportBtn = (TextView) bindings[10];
        this.progressBar = (View) bindings[11];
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
                reasonViews[i].setSelected(reasons[i] == mReportReason);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.checkbox.setChecked(mChecked != null && mChecked);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.checkbox.setText(mDetailText);
            this.checkbox.setVisibility(mDetailText == null ? View.GONE : View.VISIBLE);
        }
    }
}
