/*
 * Shows a Question as a card with these parts: an answer count with an optional certification
 * icon, a bundle-name subtitle, a writer line, a writer image, and detail text highlighted by a
 * label. A tap reports the question's id. The question, count-callback and label setters set dirty
 * bits and request a rebind. executeBindings takes the bits under the lock, derives every display
 * value from the question in one pass, then writes only the views whose inputs changed. The
 * callback is never shown; only onViewClick reads it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import callback.Callback;
import com.valravo.sister.R;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.hospital.treatmentproduct.response.Bundle;
import com.kotlin.hospital.treatmentproduct.response.Question;
import com.kotlin.hospital.treatmentproduct.response.Writer;
import com.makeramen.roundedimageview.RoundedImageView;

    public class QuestionItemBinding2 extends QuestionItemBinding implements ClickBinder.ClickHandler {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts superComId = null;
        @Nullable
        private static final SparseIntArray idsView = new SparseIntArray();
        /**
         * Dirty bits: 1 label, 2 count callback, 4 question, 8 full rebind. Bits from 16 up are
         * ORed only into executeBindings' local copy after the lock is released, so they never
         * reach this field.
         */
        private long autoFlag = -1;
        @NonNull
        private final ConstraintLayout rootLayout;
        @NonNull
        private final ConstraintLayout quizView;
        @Nullable
        private final View.OnClickListener listener;

        static {
            // Maps the qText id to slot 7 of the array that mapBindings fills, and the constructor
            // passes that slot to the base class as its last TextView.
            idsView.put(R.id.qText, 7);
        }

        public QuestionItemBinding2(@Nullable DataBindingComponent mapper, @NonNull View root) {
            this(mapper, root, ViewDataBinding.mapBindings(mapper, root, 8, superComId, idsView));
        }

        @Override
        protected boolean onFieldChange(int index, Object vObserver, int subID) {
            return false;
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return autoFlag != 0;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                autoFlag = 8;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object valObj) {
            boolean bindingCtrl;
            bindingCtrl = true;
            switch (variableId) {
                case 56:
                    setQuestion((Question) valObj);
                    break;
                case 83:
                    setCountLiveData((Callback<Long>) valObj);
                    break;
                case 107:
                    setLabel((String) valObj);
                    break;
                default:
                    bindingCtrl = false;
                    break;
            }
            return bindingCtrl;
        }

        @Override
        public void setQuestion(@Nullable Question item) {
            question = item;
            synchronized (this) {
                this.autoFlag |= 4;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }

        @Override
        public void setCountLiveData(@Nullable Callback<Long> liveDataValue) {
            countLiveData = liveDataValue;
            synchronized (this) {
                this.autoFlag |= 2;
            }
            notifyPropertyChanged(83);
            super.requestRebind();
        }

        @Override
        public void setLabel(@Nullable String tValue) {
            label = tValue;
            synchronized (this) {
                this.autoFlag |= 1;
            }
            notifyPropertyChanged(107);
            super.requestRebind();
        }

        private QuestionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
            // Slots 2 to 7 go to the base class as its text views and writer image. Slots 0 and 1
            // stay here as the root layout and the clickable quiz layout.
            super(bindingComponent, root, 0, (TextView) objects[6], (TextView) objects[3], (TextView) objects[2], (TextView) objects[5], (RoundedImageView) objects[4], (TextView) objects[7]);
            this.nameView.setTag(null);
            this.subtitleView.setTag(null);
            this.detailView.setTag(null);
            this.rootLayout = (ConstraintLayout) objects[0];
            this.rootLayout.setTag(null);
            this.quizView = (ConstraintLayout) objects[1];
            this.quizView.setTag(null);
            this.valueView.setTag(null);
            this.imageView.setTag(null);
            this.setRootTag(root);
            this.listener = new ClickBinder(this, 1);
            invalidateAll();
        }

        @Override
        public final void onViewClick(int index, View view) {
            Callback<Long> v = countLiveData;
            Question question2 = question;
            boolean bindingFlag;
            // The callback fires only when both a callback and a question are set. The view index
            // is ignored because there is a single listener.
            bindingFlag = v != null && question2 != null;
            if (bindingFlag) {
                v.onResult(question2.getId());
            }
        }

        @Override
        protected void executeBindings() {
            String label2 = null;
            SpannableStringBuilder detailText = null;
            String answerCountVal = null;
            String diagnosisVal = null;
            int itemSize = 0;
            long visibilityVal = 0;
            String answerDate = null;
            Bundle autoBundle = null;
            Drawable vectorRmdId = null;
            boolean freqCountTarget = false;
            boolean autoFlagCond = false;
            boolean diagnosisMask = false;
            long index_bindMask;
            int vsbStyle = 0;
            int countVisibility = 0;
            synchronized (this) {
                visibilityVal = autoFlag;
                autoFlag = 0;
            }
            label2 = label;
            Question questionTarget = question;
            // 0xd is label, question or full rebind, since any of these needs the highlighted
            // detail text rebuilt. The callback bit 2 on its own skips all derivation.
            long countVariabId = visibilityVal & 0xd;
            if (countVariabId != 0) {
                // 0xc is question or full rebind. Only then are question-derived values read, so a
                // label-only change leaves them at defaults and skips the views they feed.
                long mBits = visibilityVal & 0xc;
                if (mBits != 0) {
                    Writer writer = null;
                    // A null question leaves every derived value at its default: no bundle, no
                    // icon, a count of zero and null writer text.
                    if (questionTarget != null) {
                        autoBundle = questionTarget.getBundle();
                        freqCountTarget = questionTarget.getHasDoctorAnswer();
                        autoFlagCond = questionTarget.getBundleNotSelected();
                        writer = questionTarget.getWriter();
                        itemSize = questionTarget.getAnswerCount();
                        answerCountVal = questionTarget.getWriterAndDate();
                    }
                    if (mBits != 0) {
                        if (freqCountTarget) {
                            index_bindMask = 128;
                        } else {
                            index_bindMask = 64;
                        }
                        visibilityVal |= index_bindMask;
                    }
                    if ((visibilityVal & 0xc) != 0) {
                        if (autoFlagCond) {
                            index_bindMask = 512;
                        } else {
                            index_bindMask = 256;
                        }
                        visibilityVal |= index_bindMask;
                    }
                    // diagnosisMask records whether a bundle exists. Further down it decides
                    // between the bundle name and an empty subtitle.
                    diagnosisMask = autoBundle != null;
                    if (freqCountTarget) {
                        // The check icon is loaded only when the question has a doctor answer.
                        // Otherwise the null drawable clears the name view's left icon.
                        vectorRmdId = AppCompatResources.getDrawable(this.nameView.getContext(), R.drawable.icon_general_certification_check_success_12dp);
                    }
                    // When the bundle is not selected the subtitle is hidden.
                    if (autoFlagCond) {
                        vsbStyle = View.GONE;
                    } else {
                        vsbStyle = View.VISIBLE;
                    }
                    // The count is formatted with answer_count_format even when it is zero; the
                    // view is then hidden in that case.
                    diagnosisVal = this.nameView.getResources().getString(R.string.answer_count_format, itemSize);
                    boolean freqCountValue = itemSize > 0;
                    if ((visibilityVal & 0xc) != 0) {
                        if (diagnosisMask) {
                            index_bindMask = 2048;
                        } else {
                            index_bindMask = 1024;
                        }
                        visibilityVal |= index_bindMask;
                    }
                    if ((visibilityVal & 0xc) != 0) {
                        if (freqCountValue) {
                            index_bindMask = 32;
                        } else {
                            index_bindMask = 16;
                        }
                        visibilityVal |= index_bindMask;
                    }
                    if (writer != null) {
                        answerDate = writer.getDisplayImageUrl();
                    }
                    // countVisibility starts at 0, which equals View.VISIBLE, so only the zero
                    // case needs assigning. For example, 3 answers keep the view shown, while 0
                    // sets it to GONE.
                    if (!freqCountValue) {
                        countVisibility = View.GONE;
                    }
                }

                if (questionTarget != null) {
                    // highlightText receives the current label, which may be null.
                    detailText = questionTarget.highlightText(label2);
                }
            }
            String strResourceId = null;
            // Bit 0x800 is ORed in above only when a bundle exists, so the bundle name is read
            // only in that case.
            if ((visibilityVal & 0x800) != 0) {
                if (autoBundle != null) {
                    strResourceId = autoBundle.getName();
                }
            }
            long bindingBxMask = visibilityVal & 0xc;
            // From here on, the subtitle text is the bundle name, an empty string when the
            // question has no bundle, or null when the question bits are clear. In the null case
            // the subtitle is not written at all.
            if (bindingBxMask != 0) {
                // Without a bundle the subtitle shows an empty text
                if (!diagnosisMask) {
                    strResourceId = "";
                }
            } else {
                strResourceId = null;
            }

            if (bindingBxMask != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.nameView, vectorRmdId);
                TextViewBindingAdapter.setText(this.nameView, diagnosisVal);
                this.nameView.setVisibility(countVisibility);
                TextViewBindingAdapter.setText(this.subtitleView, strResourceId);
                this.subtitleView.setVisibility(vsbStyle);
                TextViewBindingAdapter.setText(this.valueView, answerCountVal);
                // The default profile drawable is passed as the error image alongside the writer's
                // image URL.
                ImageViewBindings.loadImageWithError(this.imageView, answerDate, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_writer_profile_default));
            }
            // Detail text is written on label, question or full-rebind changes, using the same
            // mask as the derivation above.
            if ((visibilityVal & 0xd) != 0) {
                TextViewBindingAdapter.setText(this.detailView, (CharSequence) detailText);
            }
            // The click listener is attached to the quiz layout once per full rebind.
            if ((visibilityVal & 0x8) != 0) {
                this.quizView.setOnClickListener(this.listener);
            }

        }

    }
