/*
 * Binds a member acceptance layout to five variables: acceptance type, title, subtitle, message
 * and count. Each setter stores its value, marks one dirty bit and requests a rebind.
 * executeBindings snapshots the bits, computes visibility values for each mask it matches, and
 * then writes them to the views. On a full invalidate (0x20) a LocaleUtils.isKorea() check picks
 * which of two acceptance views is shown, and the scroll view gets its height limit. Both
 * acceptance views always receive the same type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class MemberAcceptanceBinding7 extends MemberAcceptanceBinding6 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids listed here land at slots 9 to 14 of the array mapBindings builds. Slots 1 to 8 hold
        // the views whose tags the constructor clears, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exit, 9);
        sViewsWithIds.put(com.valravo.sister.R.id.icon, 10);
        sViewsWithIds.put(R.id.titleBarrier, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.optionalBarrier, 13);
        sViewsWithIds.put(R.id.acceptanceViewBarrier, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MemberAcceptanceBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slots 0 to 8 plus the six id-mapped slots 9 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MemberAcceptanceBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at its slot. The arguments follow the parent constructor's
        // parameter order rather than slot order, so bindings[14] comes second and bindings[8]
        // third.
        super(bindingComponent, root, 0
            , (com.kotlin.view.HeightLimitNestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.kotlin.view.ForeignMemberAcceptanceView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.valravo.sister.view.MemberAcceptanceView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            );
        this.scrollView.setTag(null);
        this.confirmButton.setTag(null);
        this.descriptionText.setTag(null);
        this.bottomDivider.setTag(null);
        this.foreignAcceptanceView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptanceView.setTag(null);
        this.container.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // Leaves only 0x20 set after the field's all-ones start. Every write mask below (0x22,
        // 0x20, 0x24, 0x30, 0x28, 0x21) contains 0x20, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Dispatches by variable id to the matching setter. Ids other than 1, 37, 203, 145 and 59
        // return false without changing state, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setAcceptanceType((com.kotlin.enumeration.MemberAcceptanceType) variable);
        }
        else if (37 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (203 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (145 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (59 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptanceType(@Nullable com.kotlin.enumeration.MemberAcceptanceType acceptanceType) {
        this.acceptanceType = acceptanceType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Subtitle uses 0x10, which feeds the 0x30 mask, so both the description text and its
            // visibility are refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.count = count;
        synchronized(this) {
            // Count uses 0x8, which feeds the 0x28 mask covering divider and container visibility
            // plus the container content.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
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
            // The snapshot is taken and cleared under the lock, so setters running during the view
            // updates schedule a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.enumeration.MemberAcceptanceType acceptanceType = this.acceptanceType;
        java.lang.String message = this.message;
        java.lang.String title = this.title;
        java.lang.Integer count = this.count;
        java.lang.String subtitle = this.subtitle;
        boolean localeUtilsINSTANCEIsKorea = false;
        boolean localeUtilsINSTANCEIsKoreaNot = false;
        int isKoreaViewVISIBLEViewGONE = 0;
        int isKoreaViewGONEViewVISIBLE = 0;
        boolean countJavaLangObjectNull = false;
        int countViewVISIBLEViewGONE = 0;
        boolean subtitleJavaLangObjectNull = false;
        int subtitleViewVISIBLEViewGONE = 0;

        // isKorea() is queried only on a full invalidate, so the chosen acceptance view stays
        // fixed until invalidateAll runs again.
        if ((dirtyFlags & 0x20L) != 0) {


            // read com.kotlin.util.LocaleUtils.INSTANCE.isKorea()
            localeUtilsINSTANCEIsKorea = com.kotlin.util.LocaleUtils.INSTANCE.isKorea();
            if((dirtyFlags & 0x20L) != 0) {
                if(localeUtilsINSTANCEIsKorea) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read isKorea() ? View.VISIBLE : View.GONE
            isKoreaViewVISIBLEViewGONE = ((localeUtilsINSTANCEIsKorea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read !isKorea()
            localeUtilsINSTANCEIsKoreaNot = !localeUtilsINSTANCEIsKorea;
            if((dirtyFlags & 0x20L) != 0) {
                if(localeUtilsINSTANCEIsKoreaNot) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read !isKorea() ? View.VISIBLE : View.GONE
            isKoreaViewGONEViewVISIBLE = ((localeUtilsINSTANCEIsKoreaNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when count (0x8) changed or on a full invalidate; the single visibility value
        // computed here is shared by bottomDivider and container below.
        if ((dirtyFlags & 0x28L) != 0) {



                // read count != null
                countJavaLangObjectNull = (count) != (null);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read count != null ? View.VISIBLE : View.GONE
                countViewVISIBLEViewGONE = ((countJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for subtitle (0x10) or a full invalidate. A null subtitle gives GONE, while an
        // empty string is still non-null and gives VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {



                // read subtitle != null
                subtitleJavaLangObjectNull = (subtitle) != (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(subtitleJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read subtitle != null ? View.VISIBLE : View.GONE
                subtitleViewVISIBLEViewGONE = ((subtitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x22 is message (0x2) or a full invalidate. The message, including null, goes straight
        // to TextViewBindingAdapter.setText as the confirm button label.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, message);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Caps the scroll view at the screen height minus dpToPx(100). For example, on a 2000
            // px screen where dpToPx(100) returns 300, the limit is 1700 px. It is computed only
            // on a full invalidate, from the screen size at that moment.
            this.scrollView.heightLimit(com.kotlin.util.ScreenUtil.INSTANCE.getScreenHeight() - com.kotlin.util.ScreenUtil.dpToPx(100));
            // Exactly one acceptance view is visible: acceptanceView when isKorea() is true, and
            // foreignAcceptanceView otherwise.
            this.foreignAcceptanceView.setVisibility(isKoreaViewGONEViewVISIBLE);
            this.acceptanceView.setVisibility(isKoreaViewVISIBLEViewGONE);
        }
        // The linkText text follows the title field, flag 0x4.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Text and visibility change together, so a subtitle set to null is both cleared and
            // hidden in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, subtitle);
            this.descriptionText.setVisibility(subtitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null count hides bottomDivider and container. Any non-null count, including 0, shows them.
            this.bottomDivider.setVisibility(countViewVISIBLEViewGONE);
            this.container.setVisibility(countViewVISIBLEViewGONE);
            // setContentLayout receives count even when it is null, and in that case the container
            // has just been made GONE.
            com.kotlin.base.binding.ContentLayoutBindingsKt.setContentLayout(this.container, count);
        }
        // 0x21 is acceptanceType (0x1) or a full invalidate. Both views get the type whichever one
        // is visible, so each already holds it when the 0x20 block switches visibility.
        if ((dirtyFlags & 0x21L) != 0) {

            this.foreignAcceptanceView.setType(acceptanceType);
            this.acceptanceView.setType(acceptanceType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): acceptanceType
        flag 1 (0x2L): message
        flag 2 (0x4L): title
        flag 3 (0x8L): count
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
        flag 6 (0x40L): subtitle == null
        flag 7 (0x80L): subtitle != null
        flag 8 (0x100L): count == null
        flag 9 (0x200L): count != null
        flag 10 (0x400L): isKorea() is false
        flag 11 (0x800L): isKorea() is true
        flag 12 (0x1000L): !isKorea() is false
        flag 13 (0x2000L): !isKorea() is true
    flag mapping end*/
}
