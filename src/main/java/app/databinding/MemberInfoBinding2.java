/*
 * Finds the seventeen views of the member info layout through mapBindings and hands them to the
 * MemberInfoBinding constructor. setIndex, setMember or setVariable sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings then copies and clears the flags under the object lock and
 * updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * Binds two variables, index and member, to headerText and headerLayout.
 */
public class MemberInfoBinding2 extends MemberInfoBinding {
  /**
   * With no included layouts, mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids without binding tags to their slots in the bindings array. Slots 0 to 2 are
    // absent because the root, headerLayout and headerText are found by their tags instead.
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match the bindings index cast in the private constructor, e.g.
    // goChannelTalkBtn at 16 is cast to TopImageBottomTextView.
    sViewsWithIds.put(R.id.arrowImg, 9);
    sViewsWithIds.put(R.id.editMyInfoTxt, 7);
    sViewsWithIds.put(R.id.goChannelTalkBtn, 16);
    sViewsWithIds.put(R.id.goConcernSurveyBtn, 15);
    sViewsWithIds.put(R.id.goConsultBtn, 12);
    sViewsWithIds.put(R.id.goInterestedItemBtn, 13);
    sViewsWithIds.put(R.id.goPersonalInfoSettingBtn, 14);
    sViewsWithIds.put(R.id.goSaveListBtn, 11);
    sViewsWithIds.put(R.id.menuLayout, 10);
    sViewsWithIds.put(R.id.pointImg, 8);
    sViewsWithIds.put(R.id.topUserLayout, 3);
    sViewsWithIds.put(R.id.userLevelTxt, 5);
    sViewsWithIds.put(R.id.userNicknameTxt, 6);
    sViewsWithIds.put(R.id.userProfileImg, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MemberInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the bindings array size, one slot for each index 0 through 16 read below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private MemberInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // can return false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (com.kotlin.view.TopImageBottomTextView) bindings[16]
        , (com.kotlin.view.TopImageBottomTextView) bindings[15]
        , (com.kotlin.view.TopImageBottomTextView) bindings[12]
        , (com.kotlin.view.TopImageBottomTextView) bindings[13]
        , (com.kotlin.view.TopImageBottomTextView) bindings[14]
        , (com.kotlin.view.TopImageBottomTextView) bindings[11]
        , (com.google.android.flexbox.FlexboxLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.headerLayout.setTag(null);
    this.headerText.setTag(null);
    // Tags are cleared after the lookup, then setRootTag marks root as belonging to this binding.
    setRootTag(root);
    // Schedules the first pass, so the header reflects the initial null index and member.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 2 lies in both masks 0x5 and 0x6, so setting it alone makes the next pass refresh
      // headerText and headerLayout.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial all-ones value, means changes are waiting for
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 115 and 114 are the ids setIndex and setMember pass to notifyPropertyChanged; any other id
    // returns false, and a value of the wrong type makes the cast throw ClassCastException.
    if (115 == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else if (114 == variableId) {
      setMember((com.kotlin.model.Member) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIndex(@Nullable java.lang.Integer Index) {
    // The field is written before the flag, so a pass that sees flag 0 also reads the new index.
    this.index = Index;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }
  @Override
  public void setMember(@Nullable com.kotlin.model.Member Member) {
    // Same steps as setIndex, with flag 1 and id 114.
    this.member = Member;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setter called during the pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer index = this.index;
    java.lang.String indexText = null;
    com.kotlin.model.Member member = this.member;
    boolean memberIsKorean = false;

    // 0x5 is flag 0 (index) or flag 2 (full refresh); e.g. index 1234 formats as "1,234" in an
    // English locale.
    if ((dirtyFlags & 0x5L) != 0) {
      // index formatted with the default locale's number format; null shows as 0
      indexText = (java.text.NumberFormat.getInstance()).format(androidx.databinding.ViewDataBinding.safeUnbox(index));
    }
    // 0x6 is flag 1 (member) or flag 2 (full refresh).
    if ((dirtyFlags & 0x6L) != 0) {
        // read member != null ? member.isKorean() : false
        memberIsKorean = (member != null) ? member.isKorean() : false;
      if((dirtyFlags & 0x6L) != 0) {
        if(memberIsKorean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: isKorean() true gives VISIBLE; false or a null member gives GONE, so the layout
      // takes no space.
      this.headerLayout.setVisibility(memberIsKorean ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Only a change to index or a full refresh reaches this line; changing member alone leaves
      // the text as it was.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, indexText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): index
      flag 1 (0x2L): member
      flag 2 (0x4L): null
      flag 3 (0x8L): member.isKorean() is false
      flag 4 (0x10L): member.isKorean() is true
        flag mapping end*/
}
