/*
 * Abstract data-binding base for a text-entry screen with an edit field, a submit text and a
 * toolbar, plus a bindable question-writing view model set through setSearchViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.treatmentproduct.viewmodel.WriteQuestionViewModel;
import com.kotlin.view.Toolbar;

public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected WriteQuestionViewModel mSearchViewModel;

    /**
     * backButton, submitText and titleText are all TextView, so their argument order must match
     * the layout or the wrong view lands in submitText.
     */
    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText input, TextView backButton, TextView submitText, TextView titleText,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.submitText = submitText;
        this.toolbar = toolbar;
    }

    public abstract void setSearchViewModel(@Nullable WriteQuestionViewModel searchViewModel);

}
