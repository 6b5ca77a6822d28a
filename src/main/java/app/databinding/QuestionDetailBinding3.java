/*
 * Declares the abstract data-binding base for a question detail layout with a CellButton, three
 * text views and a rounded thumbnail. Two @Bindable variables, a QuestionDetail and a
 * View.OnClickListener, are declared here. Their setters are abstract, so how they reach the views
 * is decided by a subclass. The constructor stores the five views exactly as passed, after handing
 * the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class QuestionDetailBinding3 extends ViewDataBinding {

    @Bindable
    protected QuestionDetail question;
    /**
     * Held as a plain listener value; nothing at this level attaches it to actionButton or any
     * other view.
     */
    @Bindable
    protected View.OnClickListener clickHandler;
    @NonNull
    public final CellButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RoundedImageView thumbnail;

    protected QuestionDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, CellButton actionButton, TextView titleText, TextView contentText, TextView dateText, RoundedImageView thumbnail) {

        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentText = contentText;
        this.dateText = dateText;
        this.thumbnail = thumbnail;
    }

    public abstract void setQuestion(@Nullable QuestionDetail Question);

    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

}
