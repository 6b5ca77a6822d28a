/*
 * Binds a banner card. Most setters store their value in an inherited or local field, raise one
 * dirty bit and request a rebind; a few accept a value and drop it. executeBindings writes five
 * stored values to three text views, the action button's text and the background image, and hides
 * the time text when its value is null or empty. Clicks reach onViewClick, which passes seven
 * stored values to the view model's openEventGroup. Dirty bits are shared under the object's lock
 * between setters and binding passes, while onViewClick reads the fields directly, so it sees the
 * latest values even before a rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.view.RatioImageView;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;

import java.util.ArrayList;

import app.binding2.ClickBinder;

public class CardBannerBinding extends HomeWidgetBinding3  implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 of the eight-slot bindings array are found by id, and both go only to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImgCardView, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
    }
    /**
     * Bits 0x4, 0x10, 0x80, 0x100 and 0x1000 drive view updates in executeBindings; 0x8, 0x20,
     * 0x40, 0x400, 0x800, 0x2000 and 0x4000 only record a change to values read at click time;
     * 0x20000 is a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.valravo.sister.view.RatioImageView backgroundImage;
    // click listener of the action button (source 2) and of the root layout (source 1)
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // variables the superclass has no field for
    @Nullable
    private String mIconUrl;
    @Nullable
    private Long mUpdatedAt;

    @Override
    public void setIconUrl(@Nullable String iconUrl) {
        // Stored in the inherited mTag field, which onViewClick passes as the tag argument of
        // openEventGroup.
        super.mTag = iconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(18);

        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean visible) {
        // not used
    }
    @Override
    public void setUpdatedAt(@Nullable Long updatedAt) {
        // No view reads mUpdatedAt; it is used only by onViewClick.
        this.mUpdatedAt = updatedAt;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(74);

        super.requestRebind();
    }
    @Override
    public void setCreatedAt(@Nullable Long createdAt) {
        // not used
    }
    @Override
    public void setWidgetId(@Nullable Long widgetId) {
        // Read only by onViewClick, as the widget id argument.
        super.mWidgetId = widgetId;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(94);

        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable String tag) {
        // Stored in mDescription, which onViewClick passes as the description argument.
        super.mDescription = tag;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(108);

        super.requestRebind();
    }
    @Override
    public void setWidgetType(@Nullable WidgetType widgetType) {
        // not used
    }
    public void setEvents(@Nullable ArrayList<Event> events) {
        // not used
    }
    @Override
    public void setLinkUrl(@Nullable String linkUrl) {
        // Stored in mSubtitle, which executeBindings writes into nameText under bit 0x4.
        super.mSubtitle = linkUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);

        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        // Read only at click time, as the position argument.
        super.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(147);

        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String description) {
        // Stored in the local mIconUrl field, which onViewClick passes as the icon URL argument.
        this.mIconUrl = description;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);

        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        // Stored in mActionText, which becomes the action button's text under bit 0x80.
        super.mActionText = title;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);

        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Stored in mLabel, which drives both the text and the visibility of timeText under bit
        // 0x10.
        super.mLabel = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(194);

        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String name) {
        // Stored in mLinkUrl, the URL that loadImage uses for backgroundImage under bit 0x100.
        super.mLinkUrl = name;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);

        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String label) {
        // Stored in mTitle, which is shown in countText under bit 0x1000 and also passed as the
        // title argument of openEventGroup.
        super.mTitle = label;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(201);

        super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable String actionText) {
        // not used
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // The view model is read only by onViewClick, so setting it schedules a pass in which no
        // mask matches and no view changes.
        super.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);

        super.requestRebind();
    }

    public CardBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns an eight-slot view array, with slots 6 and 7 coming from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[2]
            , (CellButton) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (RatioImageView) bindings[1];
        this.backgroundImage.setTag(null);
        // nameText, actionButton, timeText and countText are superclass fields filled by the super
        // call above, and their tags are cleared here along with those of the local views.
        this.nameText.setTag(null);
        this.actionButton.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Each listener is built with this binding and the source id that onViewClick switches on;
        // both exist before invalidateAll, so the first full pass can attach them.
        mCallback2 = new ClickBinder(this, 2);
        mCallback1 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20000 is in every mask, so all views rebind, and it is the only bit that attaches
            // the click listeners.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, even one for a value used only at click time, such as the
            // view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 75, 233, 9, 232 and 85 reach setters that store nothing, yet still return true; only
        // ids not listed here return false.
        boolean variableSet = true;
        if (75 == variableId) {
            setEvents((ArrayList<Event>) variable);
        }
        else if (233 == variableId) {
            setWidgetType((WidgetType) variable);
        }
        else if (120 == variableId) {
            setLinkUrl((String) variable);
        }
        else if (227 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else if (194 == variableId) {
            setSubtitle((String) variable);
        }
        else if (147 == variableId) {
            setPosition((Integer) variable);
        }
        else if (157 == variableId) {
            setDescription((String) variable);
        }
        else if (2 == variableId) {
            setTitle((String) variable);
        }
        else if (17 == variableId) {
            setName((String) variable);
        }
        else if (9 == variableId) {
            setActionText((String) variable);
        }
        else if (108 == variableId) {
            setTag((String) variable);
        }
        else if (18 == variableId) {
            setIconUrl((String) variable);
        }
        else if (201 == variableId) {
            setLabel((String) variable);
        }
        else if (94 == variableId) {
            setWidgetId((Long) variable);
        }
        else if (74 == variableId) {
            setUpdatedAt((Long) variable);
        }
        else if (232 == variableId) {
            setCreatedAt((Long) variable);
        }
        else if (85 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit raised during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String label = this.mLabel;
        java.lang.String actionText = this.mActionText;
        java.lang.String linkUrl = this.mLinkUrl;
        java.lang.String title = this.mTitle;
        boolean labelJavaLangStringNull = false;
        boolean labelLengthInt0 = false;
        boolean labelJavaLangStringNullLabelLengthInt0 = false;
        int labelVisibility = 0;

        // Bits 0x200000 and 0x100000 are set on the local copy only, to record whether label was
        // null, and the length test below runs only when 0x100000 says it was not.
        if ((dirtyFlags & 0x20010L) != 0) {
                // read label == null
                labelJavaLangStringNull = ((label) == (null));
                if(labelJavaLangStringNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
        }
        // read label.length() == 0
        labelLengthInt0 = ((dirtyFlags & 0x100000L) != 0) && ((label != null ? label.length() : 0) == (0));

        // Worked cases: a null label sets 0x200000 and is hidden; an empty string sets 0x100000,
        // has length 0 and is also hidden; a label such as "3h" is non-null with length 2, so
        // timeText is shown.
        if ((dirtyFlags & 0x20010L) != 0) {
                // read label == null || label.length() == 0
                labelJavaLangStringNullLabelLengthInt0 = ((labelJavaLangStringNull) ? (true) : (labelLengthInt0));
                if(labelJavaLangStringNullLabelLengthInt0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // the label is hidden when it is null or empty
                labelVisibility = ((labelJavaLangStringNullLabelLengthInt0) ? (View.GONE) : (View.VISIBLE));
        }

        // Only a full invalidation attaches the listeners; the callbacks are final, so later
        // variable changes never need them attached again.
        if ((dirtyFlags & 0x20000L) != 0) {
                com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.rootLayout, mCallback1);
                com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.actionButton, mCallback2);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
                com.kotlin.base.binding.ImageViewBindings.loadImage(this.backgroundImage, linkUrl);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subtitle);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        // Text and visibility are applied in the same step, so the visibility always matches the
        // label set in that pass.
        if ((dirtyFlags & 0x20010L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, label);
                this.timeText.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, title);
        }
    }

    /**
     * Source ids 1 and 2 run the same call with field values read at click time rather than at the
     * last bind; a null view model or any other source id does nothing.
     */
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.home.viewmodel.HomeViewModel viewModel = null;
        // widgetId
        java.lang.Long widgetId = null;
        // iconUrl
        java.lang.String iconUrl = null;
        // tag
        java.lang.String tag = null;
        // viewModel != null
        boolean viewModelNonNull = false;
        // position
        java.lang.Integer position = null;
        // description
        java.lang.String description = null;
        // title
        java.lang.String title = null;
        // updatedAt
        java.lang.Long updatedAt = null;

        switch(sourceId) {
            case 1: {
                // viewModel.openEventGroup(widgetId, title, description, updatedAt, position, tag, iconUrl)

                tag = this.mTag;
                // The arguments follow the field names, not the setter names: title holds the
                // setLabel value, description the setTag value, tag the setIconUrl value and
                // iconUrl the setDescription value.
                viewModel = this.mViewModel;
                position = this.mPosition;
                iconUrl = this.mIconUrl;
                title = this.mTitle;
                description = this.mDescription;
                widgetId = this.mWidgetId;
                updatedAt = this.mUpdatedAt;
                // viewModel != null
                viewModelNonNull = ((viewModel) != (null));
                if (viewModelNonNull) {
                    viewModel.openEventGroup(widgetId, title, description, updatedAt, position, tag, iconUrl);
                }
                break;
            }
            case 2: {
                // viewModel.openEventGroup(widgetId, title, description, updatedAt, position, tag, iconUrl)

                tag = this.mTag;
                viewModel = this.mViewModel;
                position = this.mPosition;
                iconUrl = this.mIconUrl;
                title = this.mTitle;
                description = this.mDescription;
                widgetId = this.mWidgetId;
                updatedAt = this.mUpdatedAt;
                // viewModel != null
                viewModelNonNull = ((viewModel) != (null));
                if (viewModelNonNull) {
                    viewModel.openEventGroup(widgetId, title, description, updatedAt, position, tag, iconUrl);
                }
                break;
            }
        }
    }
}
