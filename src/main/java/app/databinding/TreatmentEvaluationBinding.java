/*
 * Binds an evaluations pager, a title line and a count view from seven variables. Each variable
 * has its own flag bit, and 0x80 marks a full refresh. executeBindings recomputes and redraws only
 * the views whose inputs changed. The title format is redone for the title. The count string is
 * redone for the id. The pager adapter call is made for the view model and the three lists. Taps
 * on the count view go through a ClickBinder stub to onViewClick, which reads the click listener
 * held at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;
import com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost;

import app.binding2.ClickBinder;

public class TreatmentEvaluationBinding extends TreatmentProductBinding3 implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener countClickListener;
    // state field ID
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Each id maps to one setter, and unknown ids return false. The List casts check only that
        // the value is a List, not the type of its elements.
        boolean variableSet = true;
        if (68 == variableId) {
            setViewModel((com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost) value);
        } else if (177 == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        } else if (65 == variableId) {
            setEvaluations((java.util.List<com.kotlin.model.Evaluation>) value);
        } else if (93 == variableId) {
            setTitle((java.lang.String) value);
        } else if (212 == variableId) {
            setTranslations((java.util.List<com.kotlin.model.locale.Translate>) value);
        } else if (213 == variableId) {
            setTranslationStatuses((java.util.List<com.kotlin.enumeration.TranslationStatus>) value);
        } else if (16 == variableId) {
            setId((java.lang.Long) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both strings stay null unless their own bit or the full-refresh bit is set. They are
        // read only under the same checks.
        java.lang.String titleText = null;
        java.lang.String countText = null;
        // state field ID
        long dirtyFlags = 0;
        synchronized (this) {
            // store state value and reset
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost viewModel = mViewModel;
        java.util.List<com.kotlin.model.Evaluation> evaluations = mEvaluations;
        java.lang.String title = mTitle;
        java.util.List<com.kotlin.model.locale.Translate> translations = mTranslations;
        java.util.List<com.kotlin.enumeration.TranslationStatus> translationStatuses = mTranslationStatuses;
        java.lang.Long id = mId;

        // extended state fields
        if ((dirtyFlags & 0x88L) != 0) {
            titleText = java.lang.String.format(titleView.getResources().getString(R.string.hospital_evaluation_description_format), title);
        }
        // The mask 0xc0 is the id bit plus full refresh. The id is passed as the format argument
        // of the resource string.
        if ((dirtyFlags & 0xc0L) != 0) {
            countText = countView.getResources().getString(R.string.event_eval_more_btn, id);
        }

        // fields
        if ((dirtyFlags & 0x80L) != 0) {
            // The stub is fixed, so it is attached only on a full refresh.
            this.countView.setOnClickListener(countClickListener);
        }
        // The mask 0xb5 is 0x80 + 0x20 + 0x10 + 0x4 + 0x1. The adapter always receives the view
        // model and all three lists, even when only one of them changed. The title, id and
        // listener bits never reach the pager.
        if ((dirtyFlags & 0xb5L) != 0) {
            com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt.setEvaluationReviewList(this.pager, viewModel, evaluations, translations, translationStatuses);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int id, android.view.View view) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set, a tap on the count view does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x80 appears in every mask, so a full refresh redraws every view.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }


    public TreatmentEvaluationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count is 4: the root, the title, the pager and the count view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds));
    }
    private TreatmentEvaluationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.titleView.setTag(null);
        this.pager.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        countClickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is in no mask, so a new listener redraws nothing. onViewClick reads it at
            // tap time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setTranslations(@Nullable java.util.List<com.kotlin.model.locale.Translate> Translations) {
        this.mTranslations = Translations;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setTranslationStatuses(@Nullable java.util.List<com.kotlin.enumeration.TranslationStatus> TranslationStatuses) {
        this.mTranslationStatuses = TranslationStatuses;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setId(@Nullable Long Id) {
        this.mId = Id;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setEvaluations(@Nullable java.util.List<com.kotlin.model.Evaluation> Evaluations) {
        this.mEvaluations = Evaluations;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TranslationHost ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }


}
