/*
 * Binds one evaluation review card from three inputs: a selected flag, an Evaluation and a
 * Translate. Each setter stores its value, records a dirty bit, notifies the property id and
 * requests a rebind. executeBindings snapshots and clears the dirty bits under the lock, then
 * derives texts, visibilities and selection states. While doing so it adds higher branch bits to
 * its local copy to remember which conditional values it computed. Views fed by the evaluation are
 * written on bit 0x2 or the full-rebind bit 0x8. The focused state is written on 0x1 or 0x8, the
 * translation texts on 0x4 or 0x8, and the photo sizing only on 0x8.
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

import com.valravo.sister.R;
import com.kotlin.base.binding.BadgeStackBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.TranslationStatus;
import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.response.EvaluationWriter;
import com.kotlin.model.Comment;
import com.kotlin.model.EvalCategory;
import com.kotlin.model.Evaluation;
import com.kotlin.model.Image;
import com.kotlin.model.doctor.DoctorInfo;
import com.kotlin.model.doctor.DoctorType;
import com.kotlin.model.locale.DefaultTranslateRepository;
import com.kotlin.model.locale.Translate;
import com.kotlin.util.DateFormats;
import ui.binding2.DoctorBindingAdapters;
import ui.binding2.EvaluationBindingAdapters;

import java.util.ArrayList;

public class EvalReviewItemBinding extends EvaluationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the report button is located by id, landing in slot 23, the last of the 24 slots
        // mapBindings fills.
        sViewsWithIds.put(R.id.reportBtn, 23);
    }
    // views
    @NonNull
    private final ImageView helpfulIcon;
    @NonNull
    private final TextView helpfulLabel;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ImageView likeIcon;
    @NonNull
    private final ConstraintLayout footerLayout;

    @NonNull
    private final TextView dislikeLabel;
    // Bits 0x1, 0x2 and 0x4 mark the selected, evaluation and translate variables; 0x8 marks a full rebind.
    private long mDirtyFlags = -1L;

    public EvalReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private EvalReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the card, goes to the parent like most slots. Slots 1, 15, 18, 19, 21 and 22 are
        // kept in this class's own fields instead, which together account for all 24 slots.
        super(bindingComponent, root, 0
            , (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.kotlin.base.ui.widget.PhotoListView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            );
        this.badgeStack.setTag(null);
        this.header.setTag(null);
        this.reviewList.setTag(null);
        this.actions.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        this.card.setTag(null);
        this.date.setTag(null);
        this.footer.setTag(null);
        this.writer.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.footerLayout.setTag(null);
        this.helpfulIcon = (android.widget.ImageView) bindings[18];
        this.helpfulIcon.setTag(null);
        this.helpfulLabel = (android.widget.TextView) bindings[19];
        this.helpfulLabel.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[21];
        this.likeIcon.setTag(null);
        this.dislikeLabel = (android.widget.TextView) bindings[22];
        this.dislikeLabel.setTag(null);
        this.rating.setTag(null);
        this.photos.setTag(null);
        this.likeCount.setTag(null);
        this.reportText.setTag(null);
        this.shareText.setTag(null);
        this.moreText.setTag(null);
        this.actionBar.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass fills every view, including the
        // one-time photo sizing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it is enough, because each write block tests a
                // mask that contains 0x8 (0xa, 0x9, 0xc or 0x8 itself).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 101, 63 and 211 route to the selected, evaluation and translation setters, and any
        // other id returns false. A value of the wrong type under one of these ids fails the cast
        // with a ClassCastException, while null passes.
        if (101 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setEvaluation((com.kotlin.model.Evaluation) variable);
        }
        else if (211 == variableId) {
            setTranslation((com.kotlin.model.locale.Translate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluation(@Nullable com.kotlin.model.Evaluation Evaluation) {
        // The value is stored before the bit is marked, so the rebind requested below reads the
        // new evaluation.
        this.evaluation = Evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTranslation(@Nullable com.kotlin.model.locale.Translate Translation) {
        this.translation = Translation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Kept in the expanded field; only the focused state of contentLayout depends on it,
        // through bit 0x1.
        this.expanded = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means setters running during this pass add fresh
        // bits and cause another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.expanded;
        Evaluation evaluation = this.evaluation;
        Translate translation = this.translation;
        boolean selectedValue;
        // 0x9 is the selected bit plus the full-rebind bit; safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0x9L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
        } else {
            selectedValue = false;
        }
        // 0xa is the evaluation bit plus the full-rebind bit. When neither is set, every derived
        // value stays at a default and no evaluation view is written.
        long evaluationFlags = dirtyFlags & 0xaL;
        String missingLang = null;
        boolean mine;
        String review;
        EvaluationWriter writer;
        int hasWriter;
        int commentsMissing;
        boolean reviewEmpty;
        boolean photosEmpty;
        int doctorVisibility;
        int receiptVisibility;
        boolean reviewNotEmpty;
        int hasDisplayString;
        ArrayList<Image> evalReviewPhotos;
        CharSequence displayString;
        ArrayList<String> displaySubTagList;
        ArrayList<Comment> comments;
        boolean majorLicenseConfirmed;
        String helpfulText;
        String ratingText;
        String nameWithSuffix;
        int subTagVisibility;
        DoctorType doctorType;
        boolean clickedUseless;
        String majorCode;
        boolean hasThumbUp;
        boolean uselessSelected;
        if (evaluationFlags != 0) {
            EvalCategory evalCategory;
            DoctorInfo doctorInfo;
            Boolean receiptCertificated;
            float rating;
            long thumbUpCount;
            // A null evaluation yields zero counts, false flags and null references, so the bound
            // views are cleared rather than keeping old content.
            if (evaluation != null) {
                clickedUseless = evaluation.clickedUseless();
                mine = evaluation.isMine();
                thumbUpCount = evaluation.getThumbUpCount();
                writer = evaluation.getWriter();
                hasThumbUp = evaluation.getHasThumbUp();
                review = evaluation.getReview();
                rating = evaluation.getRating();
                evalReviewPhotos = evaluation.getEvalReviewPhotos();
                uselessSelected = evaluation.clickedUseless();
                evalCategory = evaluation.getEvalCategory();
                displaySubTagList = evaluation.getDisplaySubTagList();
                doctorInfo = evaluation.getDoctorInfo();
                receiptCertificated = evaluation.isReceiptCertificated();
                comments = evaluation.getComments();
            } else {
                thumbUpCount = 0L;
                mine = false;
                clickedUseless = false;
                hasThumbUp = false;
                uselessSelected = false;
                writer = null;
                review = null;
                evalReviewPhotos = null;
                evalCategory = null;
                displaySubTagList = null;
                doctorInfo = null;
                receiptCertificated = null;
                comments = null;
                rating = 0.0F;
            }
            // Bits from 0x10 upward exist only in this pass's copy and record which branch a
            // condition took, e.g. 0x200 for the reader's own review and 0x100 otherwise.
            if (evaluationFlags != 0) {
                if (mine) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The thumb-up count is boxed as the format argument, e.g. 5 fills the
            // helpful_to_format placeholder; the result is written into the date view.
            helpfulText = this.date.getResources().getString(R.string.helpful_to_format, Long.valueOf(thumbUpCount));
            if (writer != null) {
                hasWriter = 1;
            } else {
                hasWriter = 0;
            }
            // The cast truncates, so a rating of 4.7 later appears as the text "4".
            int ratingValue = (int) rating;
            int doctorMissing;
            if (doctorInfo == null) {
                doctorMissing = 1;
            } else {
                doctorMissing = 0;
            }
            boolean receiptCertified = ViewDataBinding.safeUnbox(receiptCertificated);
            if (comments == null) {
                commentsMissing = 1;
            } else {
                commentsMissing = 0;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasWriter != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= doctorMissing != 0 ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= receiptCertified ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (commentsMissing != 0) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // A null review counts as not empty here; hasReviewText below still requires a
            // non-null review.
            if (review != null) {
                reviewEmpty = review.isEmpty();
            } else {
                reviewEmpty = false;
            }
            // A null photo list counts as not empty, which keeps the footer layout visible for it.
            if (evalReviewPhotos != null) {
                photosEmpty = evalReviewPhotos.isEmpty();
            } else {
                photosEmpty = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (photosEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            EvalProcess evalProcess;
            // The process's display string, if any, later follows the formatted create time in the
            // date text.
            if (evalCategory != null) {
                evalProcess = evalCategory.getEvalProcess();
            } else {
                evalProcess = null;
            }
            boolean subTagsEmpty;
            if (displaySubTagList != null) {
                subTagsEmpty = displaySubTagList.isEmpty();
            } else {
                subTagsEmpty = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= subTagsEmpty ? 0x8000000L : 0x4000000L;
            }
            if (doctorInfo != null) {
                majorLicenseConfirmed = doctorInfo.getMajorLicenseConfirmed();
                doctorType = doctorInfo.getDoctorType();
                majorCode = doctorInfo.getMajorCode();
                nameWithSuffix = doctorInfo.getNameWithSuffix();
            } else {
                majorLicenseConfirmed = false;
                nameWithSuffix = null;
                doctorType = null;
                majorCode = null;
            }
            // The truncated rating number becomes the text written into likeCount.
            ratingText = String.valueOf(ratingValue);
            // The actions row is hidden when there is no
            // doctor info.
            doctorVisibility = doctorMissing != 0 ? View.GONE : View.VISIBLE;
            // A receipt flag that is null or false hides the header.
            receiptVisibility = receiptCertified ? View.VISIBLE : View.GONE;
            reviewNotEmpty = !reviewEmpty;
            // The badge stack hides only for a non-null, empty sub-tag list; a null list leaves it
            // visible.
            subTagVisibility = subTagsEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0xaL) != 0) {
                if (reviewNotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (evalProcess != null) {
                displayString = evalProcess.getDisplayString();
            } else {
                displayString = null;
            }
            if (displayString != null) {
                hasDisplayString = 1;
            } else {
                hasDisplayString = 0;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasDisplayString != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            hasWriter = 0;
            majorLicenseConfirmed = false;
            subTagVisibility = 0;
            mine = false;
            doctorVisibility = 0;
            receiptVisibility = 0;
            commentsMissing = 0;
            reviewEmpty = false;
            photosEmpty = false;
            clickedUseless = false;
            hasThumbUp = false;
            reviewNotEmpty = false;
            hasDisplayString = 0;
            uselessSelected = false;
            majorCode = null;
            doctorType = null;
            comments = null;
            displayString = null;
            displaySubTagList = null;
            writer = null;
            review = null;
            ratingText = null;
            helpfulText = null;
            nameWithSuffix = null;
            evalReviewPhotos = null;
        }
        String translateMessage;
        String translateValue;
        if ((dirtyFlags & 0xcL) != 0) {
            TranslationStatus translateStatus;
            if (translation != null) {
                translateValue = translation.getValue();
                translateStatus = translation.getTranslateStatus();
            } else {
                translateStatus = null;
                translateValue = null;
            }
            if (translateStatus != null) {
                translateMessage = translateStatus.getMessage();
            } else {
                translateMessage = null;
            }
        } else {
            translateValue = null;
            translateMessage = null;
        }
        boolean commentsEmpty;
        // Read only on the non-null-comments branch. A null list is forced to count as empty
        // further down, so reviewList hides for a null or empty comment list.
        if ((dirtyFlags & 0x100000L) != 0 && comments != null) {
            commentsEmpty = comments.isEmpty();
        } else {
            commentsEmpty = false;
        }
        int hasReviewText;
        int reviewMissing;
        String createTimeText;
        String dateText;
        // When the evaluation bits are dirty, either 0x10 or 0x20 is always set, so this block
        // runs on every evaluation or full rebind.
        if ((dirtyFlags & 0x80000830L) != 0) {
            if ((dirtyFlags & 0x80000800L) != 0) {
                if (evaluation != null) {
                    review = evaluation.getReview();
                }
                // 0x800 plus a non-null review means the review has text, e.g. "Great" gives 1,
                // while "" or null gives 0.
                if ((dirtyFlags & 0x800L) != 0 && review != null) {
                    hasReviewText = 1;
                } else {
                    hasReviewText = 0;
                }
                long photosEmptyFlag = dirtyFlags & 0x80000000L;
                if (photosEmptyFlag != 0) {
                    // This is reached only when the photo list is empty; reviewMissing then feeds
                    // the footer decision below.
                    if (review == null) {
                        reviewMissing = 1;
                    } else {
                        reviewMissing = 0;
                    }
                    if (photosEmptyFlag != 0) {
                        if (reviewMissing != 0) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                } else {
                    reviewMissing = 0;
                }
            } else {
                hasReviewText = 0;
                reviewMissing = 0;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                long createTime;
                if (evaluation != null) {
                    createTime = evaluation.getCreateTime();
                } else {
                    createTime = 0L;
                }
                // A null evaluation formats a create time of 0.
                createTimeText = DateFormats.formatDate(createTime);
                if ((dirtyFlags & 0x20L) != 0) {
                    // E.g. a formatted time T and display string P yield "T P"; without a display
                    // string, dateText falls back to T alone further down.
                    String createTimePrefix = createTimeText + " ";
                    dateText = createTimePrefix + displayString;
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
                createTimeText = null;
            }
        } else {
            dateText = null;
            createTimeText = null;
            hasReviewText = 0;
            reviewMissing = 0;
        }
        String levelText;
        // A writer at level 3 gives "Lv.3". With no writer, the text is replaced by an empty
        // string below.
        if ((dirtyFlags & 0x2000L) != 0) {
            int level;
            if (writer != null) {
                level = writer.getLevel();
            } else {
                level = 0;
            }
            levelText = "Lv." + level;
        } else {
            levelText = null;
        }
        // The nickname is read only when the review is not the reader's own; an own review shows
        // the my_writing string instead, and either text goes into the rating view.
        String writerText = (dirtyFlags & 0x100L) != 0 && writer != null ? writer.getNickname() : null;
        long bindFlags = dirtyFlags & 0xaL;
        int commentsVisibility;
        if (bindFlags != 0) {
            if (hasDisplayString == 0) {
                dateText = createTimeText;
            }
            if (mine) {
                writerText = this.rating.getResources().getString(R.string.my_writing);
            }
            if (!reviewNotEmpty) {
                hasReviewText = 0;
            }
            if (hasWriter == 0) {
                levelText = "";
            }
            // A null comment list is treated as empty, hiding reviewList.
            if (commentsMissing != 0) {
                commentsEmpty = true;
            }
            if (bindFlags != 0) {
                if (hasReviewText != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= commentsEmpty ? 0x800000L : 0x400000L;
            }
            commentsVisibility = commentsEmpty ? View.GONE : View.VISIBLE;
        } else {
            levelText = null;
            writerText = null;
            dateText = null;
            commentsVisibility = 0;
            hasReviewText = 0;
        }
        if ((dirtyFlags & 0x1000000L) != 0 && review != null) {
            reviewEmpty = review.isEmpty();
        }
        int translateShown;
        // The translate control needs review text (0x20000) and a 0 result from
        // getTranslateBtnVisibility for the evaluation's language. With a null evaluation,
        // missingLang, which is never assigned, passes null.
        if ((dirtyFlags & 0x20000L) != 0
                && DefaultTranslateRepository.getTranslateBtnVisibility(evaluation != null ? evaluation.getLang() : missingLang) == 0) {
            translateShown = 1;
        } else {
            translateShown = 0;
        }
        long translateFlags = dirtyFlags & 0xaL;
        int translateVisibility;
        if (translateFlags != 0) {
            if (hasReviewText == 0) {
                translateShown = 0;
            }
            if (translateFlags != 0) {
                dirtyFlags |= translateShown != 0 ? 0x80L : 0x40L;
            }
            if (translateShown == 0) {
                translateVisibility = View.GONE;
            } else {
                translateVisibility = View.VISIBLE;
            }
        } else {
            translateVisibility = 0;
        }
        // The footer hides only when the photo list is a non-null empty list and the review is
        // null or empty. E.g. no photos with "" hides it, no photos with "Nice" shows it, and a
        // null photo list shows it.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (reviewMissing != 0) {
                reviewEmpty = true;
            }
        } else {
            reviewEmpty = false;
        }
        long footerFlags = dirtyFlags & 0xaL;
        int footerVisibility;
        if (footerFlags != 0) {
            if (!photosEmpty) {
                reviewEmpty = false;
            }
            if (footerFlags != 0) {
                dirtyFlags |= reviewEmpty ? 0x8000L : 0x4000L;
            }
            footerVisibility = !reviewEmpty ? View.VISIBLE : View.GONE;
        } else {
            footerVisibility = 0;
        }
        // Each evaluation-driven view is written together, including text targets such as the
        // helpful text into date, the writer text into rating, the level into writer and the date
        // text into shareText.
        if ((dirtyFlags & 0xaL) != 0) {
            this.badgeStack.setVisibility(subTagVisibility);
            BadgeStackBindings.setItems(this.badgeStack, displaySubTagList);
            this.header.setVisibility(receiptVisibility);
            this.reviewList.setVisibility(commentsVisibility);
            EvaluationBindingAdapters.setCommentList(this.reviewList, comments);
            this.actions.setVisibility(doctorVisibility);
            DoctorBindingAdapters.setDoctorMajor(this.title, doctorType, majorLicenseConfirmed, majorCode);
            TextViewBindingAdapter.setText(this.content, nameWithSuffix);
            TextViewBindingAdapter.setText(this.date, helpfulText);
            ViewBindings2.setSelected(this.footer, hasThumbUp);
            TextViewBindingAdapter.setText(this.writer, levelText);
            this.footerLayout.setVisibility(footerVisibility);
            ViewBindings2.setSelected(this.helpfulIcon, hasThumbUp);
            ViewBindings2.setSelected(this.helpfulLabel, hasThumbUp);
            ViewBindings2.setSelected(this.likeIcon, uselessSelected);
            ViewBindings2.setSelected(this.dislikeLabel, clickedUseless);
            TextViewBindingAdapter.setText(this.rating, writerText);
            this.photos.setPhotos(evalReviewPhotos);
            TextViewBindingAdapter.setText(this.likeCount, ratingText);
            TextViewBindingAdapter.setText(this.shareText, dateText);
            this.moreText.setVisibility(translateVisibility);
            ViewBindings2.setSelected(this.actionBar, uselessSelected);
        }
        // Runs on a selection change or a full rebind, never on an evaluation or translation
        // change alone.
        if ((dirtyFlags & 0x9L) != 0) {
            EvaluationBindingAdapters.setFocused(this.contentLayout, selectedValue);
        }
        // Photo sizing is constant, 24 dp for the before/after tag and 140 dp for images,
        // converted to pixels. It is applied only on a full rebind, such as the first pass after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.photos.setBeforeAfterTagSize(com.kotlin.util.ScreenUtil.dpToPx(24));
            this.photos.setRatioTransformEnabled(true);
            this.photos.setImageViewSize(com.kotlin.util.ScreenUtil.dpToPx(140));
        }
        // The translated value fills reportText and the status message fills moreText, whose
        // visibility was decided from the review text and language check.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.reportText, translateValue);
            TextViewBindingAdapter.setText(this.moreText, translateMessage);
        }
    }
}
