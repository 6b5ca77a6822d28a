/*
 * Binds a home widget layout: a title TextView and a ViewPager2, fed from a HomeViewModel, a
 * TitleValue and a WidgetEval item. The setters and the view model's translatedList LiveData OR
 * bits into dirtyFlags. executeBindings reads the item's id, title, label and evaluation list plus
 * the current translations, and hands them all, with the view model, to bindEvaluationPager.
 * Widget type and id are accepted by setVariable but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public WidgetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root at 0, the title at 1 and the pager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Bits are 0x1 translations changed, 0x4 view model, 0x8 title value, 0x20 item and 0x40
        // full pass. Mask 0x65 joins translations, view model, item and full pass, because the
        // pager needs all of them; 0x48 drives only the title.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.home.viewmodel.HomeViewModel viewModel = mViewModel;
        com.kotlin.model.TitleValue titleValue = mTitleValue;
        java.util.ArrayList<com.kotlin.model.locale.Translate> viewModelTranslatedListGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>> viewModelTranslatedList = null;
        home.widget2.WidgetEval item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemLabel = null;
        java.util.ArrayList<com.kotlin.model.Evaluation> itemEvaluationList = null;
        long itemId = 0L;

        if ((dirtyFlags & 0x65L) != 0) {

                if (viewModel != null) {
                    // read viewModel.translatedList
                    viewModelTranslatedList = viewModel.getTranslatedList();
                }
                // Re-registers slot 0 on the current view model's translatedList, or on null if
                // there is no view model, so a replaced view model stops feeding old translations.
                updateLiveDataRegistration(0, viewModelTranslatedList);

            // With no item, the pager gets id 0 and a null title, label and list.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.label
                itemLabel = item.getLabel();
                // read item.evaluationList
                itemEvaluationList = item.getEvaluationList();
                // read item.id
                itemId = item.getId();
            }


            if (viewModelTranslatedList != null) {
                // read viewModel.translatedList.getValue()
                viewModelTranslatedListGetValue = viewModelTranslatedList.getValue();
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Example: if only setTitleValue was called, flags are 0x8, so only this title update
            // runs and the pager is not rebound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            home.binding.HomeBindingAdapters.bindEvaluationPager(this.pager, itemId, itemTitle, itemLabel, itemEvaluationList, viewModelTranslatedListGetValue, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: every mask includes 0x40, so this bit alone
                // forces a full pass.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, translatedList, is observed, which matches the count 1 given to the
        // superclass.
        switch (localFieldId) {
            case 0 :
                return onTranslatesChanged((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>>) object, fieldId);
        }
        return false;
    }
    private boolean onTranslatesChanged(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>> TranslatedList, int fieldId) {
        // LiveData changes arrive with field id 0; other ids are ignored and report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 233 and 232 return true, but their setters discard the value. An unknown id
            // returns false.
            if (233 == variableId) {
                setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
            }
            else if (227 == variableId) {
                setViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
            }
            else if (201 == variableId) {
                setTitleValue((com.kotlin.model.TitleValue) variable);
            }
            else if (232 == variableId) {
                setId((java.lang.Long) variable);
            }
            else if (56 == variableId) {
                setItem((home.widget2.WidgetEval) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
        // the widget type is not bound in this layout
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns the pager block, which rereads and re-registers translatedList from
            // the new view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setTitleValue(@Nullable com.kotlin.model.TitleValue TitleValue) {
        this.mTitleValue = TitleValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.Long Id) {
        // the id is not bound in this layout
    }
    @Override
    public void setItem(@Nullable home.widget2.WidgetEval Item) {
        this.mItem = Item;
        synchronized(this) {
            // Notifies id 56, the same id setVariable routes to setItem.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private WidgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
            this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.root.setTag(null);
            this.titleView.setTag(null);
            this.pager.setTag(null);
        setRootTag(root);
        // Runs last, so the first full pass sees every field assigned.
        invalidateAll();
    }
}
