/*
 * Binds a home-screen video card: a header title from a TitleValue, plus a thumbnail, title, play
 * info and formatted duration from the widget's first video. Setters store variables and mark
 * dirty bits, and executeBindings maps those bits to three groups of view updates. Two ClickBinder
 * listeners route taps on the container and on the card layout into onViewClick. It reads the
 * current view model, widget and position at tap time and calls the matching view-model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.TitleValue;
import com.kotlin.model.VideoModel;

import app.binding2.ClickBinder;
import home.widget2.VideoWidget;

public class VideoCardBinding extends HomeWidgetBinding6 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener playCallback;
    @Nullable
    private final View.OnClickListener cardCallback;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    /**
     * Bits: 0x1 position, 0x4 view model, 0x8 title value, 0x20 widget data and 0x40 full
     * invalidate. The position and view model bits trigger no view update, since those values are
     * read only when a click arrives.
     */
    private long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.rightArrow, 8);
        viewIds.put(R.id.imgLayout, 9);
    }

    public VideoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots, of which 8 and 9 come from the static id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TitleValue titleHeaderValue = this.mTitleValue;
        VideoModel videoUiModel = null;
        VideoWidget widget = this.mWidgetData;

        String imageUrl = null;
        String videoTitle = null;
        String channelName = null;
        String durationString = null;

        // New widget data or a full invalidate recomputes the video fields. With a null widget or
        // no first video, every string stays null and playSec stays 0.
        if ((dirtyFlags & 0x60L) != 0L) {
            if (widget != null) {
                videoUiModel = widget.getFirstVideo();
            }

            long playSec = 0L;
            if (videoUiModel != null) {
                playSec = videoUiModel.getPlaySec();
                imageUrl = videoUiModel.getCardImage();
                videoTitle = videoUiModel.getTitle();
                channelName = videoUiModel.getPlayInfoStr();
            }
            // the duration text is formatted even without a video (zero seconds)
            durationString = com.kotlin.extension.FormatUtilsKtKt.formatDuration(playSec);
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            // Play info goes to titleText, the duration to subtitleText and the video title to
            // valueText. When there is no video, each of these is null except the duration.
            ImageViewBindings.loadImage(this.icon, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, channelName);
            TextViewBindingAdapter.setText(this.subtitleText, durationString);
            TextViewBindingAdapter.setText(this.valueText, videoTitle);
        }

        // Mask 0x48 refreshes the header title on a new TitleValue or a full invalidate,
        // independent of the widget.
        if ((dirtyFlags & 0x48L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleHeaderValue);
        }

        // Both listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.cardLayout.setOnClickListener(this.cardCallback);
            this.container.setOnClickListener(this.playCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, the one bit that every mask in executeBindings includes.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches each known id to its setter and returns false for any other id. A value of
        // the wrong type makes the cast throw.
        if (147 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (233 == variableId) {
            setWidgetType((WidgetType) variable);
        } else if (227 == variableId) {
            setWidgetViewModel((HomeViewModel) variable);
        } else if (201 == variableId) {
            setTitleValue((TitleValue) variable);
        } else if (232 == variableId) {
            setWidgetId((java.lang.Long) variable);
        } else if (56 == variableId) {
            setWidgetData((VideoWidget) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setWidgetId(@Nullable java.lang.Long widgetId) {

    }

    @Override
    public void setWidgetData(@Nullable VideoWidget widgetData) {
        // Stores the widget before marking bit 0x20, so the following pass reads the new widget's
        // first video.
        this.mWidgetData = widgetData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setWidgetType(@Nullable WidgetType widgetType) {

    }

    @Override
    public void setWidgetViewModel(@Nullable HomeViewModel widgetViewModel) {
        this.mWidgetViewModel = widgetViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setTitleValue(@Nullable TitleValue titleValue) {
        // Bit 0x8 triggers only the header title update.
        this.mTitleValue = titleValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    private VideoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 4, 9, 7, 5, 8, 6 and 1 in its parameter order. Slots 8 and
        // 9 are the two views from the static id table.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.cardLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // executeBindings attaches clickType 1 to container and clickType 2 to cardLayout.
        this.playCallback = new ClickBinder(this, 1);
        this.cardCallback = new ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public final void onViewClick(int clickType, View view) {
        boolean hasViewModel;
        // Case 1, a container tap, calls clickTvOnWidget; case 2, a card layout tap, calls
        // clickTvMoreOnWidget. Each passes the current widget and position, which may be null.
        // Without a view model the tap is ignored.
        switch (clickType) {
            case 1: {
                HomeViewModel viewModel = this.mWidgetViewModel;
                Integer position = this.mPosition;
                VideoWidget widget = this.mWidgetData;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.clickTvOnWidget(widget, position);
                }
                break;
            }
            case 2: {
                HomeViewModel videoViewModel = this.mWidgetViewModel;
                Integer position = this.mPosition;
                VideoWidget videoWidget = this.mWidgetData;
                hasViewModel = videoViewModel != null;
                if (hasViewModel) {
                    videoViewModel.clickTvMoreOnWidget(videoWidget, position);
                }
                break;
            }
        }
    }
}
