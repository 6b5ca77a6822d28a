/*
 * Binds one answer row: the Answer fills the text, visibility, selection and photo of eleven child
 * views, and five click listeners pass that Answer to callbacks the caller supplies. Each setter
 * stores a value, ORs a bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and redraws only the views whose inputs
 * changed. Callback setters only mark bits, because onViewClick reads the callback fields when the
 * click happens, not at bind time. Listeners are attached only on a full rebind, which the
 * constructor starts through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;

import callback.Callback;

import com.valravo.sister.R;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.hospital.treatmentproduct.response.Answer;
import com.kotlin.hospital.treatmentproduct.response.AnswerVote;
import com.kotlin.hospital.treatmentproduct.response.HelpfulVote;
import com.kotlin.hospital.treatmentproduct.response.Writer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.phillipcalvin.iconbutton.IconButton;

public class AnswerBinding extends AnswerChoiceBinding implements ClickBinder.ClickHandler {

    /**
     * There are no included layouts and no views found only by id, so mapBindings works from
     * layout tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits used here: 0x1 fourth, 0x2 answer, 0x8 third, 0x10 second, 0x20 fifth, 0x40 first
     * choice, and 0x100 full rebind. The constructor overwrites this starting value through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    /**
     * Each listener is a ClickBinder whose number is a case in onViewClick; the constructor
     * comment says which view gets which.
     */
    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback5;

    public AnswerBinding(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots: the root LinearLayout at 0 and the eleven child views at 1 to
        // 11, in the order the superclass constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (IconButton) bindings[10]
            , (TextView) bindings[2]
            , (IconButton) bindings[11]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // mapBindings finds bound views by their layout tags, and those tags are cleared once the
        // views are held in fields.
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.leftButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoText.setTag(null);
        this.rightButton.setTag(null);
        this.photoView.setTag(null);
        this.countText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinder(this, 1);
        mCallback3 = new ClickBinder(this, 3);
        mCallback2 = new ClickBinder(this, 2);
        mCallback4 = new ClickBinder(this, 4);
        mCallback5 = new ClickBinder(this, 5);
        // This must come last: it sets the full-rebind bit, so the first pass sets every view and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x100 alone is enough to make both
                // view blocks in executeBindings run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including a bit set by a setter since the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false so the caller can tell that this binding has no such
            // variable. A value of the wrong type for a known id throws ClassCastException, while
            // null is accepted.
            if (123 == variableId) {
                setFourthChoice((Callback<Answer>) variable);
            }
            else if (56 == variableId) {
                setAnswer((Answer) variable);
            }
            else if (228 == variableId) {
                setExpanded((Boolean) variable);
            }
            else if (169 == variableId) {
                setThirdChoice((Callback<Answer>) variable);
            }
            else if (61 == variableId) {
                setSecondChoice((Callback<Answer>) variable);
            }
            else if (88 == variableId) {
                setFifthChoice((Callback<Answer>) variable);
            }
            else if (58 == variableId) {
                setFirstChoice((Callback<Answer>) variable);
            }
            else if (229 == variableId) {
                setChecked((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAnswer(@Nullable Answer Answer) {
        // Apart from 0x100, bit 0x2 is the only bit that drives view updates, so each answer
        // change redraws every view derived from the answer.
        this.answer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setExpanded(@Nullable Boolean Expanded) {
    }
    public void setChecked(@Nullable Boolean Checked) {
    }
    @Override
    public void setSecondChoice(@Nullable Callback<Answer> SecondChoice) {
        // Choice setters change no view, and their bits match no view block. The new callback
        // takes effect at the next click.
        this.secondChoice = SecondChoice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setFifthChoice(@Nullable Callback<Answer> FifthChoice) {
        this.fifthChoice = FifthChoice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setFirstChoice(@Nullable Callback<Answer> FirstChoice) {
        this.firstChoice = FirstChoice;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setThirdChoice(@Nullable Callback<Answer> ThirdChoice) {
        this.thirdChoice = ThirdChoice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setFourthChoice(@Nullable Callback<Answer> FourthChoice) {
        this.fourthChoice = FourthChoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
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
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Answer answer = this.answer;
        AnswerVote answerVote = null;
        java.lang.String answer_writerPic = null;
        java.lang.String headerTitle = null;
        boolean hasVote = false;
        int answerMineVisible = 0;
        int writerDoctorVisible = 0;
        java.lang.String answerText = null;
        java.lang.String answerDate = null;
        java.lang.String answer_writerName = null;

        // A null answer leaves every local at its default: both texts are null, both visibilities
        // are GONE, the help count is 0, there is no vote, and the photo URL is null.
        if ((dirtyFlags & 0x102L) != 0) {
            Writer answerWriter = null;
            int answerHelpCount = 0;
            boolean answerIsMine = false;
            if (answer != null) {
                answerText = answer.getText();
                answerWriter = answer.getWriter();
                answerHelpCount = answer.getHelpfulVoteCount();
                answerDate = answer.getCreatedDateText();
                answerVote = answer.getMyAnswerVote();
                answerIsMine = answer.isMine();
            }
            if ((dirtyFlags & 0x102L) != 0) {
                // These bits are ORed only into the local dirtyFlags, so they steer this pass
                // alone; mDirtyFlags is already cleared.
                if(answerIsMine) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            boolean answer_writerIsDoctor = false;
            if (answerWriter != null) {
                answer_writerPic = answerWriter.getDisplayImageUrl();
                answer_writerName = answerWriter.getDisplayName();
                answer_writerIsDoctor = answerWriter.isDoctor();
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if(answer_writerIsDoctor) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The help count is formatted even for a null answer, which produces the format string
            // filled with 0.
            headerTitle = this.statusText.getResources().getString(R.string.help_count_format, answerHelpCount);
            hasVote = answerVote != null;
            answerMineVisible = answerIsMine ? View.VISIBLE : View.GONE;
            // the vote type is only read below when a vote exists (0x400 / 0x1000)
            if ((dirtyFlags & 0x102L) != 0) {
                if(hasVote) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            writerDoctorVisible = answer_writerIsDoctor ? View.VISIBLE : View.GONE;
        }

        boolean voteNotHelpful = false;
        boolean voteHelpful = false;

        // With no vote, 0x200 and 0x800 are set instead of 0x400 and 0x1000, so this block is
        // skipped and both vote flags stay false.
        if ((dirtyFlags & 0x1400L) != 0) {
            HelpfulVote answerVoteType = answerVote != null ? answerVote.getType() : null;
            voteNotHelpful = (dirtyFlags & 0x1000L) != 0 && answerVoteType == HelpfulVote.NOT_HELPFUL;
            if ((dirtyFlags & 0x400L) != 0) {
                voteHelpful = answerVoteType == HelpfulVote.HELPFUL;
            }
        }

        boolean helpfulSelected = false;
        boolean notHelpfulSelected = false;
        if ((dirtyFlags & 0x102L) != 0) {
            // Example: a HELPFUL vote sets 0x400 and 0x1000, so voteHelpful is true and
            // voteNotHelpful is false, leaving leftButton selected and rightButton not. A
            // NOT_HELPFUL vote does the reverse, and no vote selects neither button.
            helpfulSelected = hasVote ? voteHelpful : false;
            notHelpfulSelected = hasVote ? voteNotHelpful : false;
        }

        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, answerText);
            // nameText and dateText show only for the user's own answer, and priceText shows only
            // when the writer is a doctor.
            this.nameText.setVisibility(answerMineVisible);
            this.priceText.setVisibility(writerDoctorVisible);
            this.dateText.setVisibility(answerMineVisible);
            TextViewBindingAdapter.setText(this.statusText, headerTitle);
            ViewBindings2.setSelected(this.leftButton, helpfulSelected);
            TextViewBindingAdapter.setText(this.memoText, answer_writerName);
            ViewBindings2.setSelected(this.rightButton, notHelpfulSelected);
            ImageView photoView = this.photoView;
            // Loads the writer image and passes the default profile drawable as the error image,
            // which also covers a null URL.
            ImageViewBindings.loadImageWithError(photoView, answer_writerPic, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.ic_writer_profile_default));
            TextViewBindingAdapter.setText(this.detailText, answerDate);
        }
        // Listeners are attached only on a full rebind. Because they read the callbacks at click
        // time, later callback changes need no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            this.nameText.setOnClickListener(mCallback3);
            this.dateText.setOnClickListener(mCallback2);
            this.leftButton.setOnClickListener(mCallback4);
            this.rightButton.setOnClickListener(mCallback5);
            this.countText.setOnClickListener(mCallback1);
        }
    }

	@Override
	public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
		// Each case copies the fields and calls the callback only if it is non-null; the answer it
		// passes may be null. An id outside 1 to 5 does nothing.
		switch(sourceId) {
			case 1: {
				Callback<Answer> thirdChoice = this.thirdChoice;
				Answer answer = this.answer;
				if (thirdChoice != null) {
					thirdChoice.invoke(answer);
				}
				break;
			}
			case 2: {
				Answer answer = this.answer;
				Callback<Answer> secondChoice = this.secondChoice;
				if (secondChoice != null) {
					secondChoice.invoke(answer);
				}
				break;
			}
			case 3: {
				Callback<Answer> firstChoice = this.firstChoice;
				Answer answer = this.answer;
				if (firstChoice != null) {
					firstChoice.invoke(answer);
				}
				break;
			}
			case 4: {
				Callback<Answer> fifthChoice = this.fifthChoice;
				Answer answer = this.answer;
				if (fifthChoice != null) {
					fifthChoice.invoke(answer);
				}
				break;
			}
			case 5: {
				Callback<Answer> fourthChoice = this.fourthChoice;
				Answer answer = this.answer;
				if (fourthChoice != null) {
					fourthChoice.invoke(answer);
				}
				break;
			}
		}
	}
}
