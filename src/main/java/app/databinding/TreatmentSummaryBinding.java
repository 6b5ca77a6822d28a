/*
 * Binds an operation summary block. The summary's content and title fill two text views. Its video
 * list, a count and a two-integer change callback are handed together to
 * TreatmentVideoBindings.setTreatmentVideos for the RecyclerView. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock and requests a rebind, and executeBindings
 * copies and clears the bits. Bit 0x1 is the summary, 0x2 the count, 0x4 the callback and 0x8 a
 * full refresh.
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
import androidx.recyclerview.widget.RecyclerView;

import app.search.binding.TreatmentVideoBindings;
import com.valravo.sister.R;
import com.kotlin.model.search.OperationSummary;
import com.kotlin.model.search.TreatmentSummaryVideo;

import java.util.List;

public class TreatmentSummaryBinding extends OperationSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The summary layout is found by id at slot 4 and is only handed to the parent; it has no
        // bound value.
        sViewsWithIds.put(R.id.summaryLayout, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public TreatmentSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 the text views, 3 the RecyclerView and 4 the summary
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TreatmentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks 0xf and 0x9, so the list and both text views are
                // refreshed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 220 routes to the summary, 152 to the count and 225 to the callback; any other id
        // returns false.
        if (220 == variableId) {
            setOperationSummary((com.kotlin.model.search.OperationSummary) variable);
        }
        else if (152 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (225 == variableId) {
            setCountChangeListener((kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setOperationSummary(@Nullable com.kotlin.model.search.OperationSummary OperationSummary) {
        this.mOperationSummary = OperationSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setCountChangeListener(@Nullable kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit> CountChangeListener) {
        this.mCountChangeListener = CountChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        java.lang.Integer count = mCount;
        java.lang.String operationSummaryContent = null;
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;
        java.lang.String operationSummaryTitle = null;
        kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit> countChangeListener = mCountChangeListener;
        List<TreatmentSummaryVideo> operationSummaryVideoList = null;
        OperationSummary operationSummary = mOperationSummary;

        // Any of the four bits reaches this block. Title and content are read only when the
        // summary changed or on a full refresh (0x9), so a count or callback change leaves the
        // text views alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(operationSummary != null) {
                    // read operationSummary.title
                    operationSummaryTitle = operationSummary.getTitle();
                    // read operationSummary.content
                    operationSummaryContent = operationSummary.getContent();
                }
            }
            // The video list is read on every pass, including a count-only change, because
            // setTreatmentVideos takes the list, count and callback together. A null summary gives
            // a null list.
            if (operationSummary != null) {
                // read operationSummary.videoList
                operationSummaryVideoList = operationSummary.getVideoList();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(count)
            androidxDatabindingViewDataBindingSafeUnboxCount = ViewDataBinding.safeUnbox(count);
        }

        // Example: setCount(null) sets bit 0x2. The count unboxes to 0, and the adapter is called
        // with 0 plus the current list and callback, while the text views are not touched.
        if ((dirtyFlags & 0xfL) != 0) {
            TreatmentVideoBindings.setTreatmentVideos(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxCount, operationSummaryVideoList, countChangeListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // textFirst receives the content and textSecond the title; a null summary sets both to
            // null.
            TextViewBindingAdapter.setText(this.textFirst, operationSummaryContent);
            TextViewBindingAdapter.setText(this.textSecond, operationSummaryTitle);
        }
    }
}
