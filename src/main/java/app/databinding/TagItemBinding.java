/*
 * Binds one tag chip: an icon and a text taken from an OldTag, with the icon chosen by the tag's
 * selected state, and a root click that asks the TagViewModel to toggle that tag. The setters
 * store the tag and the view model and set dirty bits. executeBindings derives the text, the
 * selected flag and an icon resource id from getPartsIcons, then writes the views. Bit 0x1 is the
 * view model, 0x2 the tag and 0x4 a full rebind. Bits 0x8 and 0x10 are set inside executeBindings
 * to record whether the unselected or the selected icon is needed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.ClickBinder;

/**
 * 태그 아이템 바인딩
 */
public class TagItemBinding extends OldTagBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * With no id map, mapBindings locates all three slots itself: 0 is the root, 1 the icon and 2
     * the text.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1;

    public TagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagIconView.setTag(null);
        this.tagTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It attaches the click listener and the max width, and
            // because 0x6 includes it, it also refreshes the icon and text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The tag uses id 198 and the view model id 227. Any other id returns false.
        if (198 == variableId) {
            setOldTag((com.kotlin.model.tag.OldTag) variable);
        }
        else if (227 == variableId) {
            setTagViewModel((com.kotlin.tag.TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOldTag(@Nullable com.kotlin.model.tag.OldTag OldTag) {
        this.tagItem = OldTag;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setTagViewModel(@Nullable com.kotlin.tag.TagViewModel TagViewModel) {
        this.tagViewModel = TagViewModel;
        synchronized(this) {
            // No mask tested in executeBindings includes 0x1; the view model is read only in
            // onViewClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // With a null tag, selected stays false and the text stays null.
        boolean tagItemSelected = false;
        int tagIconViewIdGetPartsIconsTagItem0IdTagItemSelectedTagItemIsSelected = 0;
        java.lang.String tagItemTransledTag = null;
        int tagIconViewIdGetPartsIconsTagItem0Id = 0;
        int tagIconViewIdGetPartsIconsTagItem1Id = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.model.tag.OldTag tagItem = this.tagItem;

        // Mask 0x6 means the tag changed or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {


                if (tagItem != null) {
                    // read tagItem.transledTag
                    tagItemTransledTag = tagItem.getTransledTag();
                    // read tagItem.selected
                    tagItemSelected = tagItem.isSelected();
                }
            // The selected flag chooses which icon index to read: 0x10 for index 1 and 0x8 for
            // index 0. For example, a full rebind with a selected tag gives 0x4 | 0x10 = 0x14.
            if((dirtyFlags & 0x6L) != 0) {
                if(tagItemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }


        // 0x18 is set whenever one of the two bits above was just added, so getPartsIcons runs
        // once per tag refresh. It receives the tag even when that tag is null.
        if ((dirtyFlags & 0x18L) != 0) {

                int[] partsIcons = com.kotlin.extension.TreatmentExtensionsKt.getPartsIcons(tagItem);
                // read getPartsIcons(tagItem)[0]
                if ((dirtyFlags & 0x8L) != 0 && partsIcons != null) {
                    // getFromArray is the data binding helper that reads with a bounds check, so
                    // the id stays 0 when the index is out of range.
                    tagIconViewIdGetPartsIconsTagItem0Id = getFromArray(partsIcons, 0);
                }
                // read getPartsIcons(tagItem)[1]
                if ((dirtyFlags & 0x10L) != 0 && partsIcons != null) {
                    tagIconViewIdGetPartsIconsTagItem1Id = getFromArray(partsIcons, 1);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // Only the id for the chosen state was filled, so the other one stays 0 and is
                // never picked.
                tagIconViewIdGetPartsIconsTagItem0IdTagItemSelectedTagItemIsSelected = ((tagItemSelected) ? (tagIconViewIdGetPartsIconsTagItem1Id) : (tagIconViewIdGetPartsIconsTagItem0Id));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
            // Caps the chip at a fifth of the screen width, for example 216 for a width of 1080.
            com.kotlin.base.binding.ViewBindings2.setMaxWidth(this.rootLayout, com.kotlin.util.ScreenUtil.getScreenWidth() / 5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // An icon id of 0 is passed as is when the array was null or too short.
            com.kotlin.base.binding.ImageViewBindings.setImageResourceId(this.tagIconView, tagIconViewIdGetPartsIconsTagItem0IdTagItemSelectedTagItemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTextView, tagItemTransledTag);
        }
    }

    @Override
    public final void onViewClick(int viewId, android.view.View view) {
        final com.kotlin.tag.TagViewModel viewModel = tagViewModel;
        final com.kotlin.model.tag.OldTag tag = tagItem;
        // A tap does nothing until both the view model and a tag are set, and it passes only the
        // tag's id. The chip's icon and text change only after setOldTag or invalidateAll triggers
        // another rebind.
        if (viewModel != null && tag != null) {
            viewModel.toggleTagSelection(tag.getId());
        }
    }
}
