/*
 * Declares a binding that exposes an ImageView, a container ConstraintLayout and a title TextView.
 * It takes a SearchTreatmentFilterGroup and two Kotlin function callbacks, one typed to receive a
 * filter group and one a filter group item. Each input is set through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.search.model.SearchTreatmentFilterGroup;
import com.kotlin.search.model.SearchTreatmentFilterGroupItem;

public abstract class SearchTreatmentFilterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView titleText;

    // variables
    @Bindable
    protected SearchTreatmentFilterGroup filterGroup;
    /**
     * Function1 with a Unit result is the Java form of a Kotlin function from
     * SearchTreatmentFilterGroup to Unit; a Java implementation has to return Unit.INSTANCE.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<SearchTreatmentFilterGroup, kotlin.Unit> groupClickListener;
    /**
     * Same shape as the group callback but typed for a single SearchTreatmentFilterGroupItem.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<SearchTreatmentFilterGroupItem, kotlin.Unit> itemClickListener;

    /**
     * The views are stored as final fields in the order received: imageView, container, titleText.
     */
    protected SearchTreatmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ConstraintLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setGroupClickListener(@Nullable kotlin.jvm.functions.Function1<SearchTreatmentFilterGroup, kotlin.Unit> groupClickListener);

    public abstract void setItemClickListener(@Nullable kotlin.jvm.functions.Function1<SearchTreatmentFilterGroupItem, kotlin.Unit> itemClickListener);

    public abstract void setFilterGroup(@Nullable SearchTreatmentFilterGroup filterGroup);
}
