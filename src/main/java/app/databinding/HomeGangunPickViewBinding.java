package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Review;
import com.kotlin.model.TitleValue;

import java.util.ArrayList;

/**
 * The review pick row of the home (layout home_gangun_pick_view), with the values
 * HomeAdapter.bindReviewList sets: the highlighted widget title in nameText, its summary (titleText)
 * in priceText and its summary title (descriptionText) in dateText. Bit 0x1 any variable, 0x2 full
 * invalidation.
 */
public class HomeGangunPickViewBinding extends HomeWidgetBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @Nullable
    private WidgetType mWidgetType;
    @Nullable
    private Long mWidgetId;

    public HomeGangunPickViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root (0), the content layout (1), the four texts (2 to 5) and the menu
        // layout (6).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeGangunPickViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    private void changed() {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String TitleText) { this.titleText = TitleText; changed(); }

    @Override
    public void setDescriptionText(@Nullable String DescriptionText) { this.descriptionText = DescriptionText; changed(); }

    @Override
    public void setTitleValue(@Nullable TitleValue TitleValue) { this.titleValue = TitleValue; changed(); }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) { this.homeViewModel = HomeViewModel; }

    @Override
    public void setTargetId(@Nullable Long TargetId) { this.targetId = TargetId; }

    @Override
    public void setWidgetType(@Nullable WidgetType WidgetType) { this.mWidgetType = WidgetType; }

    @Override
    public void setWidgetId(@Nullable Long WidgetId) { this.mWidgetId = WidgetId; }

    @Override
    public void setCount(@Nullable Integer Count) { this.count = Count; }

    @Override
    public void setReviews(@Nullable ArrayList<Review> Reviews) { this.reviews = Reviews; }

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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, titleValue);
            TextViewBindingAdapter.setText(this.priceText, titleText);
            TextViewBindingAdapter.setText(this.dateText, descriptionText);
        }
    }
}
