package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.valravo.sister.cell.element.button.CellButton;

/**
 * The clean-clinic event group row of the home (layout home_event_group_view_clean_clinic), with the
 * values HomeAdapter.bindCleanClinicGroup sets: the widget title (label) in nameText, its summary
 * (subtitle) in timeText, its badge (actionText) in countText, the button label (title) on the
 * button, whose tap opens the group through HomeViewModel.openEventGroup (group = updatedAt, type =
 * iconUrl, note = description). Bit 0x1 any variable, 0x2 full invalidation.
 */
public class HomeEventGroupViewCleanClinicBinding extends HomeWidgetBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private WidgetType mWidgetType;
    @Nullable
    private String mIconUrl;
    @Nullable
    private Boolean mVisible;
    @Nullable
    private Long mUpdatedAt;

    public HomeEventGroupViewCleanClinicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root (0), the card (1), the icon layout (2), the three texts (3, 5, 6)
        // and the button (4).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeEventGroupViewCleanClinicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ConstraintLayout) bindings[2],
                (TextView) bindings[3], (CellButton) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.actionButton.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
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
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else if (201 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void changed() {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) { this.mViewModel = ViewModel; changed(); }

    @Override
    public void setPosition(@Nullable Integer Position) { this.mPosition = Position; changed(); }

    @Override
    public void setWidgetId(@Nullable Long WidgetId) { this.mWidgetId = WidgetId; changed(); }

    @Override
    public void setWidgetType(@Nullable WidgetType WidgetType) { this.mWidgetType = WidgetType; changed(); }

    @Override
    public void setName(@Nullable String Name) { this.mName = Name; changed(); }

    @Override
    public void setActionText(@Nullable String ActionText) { this.mActionText = ActionText; changed(); }

    @Override
    public void setTag(@Nullable String Tag) { this.mTag = Tag; changed(); }

    @Override
    public void setTitle(@Nullable String Title) { this.mTitle = Title; changed(); }

    @Override
    public void setSubtitle(@Nullable String Subtitle) { this.mSubtitle = Subtitle; changed(); }

    @Override
    public void setLabel(@Nullable String Label) { this.mLabel = Label; changed(); }

    @Override
    public void setDescription(@Nullable String Description) { this.mDescription = Description; changed(); }

    @Override
    public void setLinkUrl(@Nullable String LinkUrl) { this.mLinkUrl = LinkUrl; changed(); }

    @Override
    public void setIconUrl(@Nullable String IconUrl) { this.mIconUrl = IconUrl; changed(); }

    @Override
    public void setVisible(@Nullable Boolean Visible) { this.mVisible = Visible; changed(); }

    @Override
    public void setCreatedAt(@Nullable Long CreatedAt) { this.mCreatedAt = CreatedAt; changed(); }

    @Override
    public void setUpdatedAt(@Nullable Long UpdatedAt) { this.mUpdatedAt = UpdatedAt; changed(); }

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
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        TextViewBindingAdapter.setText(this.nameText, mLabel);
        TextViewBindingAdapter.setText(this.timeText, mSubtitle);
        TextViewBindingAdapter.setText(this.countText, mActionText);
        TextViewBindingAdapter.setText(this.actionButton, mTitle);
        HomeViewModel viewModel = mViewModel;
        String title = mLabel;
        // Like the other event group rows, the tap does nothing without a view model and a title.
        this.actionButton.setOnClickListener(viewModel == null || title == null ? null : v ->
                viewModel.openEventGroup(ViewDataBinding.safeUnbox(mWidgetId), title, mTag,
                        ViewDataBinding.safeUnbox(mUpdatedAt), ViewDataBinding.safeUnbox(mPosition),
                        mIconUrl, mDescription));
    }
}
