/*
 * Abstract data-binding base for a single evaluation review line: a text view plus bindable
 * review, review number and event view model fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.normal.viewmodel.EventViewModel;
import com.kotlin.model.event.EvalReview;

public abstract class EvalReviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    @Bindable
    protected EventViewModel reviewViewModel;

    /**
     * This is a boxed Long, so it stays null until a value is assigned.
     */
    @Bindable
    protected Long reviewNumber;

    @Bindable
    protected EvalReview review;

    protected EvalReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
