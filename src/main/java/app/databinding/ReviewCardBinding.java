/*
 * Binds a review card widget. Setters store the home view model, title and description text, a
 * count, a review list, a title value and a widget id, and each sets one dirty bit and requests a
 * rebind. executeBindings shows rootLayout only when both title and description are non-null,
 * passes the reviews to the GangUnPickView, sets three text views and, on a full invalidate,
 * attaches five listener objects. Those listeners call back into onValueChanged, onViewClick,
 * onTagSelected and onRangeChanged. These read the fields at event time and forward to a
 * HomeViewModel method only when the view model and title value are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReviewCardBinding extends HomeWidgetBinding5 implements app.binding2.ValueBinder.ValueHandler, app.binding2.TagBinder.TagHandler, app.binding2.ClickBinder.ClickHandler, app.binding2.RangeBinder.RangeHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rightArrow needs an id mapping, in slot 7; slots 0 to 6 hold the views the bindings
        // write to.
        sViewsWithIds.put(com.valravo.sister.R.id.rightArrow, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    @NonNull
    private final com.kotlin.home.ui.widget.GangUnPickView tagView;
    // listeners
    @Nullable
    private final com.kotlin.home.ui.widget.ImageClickListener thumbnailListener;
    @Nullable
    private final com.kotlin.home.ui.widget.ReviewOperationTagClickListener reviewTagListener;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final com.kotlin.home.ui.widget.TagClickListener tagListener;
    @Nullable
    private final com.kotlin.home.ui.widget.ImageClickListener mainImageListener;

    public ReviewCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReviewCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: no variable here is a LiveData or observable, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.tagView = (com.kotlin.home.ui.widget.GangUnPickView) bindings[6];
        this.tagView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        thumbnailListener = new app.binding2.ValueBinder(this, 5);
        reviewTagListener = new app.binding2.TagBinder(this, 3);
        clickListener = new app.binding2.ClickBinder(this, 1);
        tagListener = new app.binding2.RangeBinder(this, 4);
        mainImageListener = new app.binding2.ValueBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidate bit, and every mask in executeBindings includes it,
                // so the first pass writes every view and attaches every listener.
                mDirtyFlags = 0x200L;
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
        // Ids not matched here return false, so the caller knows this binding did not take the
        // variable.
        if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        }
        else if (227 == variableId) {
            setHomeViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
        }
        else if (194 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (173 == variableId) {
            setReviews((java.util.ArrayList<com.kotlin.model.Review>) variable);
        }
        else if (195 == variableId) {
            setDescriptionText((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setTitleValue((com.kotlin.model.TitleValue) variable);
        }
        else if (94 == variableId) {
            setWidgetId((java.lang.Long) variable);
        }
        else if (232 == variableId) {
            setTargetId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
    }
    @Override
    public void setHomeViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings, since the view model is used only inside the
            // click handlers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // 0x8 is in no executeBindings mask either; count is only passed through in the event
            // handlers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setReviews(@Nullable java.util.ArrayList<com.kotlin.model.Review> Reviews) {
        this.reviews = Reviews;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setDescriptionText(@Nullable java.lang.String DescriptionText) {
        this.descriptionText = DescriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setTitleValue(@Nullable com.kotlin.model.TitleValue TitleValue) {
        this.titleValue = TitleValue;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setTargetId(@Nullable java.lang.Long TargetId) {
    }
    @Override
    public void setWidgetId(@Nullable java.lang.Long WidgetId) {
        // Stored in this class's own mWidgetId field. 0x80 is set but no view depends on it; the
        // handlers read the field directly.
        this.mWidgetId = WidgetId;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so setters racing with
        // this pass mark bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = this.titleText;
        java.util.ArrayList<com.kotlin.model.Review> reviews = this.reviews;
        java.lang.String descriptionText = this.descriptionText;
        com.kotlin.model.TitleValue titleValue = this.titleValue;
        boolean titleTextNonNull = false;
        boolean descriptionTextNonNull = false;
        boolean titleAndDescriptionNonNull = false;
        int rootLayoutVisibility = 0;

        // 0x224 is 0x200 | 0x20 | 0x4: a full invalidate, a new description or a new title. Any of
        // these recomputes the visibility.
        if ((dirtyFlags & 0x224L) != 0) {
                // read titleText != null
                titleTextNonNull = (titleText) != (null);
            if((dirtyFlags & 0x224L) != 0) {
                if(titleTextNonNull) {
                        // 0x800 and 0x400 record which way the null check went. They are only set
                        // on the local copy and are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // descriptionText only counts when titleText != null
        descriptionTextNonNull = ((dirtyFlags & 0x800L) != 0) && ((descriptionText) != (null));

        if ((dirtyFlags & 0x224L) != 0) {
                // Example: title "A" with a null description sets 0x800, leaves
                // descriptionTextNonNull false, sets 0x1000 and makes rootLayout GONE. Both
                // non-null sets 0x2000 and VISIBLE.
                titleAndDescriptionNonNull = titleTextNonNull ? descriptionTextNonNull : false;
            if((dirtyFlags & 0x224L) != 0) {
                if(titleAndDescriptionNonNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // shown only when both title and description are set
                rootLayoutVisibility = titleAndDescriptionNonNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x224L) != 0) {
            // The layout's visibility is written only when one of its two inputs or the
            // full-invalidate bit changed.
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // 0x210 is a new review list or a full invalidate; a null list is passed to setData
            // unchanged.
            this.tagView.setData(reviews);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The five listener objects are final and created in the constructor, so attaching
            // them once on the full invalidate is enough.
            this.tagView.setOnMainImageClickListener(mainImageListener);
            this.tagView.setOnReviewOperationTagClickListener(reviewTagListener);
            this.tagView.setOnTagClickListener(tagListener);
            this.tagView.setOnThumbnailClickListener(thumbnailListener);
            this.footerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // nameText shows descriptionText and is rewritten on 0x220, that is, a new description
            // or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, descriptionText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // priceText shows titleText and is rewritten on 0x204.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, titleText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The adapter takes text, so the TitleValue is used directly as a CharSequence here,
            // rewritten on 0x240.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, titleValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onValueChanged(int i, int hIndex) {
        // The binder id picks the action: 5 is a thumbnail click and 2 is a main-image click. Any
        // other id falls through and does nothing.
        switch(i) {
            case 5: {
                java.lang.Integer count = this.count;
                java.util.ArrayList<com.kotlin.model.Review> reviews = this.reviews;
                com.kotlin.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
                com.kotlin.model.TitleValue titleValue = this.titleValue;
                java.lang.Long widgetId = mWidgetId;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;
                // titleValue != null
                boolean titleValueJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                titleValueJavaLangObjectNull = (titleValue) != (null);
                // Both the view model and the title value must be set, because the call
                // dereferences both; otherwise the click is dropped.
                if ((homeViewModelJavaLangObjectNull)&&(titleValueJavaLangObjectNull)) {
                    // reviews != null
                    boolean reviewsJavaLangObjectNull = false;

                    reviewsJavaLangObjectNull = (reviews) != (null);
                    if(reviewsJavaLangObjectNull) {
                        // widgetId and count may be null and are passed as they are. getFromList
                        // returns null instead of throwing when hIndex is outside the list.
                        homeViewModel.clickReviewThumbnail(widgetId, titleValue.getOriginalText(), count, hIndex, getFromList(reviews, hIndex));
                    }
                }
                break;
            }
            case 2: {
                java.lang.Integer count1 = this.count;
                java.util.ArrayList<com.kotlin.model.Review> reviews1 = this.reviews;
                com.kotlin.home.viewmodel.HomeViewModel homeViewModel1 = this.homeViewModel;
                com.kotlin.model.TitleValue titleValue1 = this.titleValue;
                java.lang.Long widgetId1 = mWidgetId;
                // homeViewModel != null
                boolean homeViewModel1JavaLangObjectNull = false;
                // titleValue != null
                boolean titleValue1JavaLangObjectNull = false;

                homeViewModel1JavaLangObjectNull = (homeViewModel1) != (null);
                titleValue1JavaLangObjectNull = (titleValue1) != (null);
                if ((homeViewModel1JavaLangObjectNull)&&(titleValue1JavaLangObjectNull)) {
                    // reviews != null
                    boolean reviews1JavaLangObjectNull = false;

                    reviews1JavaLangObjectNull = (reviews1) != (null);
                    if(reviews1JavaLangObjectNull) {
                        // Same guards and arguments as the thumbnail case, with clickMainImage as
                        // the target.
                        homeViewModel1.clickMainImage(widgetId1, titleValue1.getOriginalText(), count1, hIndex, getFromList(reviews1, hIndex));
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void onViewClick(int i, android.view.View view) {
        com.kotlin.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        java.lang.Integer count = this.count;
        com.kotlin.model.TitleValue titleValue = this.titleValue;
        java.lang.Long widgetId = mWidgetId;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // titleValue != null
        boolean titleValueJavaLangObjectNull = false;

        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);

        titleValueJavaLangObjectNull = (titleValue) != (null);
        // Unlike the other handlers, reviews are not checked, because openGangUnPick takes no
        // review item.
        if ((homeViewModelJavaLangObjectNull)&&(titleValueJavaLangObjectNull)) {
            homeViewModel.openGangUnPick(widgetId, titleValue.getOriginalText(), count);
        }
    }
    @Override
    public final void onTagSelected(int i, int reviewIndex, com.kotlin.review.data.model.response.ReviewOperationTag enumCat) {
        java.lang.Integer count = this.count;
        java.util.ArrayList<com.kotlin.model.Review> reviews = this.reviews;
        com.kotlin.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        com.kotlin.model.TitleValue titleValue = this.titleValue;
        java.lang.Long widgetId = mWidgetId;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // titleValue != null
        boolean titleValueJavaLangObjectNull = false;

        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        titleValueJavaLangObjectNull = (titleValue) != (null);
        if ((homeViewModelJavaLangObjectNull)&&(titleValueJavaLangObjectNull)) {
            // reviews != null
            boolean reviewsJavaLangObjectNull = false;

            reviewsJavaLangObjectNull = (reviews) != (null);
            if(reviewsJavaLangObjectNull) {
                // reviewIndex picks both the position reported and the review taken from the list;
                // the tag value enumCat is passed through last.
                homeViewModel.clickReviewOperationTag(widgetId, titleValue.getOriginalText(), count, reviewIndex, getFromList(reviews, reviewIndex), enumCat);
            }
        }
    }
    @Override
    public final void onRangeChanged(int i, int reviewIndex, int count1) {
        java.lang.Integer count = this.count;
        java.util.ArrayList<com.kotlin.model.Review> reviews = this.reviews;
        com.kotlin.home.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        com.kotlin.model.TitleValue titleValue = this.titleValue;
        java.lang.Long widgetId = mWidgetId;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // titleValue != null
        boolean titleValueJavaLangObjectNull = false;

        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        titleValueJavaLangObjectNull = (titleValue) != (null);
        // The range event follows the same guards as the other handlers: view model and title
        // value first, then the review list.
        if ((homeViewModelJavaLangObjectNull)&&(titleValueJavaLangObjectNull)) {
            // reviews != null
            boolean reviewsJavaLangObjectNull = false;

            reviewsJavaLangObjectNull = (reviews) != (null);
            if(reviewsJavaLangObjectNull) {
                // count1 comes from the range event and is passed last. count is still the bound
                // this.count.
                homeViewModel.clickReviewOperationTagInList(widgetId, titleValue.getOriginalText(), count, reviewIndex, getFromList(reviews, reviewIndex), count1);
            }
        }
    }
    // dirty flag
    // The widget id variable has no field in the base.
    @Nullable
    private java.lang.Long mWidgetId;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200
     * before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): homeViewModel
        flag 2 (0x4L): titleText
        flag 3 (0x8L): count
        flag 4 (0x10L): reviews
        flag 5 (0x20L): descriptionText
        flag 6 (0x40L): titleValue
        flag 7 (0x80L): widgetId
        flag 9 (0x200L): null
        flag 10 (0x400L): titleText == null
        flag 11 (0x800L): titleText != null
        flag 12 (0x1000L): titleText == null || descriptionText == null
        flag 13 (0x2000L): titleText != null && descriptionText != null
    flag mapping end*/
}
