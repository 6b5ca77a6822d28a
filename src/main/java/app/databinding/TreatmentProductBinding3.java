/*
 * Binds a title, a click listener, an id, translation data, evaluations and a TranslationHost view
 * model to a layout with a title TextView, a ViewPager2 and a count TextView. All three views are
 * kept as public final fields. The constructor passes the root and the observed-field count to
 * ViewDataBinding. Each of the seven bindable values has an abstract setter that accepts null, so
 * a subclass decides how each value is stored and when the views rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost;
import com.kotlin.model.Evaluation;
import com.kotlin.model.locale.Translate;

import java.util.List;

public abstract class TreatmentProductBinding3 extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Translations and their statuses arrive as two separate lists, and nothing in this class ties
     * their lengths together.
     */
    @Bindable
    protected List<Translate> mTranslations;
    @Bindable
    protected List<TranslationStatus> mTranslationStatuses;
    @Bindable
    protected Long mId;
    @Bindable
    protected List<Evaluation> mEvaluations;
    @Bindable
    protected TranslationHost mViewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView countView;

    protected TreatmentProductBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ViewPager2 pager
        , TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.pager = pager;
        this.countView = countView;
    }
    public abstract void setTitle(@Nullable String Title);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setTranslations(@Nullable List<Translate> Translations);
    public abstract void setTranslationStatuses(@Nullable List<TranslationStatus> TranslationStatuses);
    public abstract void setId(@Nullable Long id);
    public abstract void setEvaluations(@Nullable List<Evaluation> Evaluations);
    public abstract void setViewModel(@Nullable TranslationHost viewModel);

}
