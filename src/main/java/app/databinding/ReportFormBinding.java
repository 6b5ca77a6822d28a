package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Report form with seven reason check boxes, a detail field with a clear button, and a submit
 * text. The reason, detail text, checked state and two click listeners are variables.
 */
public abstract class ReportFormBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected android.view.View.OnClickListener mFirstClickListener;
    @Bindable
    protected android.view.View.OnClickListener mSecondClickListener;
    @Bindable
    protected com.kotlin.report.data.model.enumeration.ReportReason mReportReason;
    /**
     * Kept apart from detailEditTextView. Nothing in this class copies one into the other.
     */
    @Bindable
    protected String mDetailText;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxSix;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxSeven;
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.EditText detailEditTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView submitText;

    /**
     * Arguments are positional. The seven check boxes share one type, and so do the five
     * TextViews. A reordered call compiles, yet binds checkBoxOne or titleText to the wrong view
     * with no error.
     */
    protected ReportFormBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxOne
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxThree
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxFour
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxFive
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxSix
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxSeven
        , android.widget.ImageView clearButton
        , android.widget.EditText detailEditTextView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleText
        , android.widget.TextView detailText
        , android.widget.TextView submitText
        , android.widget.TextView subTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxFive = checkBoxFive;
        this.checkBoxSix = checkBoxSix;
        this.checkBoxSeven = checkBoxSeven;
        this.clearButton = clearButton;
        this.detailEditTextView = detailEditTextView;
        this.container = container;
        this.titleText = titleText;
        this.submitText = submitText;
    }

    public abstract void setReportReason(@Nullable com.kotlin.report.data.model.enumeration.ReportReason reportReason);
    public abstract void setChecked(@Nullable Boolean checked);
    public abstract void setDetailText(@Nullable String detailText);
    public abstract void setFirstClickListener(@Nullable android.view.View.OnClickListener firstClickListener);
    public abstract void setSecondClickListener(@Nullable android.view.View.OnClickListener secondClickListener);
    /**
     * Only the report reason has a getter here. The other variables are reachable only from
     * subclasses and this package, and this getter may return null.
     */
    @Nullable
    public com.kotlin.report.data.model.enumeration.ReportReason getReportReason() { return mReportReason; }
}
