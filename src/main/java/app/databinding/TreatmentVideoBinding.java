/*
 * Binds a video summary card (title, subtitle, a play-time badge and a thumbnail) to a
 * TreatmentSummaryVideo, like and view counts, and a two-argument click callback. The setters set
 * dirty bits and request a rebind. executeBindings copies the video's texts to the views, loads
 * the thumbnail through ImageViewBindings.loadImage from the video's image string, and on full
 * invalidation attaches a single-click listener to the root. A click reaches onViewClick through
 * ClickBinder and hands the stored like and view counts to the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.valravo.sister.R;

/**
 * Implements ClickBinder.ClickHandler so that the listener built with id 1 routes root clicks to
 * onViewClick.
 */
public class TreatmentVideoBinding extends TreatmentSummaryVideoBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray childIdMap = new SparseIntArray();
    static {
        // Slots 5 and 6 hold views found only by id. They are passed to the parent as the card
        // view and the play icon, but receive no bound values.
        childIdMap.put(R.id.thumbnailImgCardView, 5);
        childIdMap.put(R.id.playVideoIconImg, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener12;

    public TreatmentVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0, the tagged views in slots 1 to 4 and the
        // childIdMap views in slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, childIdMap));
    }
    private TreatmentVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.valravo.sister.cell.element.badge.TorroDex) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.valravo.sister.view.RatioImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener12 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both tested masks, 0x12 and 0x10, so a full invalidation rebinds
                // the texts, thumbnail and click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 152, 224, 225 and 148 are the ids for viewCount, video, clickListener and likeCount, and
        // they must equal the ids the setters pass to notifyPropertyChanged.
        if (152 == variableId) {
            setViewCount((java.lang.Integer) variable);
        }
        else if (224 == variableId) {
            setVideo((com.kotlin.model.search.TreatmentSummaryVideo) variable);
        }
        else if (225 == variableId) {
            setClickListener((kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit>) variable);
        }
        else if (148 == variableId) {
            setLikeCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLikeCount(@Nullable java.lang.Integer LikeCount) {
        this.likeCount = LikeCount;
        synchronized(this) {
            // likeCount (0x8), viewCount (0x1) and clickListener (0x4) are in no tested mask, so
            // these setters only store their values, which onViewClick reads when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setViewCount(@Nullable java.lang.Integer ViewCount) {
        this.viewCount = ViewCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable com.kotlin.model.search.TreatmentSummaryVideo Video) {
        this.video = Video;
        synchronized(this) {
            // Bit 0x2 is in mask 0x12, so a new video rewrites all four video-derived values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit> ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.model.search.TreatmentSummaryVideo video = this.video;
        java.lang.String videoSubTitle = null;
        java.lang.String videoThumbnailImage = null;
        java.lang.String videoTitle = null;
        java.lang.String videoPlayTime = null;

        // A null video leaves all four strings null, so the texts are set to null and loadImage
        // receives null.
        if ((dirtyFlags & 0x12L) != 0) {
            // video != null
            boolean videoObjectNull = false;
            videoObjectNull = (video) != (null);
            if (videoObjectNull) {
                videoSubTitle = video.getSubTitle();
                videoThumbnailImage = video.getThumbnailImage();
                videoTitle = video.getTitle();
                videoPlayTime = video.getPlayTime();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only under bit 0x10, on construction and full invalidation, through
            // ViewBindings2.setOnSingleClickListener; later setter calls do not re-attach it.
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.rootLayout, clickListener12);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, videoSubTitle);
            // The badge shows the video's play time text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, videoPlayTime);
            com.kotlin.base.binding.ImageViewBindings.loadImage(this.thumbnail, videoThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
    }

    /**
     * Ignores id. The callback gets likeCount first and viewCount second, and either may be null
     * if its setter was never called.
     */
    @Override
    public final void onViewClick(int id, android.view.View callbackArg_0) {
                // clickListener
                kotlin.jvm.functions.Function2<java.lang.Integer, java.lang.Integer, kotlin.Unit> clickListener = this.clickListener;
                // viewCount
                java.lang.Integer viewCount = this.viewCount;
                // likeCount
                java.lang.Integer likeCount = this.likeCount;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.invoke(likeCount, viewCount);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCount
        flag 1 (0x2L): video
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): likeCount
        flag 4 (0x10L): null
    flag mapping end*/
}
