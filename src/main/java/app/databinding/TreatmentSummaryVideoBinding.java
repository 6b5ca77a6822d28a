/*
 * Declares a binding that exposes a TorroDex badge, a RatioImageView thumbnail and title and
 * subtitle TextViews. It takes four bindable inputs: a TreatmentSummaryVideo, boxed view and like
 * counts, and a two-argument click callback. Each input is set through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.badge.TorroDex;
import com.valravo.sister.view.RatioImageView;
import com.kotlin.model.search.TreatmentSummaryVideo;

public abstract class TreatmentSummaryVideoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TorroDex badge;
    @NonNull
    public final com.valravo.sister.view.RatioImageView thumbnail;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    // variables
    @Bindable
    protected TreatmentSummaryVideo video;
    /**
     * Boxed Integer, so the view count may be null; the like count below works the same way.
     */
    @Bindable
    protected Integer viewCount;
    @Bindable
    protected Integer likeCount;
    /**
     * Function2 taking two Integers and returning Unit; a Java implementation has to return
     * Unit.INSTANCE.
     */
    @Bindable
    protected kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit> clickListener;

    /**
     * titleText and subtitleText are both TextViews, so swapped arguments still compile but wire
     * the wrong view; follow the declared parameter order.
     */
    protected TreatmentSummaryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TorroDex badge, AppCompatImageView playIcon, RatioImageView thumbnail
        , CardView cardView, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(@Nullable kotlin.jvm.functions.Function2<Integer, Integer, kotlin.Unit> clickListener);

    public abstract void setLikeCount(@Nullable Integer likeCount);

    public abstract void setViewCount(@Nullable Integer viewCount);

    public abstract void setVideo(@Nullable TreatmentSummaryVideo video);
}
