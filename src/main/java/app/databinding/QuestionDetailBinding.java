/*
 * Binds a question to a row showing a title, body text, a writer-and-date line, the writer's
 * thumbnail and an action button. The title is the question's bundle name when a bundle exists and
 * empty otherwise, and it is hidden when the current user wrote the question. The thumbnail loads
 * the writer's image URL, with a default profile drawable if loading fails. Clicks on the action
 * button go through a ClickBinder callback to onViewClick, which forwards them to the click
 * handler set at that moment. The dirty bits are 1 for the click handler, 2 for the question and 4
 * for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.hospital.treatmentproduct.response.Bundle;
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail;
import com.kotlin.hospital.treatmentproduct.response.Writer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valravo.sister.R;

public class QuestionDetailBinding extends QuestionDetailBinding3 implements ClickBinder.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags;
    @Nullable
    private final View.OnClickListener mcallback13;
    @NonNull
    private final ConstraintLayout mboundView0;
    
    public QuestionDetailBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Six slots hold the root plus the five views cast in the constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, QuestionDetailBinding.sIncludes, QuestionDetailBinding.sViewsWithIds));
    }
    
    private QuestionDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (CellButton)array[5], (TextView)array[2], (TextView)array[1], (TextView)array[4], (RoundedImageView)array[3]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.contentText.setTag((Object)null);
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.thumbnail.setTag((Object)null);
        this.setRootTag(view);
        // Created once; bit 4 attaches it to the action button.
        this.mcallback13 = new ClickBinder(this, 1);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuestionDetail question = this.question;
        // Mask 0x6 covers the question bit and the invalidate bit. setClickHandler sets only bit
        // 1, which triggers no view update, because onViewClick reads the handler field at click
        // time.
        final long n2 = dirtyFlags & 0x6L;
        boolean hasBundle = false;
        String title = null;
        Bundle bundle;
        String content;
        String writerAndDate;
        String profileImageUrl;
        int visibility;
        if (n2 != 0L) {
            boolean writtenByCurrentUser;
            Writer writer;
            // A null question gives writtenByCurrentUser false and no bundle, so the title stays
            // visible but empty.
            if (question != null) {
                bundle = question.getBundle();
                content = question.getText();
                writtenByCurrentUser = question.isWrittenByCurrentUser();
                writer = question.getWriter();
                writerAndDate = question.getWriterAndDate();
            }
            else {
                writtenByCurrentUser = false;
                writerAndDate = null;
                bundle = null;
                content = null;
                writer = null;
            }
            if (n2 != 0L) {
                dirtyFlags |= writtenByCurrentUser ? 16L : 8L;
            }
            hasBundle = bundle != null;
            // The title is hidden for questions written by the current user
            visibility = writtenByCurrentUser ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x6L) != 0x0L) {
                // Bit 0x40 records that a bundle exists, and the bundle name is read only when
                // that bit is set. A question with a bundle gets 0x40 and its bundle's name as
                // title; one without gets 0x20 and an empty title.
                dirtyFlags |= hasBundle ? 0x40L : 0x20L;
            }
            profileImageUrl = writer != null ? writer.getDisplayImageUrl() : null;
        }
        else {
            visibility = 0;
            writerAndDate = null;
            bundle = null;
            content = null;
            profileImageUrl = null;
        }
        // The bundle name is non-null only if this pass found a bundle and that bundle has a name.
        final String bundleName = (dirtyFlags & 0x40L) != 0x0L && bundle != null ? bundle.getName() : null;
        final long n3 = dirtyFlags & 0x6L;
        if (n3 != 0L) {
            // Without a bundle the title becomes the empty string rather than null, which clears
            // any previous text.
            title = hasBundle ? bundleName : "";
        }
        // Bit 4 comes only from invalidateAll or the initial -1, so the listener is attached once
        // per full invalidation.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.mcallback13);
        }
        if (n3 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.dateText, writerAndDate);
            final ImageView thumbnail = this.thumbnail;
            // The default writer drawable is resolved from the thumbnail's own context. A null
            // URL, for example from a missing writer, is passed through unchanged.
            ImageViewBindings.loadImageWithError(thumbnail, profileImageUrl, AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.ic_writer_profile_default));
        }
    }
    
    @Override
    public final void onViewClick(final int n, final View view) {
        final View.OnClickListener clickHandler = this.clickHandler;
        // With no handler set, the click is ignored.
        if (clickHandler != null) {
            clickHandler.onClick(view);
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Ids 7 and 56 are the same ids the two setters notify; other ids return false.
        if (7 == n) {
            this.setClickHandler((View.OnClickListener)o);
        }
        else if (56 == n) {
            this.setQuestion((QuestionDetail)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setClickHandler(@Nullable final View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public void setQuestion(@Nullable final QuestionDetail question) {
        this.question = question;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
