/*
 * Concrete data binding for a non-surgical evaluation question with three answers. Each setter
 * stores its value, sets a dirty bit under the lock and requests a rebind. executeBindings then
 * writes the title and first three answers into the texts and marks as selected the answer whose
 * index equals the evaluation's score. Each answer image gets a ClickBinder built with this
 * handler and an id that onViewClick switches on; a tap passes the question's id and that answer's
 * index to the view model's setRating.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import app.evaluation.EvaluationItem;

import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;

import java.util.List;

public class NonSurgicalEvaluationBinding3 extends NonSurgicalEvaluationBinding2 implements ClickBinder.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener firstClickListener;

  @Nullable
  private final View.OnClickListener secondClickListener;

  @Nullable
  private final View.OnClickListener thirdClickListener;

  /**
   * Bits: 0x1 question item, 0x2 evaluation, 0x4 view model, 0x8 full invalidation;
   * executeBindings adds 0x10 or 0x20 to its local copy to record whether the score is null. The
   * -1 start value is replaced with 0x8 by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    sparseIntArray = null;
  }

  public NonSurgicalEvaluationBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an eight-slot array from the view tree, slot 0 being the root layout, and
    // hands it to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sparseIntArray));
  }

  private NonSurgicalEvaluationBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        );
    // The tags were needed only for mapBindings to find these views, so they are cleared once the
    // views are mapped.
    this.firstAnswerImage.setTag(null);
    this.firstAnswerText.setTag(null);
    this.thirdAnswerImage.setTag(null);
    this.thirdAnswerText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondAnswerImage.setTag(null);
    this.secondAnswerText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.secondClickListener = new ClickBinder(this, 2);
    this.thirdClickListener = new ClickBinder(this, 3);
    this.firstClickListener = new ClickBinder(this, 1);
    // invalidate target to trigger first binding
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces rather than ORs: 0x8 is in every mask executeBindings tests, so this bit
            // alone redraws every view and reattaches the listeners.
            dirtyFlags = 0x8L;
    }
    // requestRebind schedules executeBindings instead of running it at once, so several setter
    // calls can share one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches a variable id to its typed setter; any id other than 70, 121 and 227 returns
    // false, so the caller knows this layout has no such variable. A value of the wrong type fails
    // at the cast.
    boolean variableSet = true;
    if (70 == variableId) {
      setEvaluationState((EvaluationItem) variable);
    }
    else if (121 == variableId) {
      setEvaluation((NonSurgicalEvaluation) variable);
    }
    else if (227 == variableId) {
      setEvaluationViewModel((EvaluateConsultationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvaluationState(@Nullable EvaluationItem EvaluationState) {
    // The field is written before the dirty bit is set under the lock, so a pass that picks up 0x1
    // also reads the new item.
    this.mEvaluationState = EvaluationState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void setEvaluation(@Nullable NonSurgicalEvaluation Evaluation) {
    this.mEvaluation = Evaluation;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  public void setEvaluationViewModel(
      @Nullable EvaluateConsultationViewModel EvaluationViewModel) {
    this.mEvaluationViewModel = EvaluationViewModel;
    synchronized(this) {
      // 0x4 is in none of the masks in executeBindings: the view model is read only in
      // onViewClick, at tap time, so replacing it redraws nothing.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(227);
    super.requestRebind();
  }

  /**
   * Ids 1, 2 and 3 call setRating with 0, 1 and 2, the same indices whose score selects the first,
   * second and third answers. Nothing happens while the view model or the question item is null,
   * and an unknown id matches no case.
   */
  @Override
  public void onViewClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // evaluationViewModel != null
        boolean evaluationViewModelJavaLangObjectNull = false;
        // evaluationState != null
        boolean evaluationStateJavaLangObjectNull = false;
        // evaluationState
        EvaluationItem evaluationState = mEvaluationState;
        // evaluationViewModel
        EvaluateConsultationViewModel evaluationViewModel = mEvaluationViewModel;

        evaluationViewModelJavaLangObjectNull = (evaluationViewModel) != (null);
        evaluationStateJavaLangObjectNull = (evaluationState) != (null);
        if (evaluationViewModelJavaLangObjectNull) {
          if (evaluationStateJavaLangObjectNull) {

            evaluationViewModel.setRating(evaluationState.getId(), 1);
          }
        }
        break;
      }
      case 3: {
        // evaluationViewModel != null
        boolean evaluationViewModelJavaLangObjectNull = false;
        // evaluationState != null
        boolean evaluationStateJavaLangObjectNull = false;
        // evaluationState
        EvaluationItem evaluationState = mEvaluationState;
        // evaluationViewModel
        EvaluateConsultationViewModel evaluationViewModel = mEvaluationViewModel;

        evaluationViewModelJavaLangObjectNull = (evaluationViewModel) != (null);
        evaluationStateJavaLangObjectNull = (evaluationState) != (null);
        if (evaluationViewModelJavaLangObjectNull) {
          if (evaluationStateJavaLangObjectNull) {

            evaluationViewModel.setRating(evaluationState.getId(), 2);
          }
        }
        break;
      }
      case 1: {
        // evaluationViewModel != null
        boolean evaluationViewModelJavaLangObjectNull = false;
        // evaluationState != null
        boolean evaluationStateJavaLangObjectNull = false;
        // evaluationState
        EvaluationItem evaluationState = mEvaluationState;
        // evaluationViewModel
        EvaluateConsultationViewModel evaluationViewModel = mEvaluationViewModel;

        evaluationViewModelJavaLangObjectNull = (evaluationViewModel) != (null);
        evaluationStateJavaLangObjectNull = (evaluationState) != (null);
        if (evaluationViewModelJavaLangObjectNull) {
          if (evaluationStateJavaLangObjectNull) {

            evaluationViewModel.setRating(evaluationState.getId(), 0);
          }
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // The dirty bits are taken and cleared in one locked step, so a setter that runs during the
    // pass sets its bit again and gets a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // evaluationState.answerList[2]
    String evaluationStateAnswerList2 = null;
    // evaluationState.answerList[0]
    String evaluationStateAnswerList0 = null;
    // evaluationState
    EvaluationItem evaluationState = mEvaluationState;
    // evaluationState.answerList[1]
    String evaluationStateAnswerList1 = null;
    // evaluation.score
    Integer evaluationScore = null;
    // evaluation.score != null ? (safeUnbox(evaluationScore) == 0) : false
    boolean firstAnswerSelected = false;
    // evaluationState != null
    boolean evaluationStateJavaLangObjectNull = false;
    // evaluationState.answerList
    List<String> evaluationStateAnswerList = null;
    // evaluationState.title
    String evaluationStateTitle = null;
    // evaluation
    NonSurgicalEvaluation evaluation = mEvaluation;
    // safeUnbox(evaluation.score)
    int evaluationScoreInt2Int1Int0 = 0;
    // evaluation.score != null
    boolean evaluationScoreJavaLangObjectNull = false;
    // safeUnbox(evaluationScore) == 1
    boolean evaluationScoreInt1Boolean1Boolean0 = false;
    // safeUnbox(evaluationScore) == 0
    boolean evaluationScoreInt0Boolean1Boolean0 = false;
    // safeUnbox(evaluationScore) == 2
    boolean evaluationScoreInt2Boolean1Boolean0 = false;

    // 0xb is 0x8|0x2|0x1: values are read only if the item or the evaluation changed, or
    // everything was invalidated.
    if ((dirtyFlags & 0xbL) != 0) {


      // 0x9 means an item change or full invalidation; with a null item the title and answers stay
      // null, so the texts are cleared below.
      if ((dirtyFlags & 0x9L) != 0) {

        evaluationStateJavaLangObjectNull = (evaluationState) != (null);
        if (evaluationStateJavaLangObjectNull) {


          evaluationStateTitle = evaluationState.getTitle();
          evaluationStateAnswerList = evaluationState.getAnswerList();
        }


        // getFromList returns null for an index past the list's end, so a question with two
        // answers leaves the third text empty.
        if (evaluationStateAnswerList != null) {
          // read evaluationState.answerList[2]
          evaluationStateAnswerList2 = ViewDataBinding.getFromList(evaluationStateAnswerList, 2);
          // read evaluationState.answerList[0]
          evaluationStateAnswerList0 = ViewDataBinding.getFromList(evaluationStateAnswerList, 0);
          // read evaluationState.answerList[1]
          evaluationStateAnswerList1 = ViewDataBinding.getFromList(evaluationStateAnswerList, 1);
        }
      }
      if ((dirtyFlags & 0xaL) != 0) {

        // A null evaluation leaves the score null; safeUnbox then yields 0, which makes the ==1
        // and ==2 tests false but would make ==0 true, hence the separate null check for the first
        // answer.
        if (evaluation != null) {
          // read evaluation.score
          evaluationScore = evaluation.getScore();
        }


        // read safeUnbox(evaluation.score)
        evaluationScoreInt2Int1Int0 = ViewDataBinding.safeUnbox(evaluationScore);
        // read evaluation.score != null
        evaluationScoreJavaLangObjectNull = (evaluationScore) != (null);
        // read safeUnbox(evaluationScore) == 1
        evaluationScoreInt1Boolean1Boolean0 = (ViewDataBinding.safeUnbox(evaluationScore)) == (1);
        // read safeUnbox(evaluationScore) == 2
        evaluationScoreInt2Boolean1Boolean0 = (ViewDataBinding.safeUnbox(evaluationScore)) == (2);
        // Nullness is recorded only in the local copy of the flags: 0x20 when a score is present,
        // 0x10 when it is null.
        if((dirtyFlags & 0xaL) != 0) {
          if(evaluationScoreJavaLangObjectNull) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
      }
    }

    // Example: a null score sets 0x10, this block is skipped, firstAnswerSelected stays false and
    // no answer is selected; a score of 0 sets 0x20 and selects the first answer.
    if ((dirtyFlags & 0x20L) != 0) {

        // read safeUnbox(evaluationScore) == 0
        evaluationScoreInt0Boolean1Boolean0 = (evaluationScoreInt2Int1Int0) == (0);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // read evaluation.score != null ? (safeUnbox(evaluationScore) == 0) : false
        firstAnswerSelected = evaluationScoreJavaLangObjectNull ? evaluationScoreInt0Boolean1Boolean0 : false;
    }

    // The listeners are final and never change, so they are attached only on full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {

      this.firstAnswerImage.setOnClickListener(firstClickListener);
      this.thirdAnswerImage.setOnClickListener(thirdClickListener);
      this.secondAnswerImage.setOnClickListener(secondClickListener);
    }
    // Exactly one answer's image and text are selected when the score is 0, 1 or 2; any other
    // value, or null, selects none.
    if ((dirtyFlags & 0xaL) != 0) {

      ViewBindings2.setSelected(this.firstAnswerImage, firstAnswerSelected);
      ViewBindings2.setSelected(this.firstAnswerText, firstAnswerSelected);
      ViewBindings2.setSelected(this.thirdAnswerImage, evaluationScoreInt2Boolean1Boolean0);
      ViewBindings2.setSelected(this.thirdAnswerText, evaluationScoreInt2Boolean1Boolean0);
      ViewBindings2.setSelected(this.secondAnswerImage, evaluationScoreInt1Boolean1Boolean0);
      ViewBindings2.setSelected(this.secondAnswerText, evaluationScoreInt1Boolean1Boolean0);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.firstAnswerText, evaluationStateAnswerList0);
      TextViewBindingAdapter.setText(this.thirdAnswerText, evaluationStateAnswerList2);
      TextViewBindingAdapter.setText(this.secondAnswerText, evaluationStateAnswerList1);
      TextViewBindingAdapter.setText(this.titleText, evaluationStateTitle);
    }
  }
}
