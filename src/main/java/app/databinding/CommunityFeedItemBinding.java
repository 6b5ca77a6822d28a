/*
 * Wraps a layout that has several root views. mapBindings walks them and fills an 18-slot array
 * from the id table, and the private constructor casts slots 1 to 17 into the base class's view
 * fields. With no variables and no observed fields, each binding hook does nothing and
 * hasPendingBindings is always false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.view.MaxLineTextView;
import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;

/**
 * review_view's binding built from its root views: the views are looked up by id, nothing is bound.
 */
public class CommunityFeedItemBinding extends FeedItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot index in the array that mapBindings fills. No id takes slot 0, so
        // indexes start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.certificateIcon, 1);
        sViewsWithIds.put(R.id.commentButton, 2);
        sViewsWithIds.put(R.id.commentCountText, 3);
        sViewsWithIds.put(R.id.contentsTxt, 4);
        sViewsWithIds.put(R.id.countryImage, 5);
        sViewsWithIds.put(R.id.levelText, 6);
        sViewsWithIds.put(R.id.likeCountText, 7);
        sViewsWithIds.put(R.id.likeView, 8);
        sViewsWithIds.put(R.id.nicknameText, 9);
        sViewsWithIds.put(R.id.profileImage, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.subscribeButton, 12);
        sViewsWithIds.put(R.id.subscribeIconView, 13);
        sViewsWithIds.put(R.id.tagStack, 14);
        sViewsWithIds.put(R.id.thumbUpButton, 15);
        sViewsWithIds.put(R.id.translateText, 16);
        sViewsWithIds.put(R.id.viewCountText, 17);
    }

    public CommunityFeedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 18 is one more than the highest slot, 17, so every mapped view fits.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 18, sIncludes, sViewsWithIds));
    }

    private CommunityFeedItemBinding(DataBindingComponent bindingComponent, View[] views, Object[] args) {
        // views[0] serves as the root. A local field count of 0 means nothing is observed, so
        // onFieldChange never has a change to report.
        super(bindingComponent, views[0], 0
                , (ImageView) args[1], (View) args[2], (TextView) args[3], (MaxLineTextView) args[4]
                , (ImageView) args[5], (TextView) args[6], (TextView) args[7], (ImageView) args[8]
                , (TextView) args[9], (ImageView) args[10], (RecyclerView) args[11], (View) args[12]
                , (ImageView) args[13], (TorroDexStack) args[14], (View) args[15], (TextView) args[16]
                , (TextView) args[17]);
        // Tags each root view with this binding before the first rebind is scheduled.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Every id is refused, so setting any variable reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // With no flags to reset, this only schedules a pass through the empty executeBindings.
        requestRebind();
    }
}
