package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Report form with six reason check boxes, the block-user box (checkbox), a detail field,
 * a close button and the progress layout. The reason, detail text, checked state and two click listeners are variables.
 */
public abstract class ReportFormBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    @Bindable
    protected Boolean checked;
    @Bindable
    protected android.view.View.OnClickListener firstClickListener;
    @Bindable
    protected android.view.View.OnClickListener secondClickListener;
    @Bindable
    protected com.kotlin.report.data.model.enumeration.ReportReason reportReason;
    /**
     * Kept apart from detailInput. Nothing in this class copies one into the other.
     */
    @Bindable
    protected String detailText;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox commercialCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox etcCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox privacyCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox repeatCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox sexualCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox violenceCheckBox;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.EditText detailInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressBar;
    @NonNull
    public final android.widget.TextView detailEditText;
    @NonNull
    public final android.widget.TextView progressLayout;

    /**
     * Arguments are positional. The seven check boxes share one type, and so do the five
     * TextViews. A reordered call compiles, yet binds commercialCheckBox or detailEditText to the
     * wrong view with no error.
     */
    protected ReportFormBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.appcompat.widget.AppCompatCheckBox commercialCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox etcCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox privacyCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox repeatCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox sexualCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox checkbox
        , androidx.appcompat.widget.AppCompatCheckBox violenceCheckBox
        , android.widget.ImageView closeButton
        , android.widget.EditText detailInput
        , androidx.constraintlayout.widget.ConstraintLayout progressBar
        , android.widget.TextView detailEditText
        , android.widget.TextView detailText
        , android.widget.TextView progressLayout
        , android.widget.TextView subTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commercialCheckBox = commercialCheckBox;
        this.etcCheckBox = etcCheckBox;
        this.privacyCheckBox = privacyCheckBox;
        this.repeatCheckBox = repeatCheckBox;
        this.sexualCheckBox = sexualCheckBox;
        this.checkbox = checkbox;
        this.violenceCheckBox = violenceCheckBox;
        this.closeButton = closeButton;
        this.detailInput = detailInput;
        this.progressBar = progressBar;
        this.detailEditText = detailEditText;
        this.progressLayout = progressLayout;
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
    public com.kotlin.report.data.model.enumeration.ReportReason getReportReason() { return reportReason; }
}
