/*
 * Binds a review item layout whose setters store a Review, a Translate, a list index and a
 * HospitalViewModel; each setter sets one dirty bit and requests a rebind. executeBindings copies
 * and clears the bits under the lock, then recomputes only the groups that changed. Review-derived
 * text, images, lists and selection states fall under mask 0x14, translated text under 0x18, and
 * listener wiring under the full-pass bit 0x10. Eight listeners built once in the constructor feed
 * view clicks into onViewClick by source id and badge-stack item events into onCountChanged. Both
 * forward to the view model using the field values current at that moment.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import app.binding2.CountBinder;
import com.valravo.sister.R;
import com.kotlin.base.binding.BadgeStackBindings;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.hospital.v2.DetailBindingAdapters;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.model.Image;
import com.kotlin.model.MemberManager;
import com.kotlin.model.Review;
import com.kotlin.model.locale.Translate;
import com.kotlin.model.treatment.Treatment;
import com.kotlin.util.LocaleUtils;
import ui.listener.BeforeAfterClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReviewItemBinding2 extends ReviewItemBinding implements ClickBinder.ClickHandler, CountBinder.CountHandler {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Gives slots 16 to 19 to four views located by id; they go to the superclass, and this class
     * neither clears their tags nor updates them.
     */
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
    /**
     * Each ClickBinder passes its own source id, matching the digit in the field name, to
     * onViewClick; ids 1 to 3 and 5 to 8 are used.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener8;
    /**
     * A CountBinder with id 4, installed as the badge stack's item-click handler; its callbacks
     * arrive in onCountChanged.
     */
    @Nullable
    private final BeforeAfterClickListener longClickListener;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;

    /**
     * Bits: 0x1 view model, 0x2 index, 0x4 review, 0x8 translate and 0x10 full pass. Higher bits
     * are set on the local copy inside executeBindings to record branch results.
     */
    private long dirtyFlags = -1;

    static {
        sparseIntArray.put(R.id.imageNestView, 16);
        sparseIntArray.put(R.id.tagNestView, 17);
        sparseIntArray.put(R.id.commentImage, 18);
        sparseIntArray.put(R.id.saveCountTxt, 19);
    }

    public ReviewItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 20 slots: 0 to 15 are tagged views and 16 to 19 come from the id map.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, sparseIntArray));
    }

    private ReviewItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                // views
                (com.valravo.sister.cell.component.badge.TorroDexStack) bindings[6], (android.widget.TextView) bindings[13], (android.widget.ImageView) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (com.kotlin.view.MaxLineTextView) bindings[7], (android.widget.ImageView) bindings[2], (com.kotlin.view.ViewPager2NestedScrollableHost) bindings[16], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.TextView) bindings[19], (android.widget.ImageView) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.kotlin.view.ViewPager2NestedScrollableHost) bindings[17], (android.widget.TextView) bindings[8], (com.makeramen.roundedimageview.RoundedImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.badgeStack.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        this.likeImage.setTag(null);
        this.reviewList.setTag(null);
        this.dateText.setTag(null);
        this.shareImage.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.moreImage.setTag(null);
        this.footerLayout.setTag(null);
        this.countText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        this.clickListener8 = new ClickBinder(this, 8);
        this.longClickListener = new CountBinder(this, 4);
        this.clickListener5 = new ClickBinder(this, 5);
        this.clickListener1 = new ClickBinder(this, 1);
        this.clickListener6 = new ClickBinder(this, 6);
        this.clickListener2 = new ClickBinder(this, 2);
        this.clickListener7 = new ClickBinder(this, 7);
        this.clickListener3 = new ClickBinder(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in 0x14, 0x18 and the listener check, so a full pass rewrites every bound
            // view and reattaches all listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and stores nothing.
        if (227 == variableId) {
            setViewModel((HospitalViewModel) variable);
        } else if (99 == variableId) {
            setIndex((Integer) variable);
        } else if (172 == variableId) {
            setReview((Review) variable);
        } else if (211 == variableId) {
            setTranslate((Translate) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.v2.viewmodel.HospitalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 here and 0x2 in setIndex fall in none of the masks, so these setters schedule a
            // pass that changes no view; the click handlers read viewModel and index when a click
            // happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.index = Index;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setReview(@Nullable com.kotlin.model.Review Review) {
        this.review = Review;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setTranslate(@Nullable com.kotlin.model.locale.Translate Translate) {
        this.translate = Translate;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Review review = this.review;
        Translate translate = this.translate;
        List<String> reviewDisplayOperationList = null;
        String reviewWriterCountry = null;
        String reviewWriterProfileImageMiddleImgUrl = null;
        String reviewLevel = null;
        int flagResId = 0;
        boolean writerCountryNotEmpty = false;
        String reviewCommentCount = null;
        String reviewThumbUpCount = null;
        String reviewWriterNickName = null;
        int translateBtnVisibility = 0;
        boolean reviewHasThumbUp = false;
        boolean reviewHasSubscribed = false;
        List<Image> reviewPhotosForList = null;
        String translateTranslationText = null;
        String translateValue = null;
        boolean writerCountryDiffersFromUser = false;
        int flagVisibility = 0;

        // Review-derived values are recomputed when the review changed or on a full pass.
        if ((dirtyFlags & 0x14L) != 0) {
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Locale locale = localeUtils.getCurrentLocale();
            Image reviewWriterProfileImage = null;
            long reviewCommentCountValue = 0L;
            long reviewThumbUpCountValue = 0L;
            int reviewWriterLevel = 0;
            // With a null review the counts become "0", the level is formatted from 0 and the
            // country stays null, so the flag ends up GONE. The lists, nickname and avatar URL
            // stay null, and translateBtnVisibility stays 0, which equals View.VISIBLE.
            if (review != null) {
                reviewWriterProfileImage = review.getWriterProfileImage();
                reviewWriterNickName = review.getWriterNickName();
                reviewCommentCountValue = review.getCommentCount();
                reviewThumbUpCountValue = review.getThumbUpCount();
                reviewWriterLevel = review.getWriterLevel();
                translateBtnVisibility = review.getTranslateBtnVisibility();
                reviewHasThumbUp = review.getHasThumbUp();
                reviewHasSubscribed = review.getHasSubscribed();
                reviewPhotosForList = review.getPhotosForList();
                reviewWriterCountry = review.getWriterCountry();
                reviewDisplayOperationList = review.getDisplayOperationListWithFreeTag(true);
            }
            // read review.writerProfileImage.middleImgUrl
            reviewWriterProfileImageMiddleImgUrl = reviewWriterProfileImage != null ? reviewWriterProfileImage.getMiddleImgUrl() : null;
            // read String.valueOf(review.commentCount)
            reviewCommentCount = String.valueOf(reviewCommentCountValue);
            // read String.valueOf(review.thumbUpCount)
            reviewThumbUpCount = String.valueOf(reviewThumbUpCountValue);
            // The writer level is boxed and passed to the level_format string resource, formatted
            // for the current locale from LocaleUtils; the result becomes nameText's text.
            reviewLevel = String.format(locale, nameText.getResources().getString(R.string.level_format), Integer.valueOf(reviewWriterLevel));
            // The flag resource id is looked up even for a null or empty country; the visibility
            // computed below decides whether it shows.
            flagResId = localeUtils.getFlagResId(reviewWriterCountry);
            writerCountryNotEmpty = !TextUtils.isEmpty(reviewWriterCountry);
            // 0x40 marks a non-empty writer country in this pass and gates the user comparison
            // below; 0x20 marks an empty one.
            if ((dirtyFlags & 0x14L) != 0) {
                if (writerCountryNotEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (translate != null) {
                // read translate.translationText
                translateTranslationText = translate.getTranslationText();
                translateValue = translate.getValue();
            }
        }
        // 0x40 comes from the branch above, so MemberManager.getUser() is consulted only when the
        // writer country is non-empty. Example: a writer country equal to the user's gives equals
        // true, so the result is false and the flag is GONE; any other non-empty country makes it
        // VISIBLE.
        if ((dirtyFlags & 0x40L) != 0) {
            // the flag is shown only for writers from another country than the user's
            writerCountryDiffersFromUser = !(reviewWriterCountry != null ? reviewWriterCountry.equals(MemberManager.getUser().getCountry()) : false);
        }
        // An empty or null country forces the result to false, so the flag stays GONE whatever the
        // user's country is.
        if ((dirtyFlags & 0x14L) != 0) {
            if (!writerCountryNotEmpty) {
                writerCountryDiffersFromUser = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (writerCountryDiffersFromUser) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            flagVisibility = writerCountryDiffersFromUser ? View.VISIBLE : View.GONE;
        }
        // Mapping of review values onto views: titleText shows the comment count, dateText the
        // thumb-up count, nameText the level, ratingText the nickname and likeImage the country
        // flag. shareImage is selected for a thumb-up and moreImage for a subscription.
        if ((dirtyFlags & 0x14L) != 0) {
            BadgeStackBindings.setItems(badgeStack, reviewDisplayOperationList);
            TextViewBindingAdapter.setText(titleText, reviewCommentCount);
            ImageViewBindings.setImageResourceId(likeImage, flagResId);
            likeImage.setVisibility(flagVisibility);
            DetailBindingAdapters.bindPhotoList(reviewList, reviewPhotosForList);
            TextViewBindingAdapter.setText(dateText, reviewThumbUpCount);
            ViewBindings2.setSelected(shareImage, reviewHasThumbUp);
            ViewBindings2.setSelected(moreImage, reviewHasSubscribed);
            // countText takes its visibility from the review's translate-button value but its text
            // from the translate object under 0x18, and its click goes to id 5.
            countText.setVisibility(translateBtnVisibility);
            ImageViewBindings.loadImage(avatarImage, reviewWriterProfileImageMiddleImgUrl);
            TextViewBindingAdapter.setText(nameText, reviewLevel);
            TextViewBindingAdapter.setText(ratingText, reviewWriterNickName);
        }
        // Listeners and the three-line limit on bodyText are set only on a full pass, so later
        // data changes reuse them.
        if ((dirtyFlags & 0x10L) != 0) {
            BadgeStackBindings.setOnItemClick(badgeStack, longClickListener);
            this.bodyText.setMaxLineCount(3);
            // Click ids by view: footerLayout 1, countText 5, bottomLayout 8, topLayout 6,
            // avatarImage 2, ratingText 3, rootLayout 7.
            ViewBindings2.setOnSingleClickListener(footerLayout, clickListener1);
            ViewBindings2.setOnSingleClickListener(countText, clickListener5);
            ViewBindings2.setOnSingleClickListener(bottomLayout, clickListener8);
            ViewBindings2.setOnSingleClickListener(topLayout, clickListener6);
            ViewBindings2.setOnSingleClickListener(avatarImage, clickListener2);
            ViewBindings2.setOnSingleClickListener(ratingText, clickListener3);
            ViewBindings2.setOnSingleClickListener(rootLayout, clickListener7);
        }
        // A translate change or a full pass sets bodyText from the translate value and countText
        // from the translation text; a null translate gives null for both.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bodyText.setTextForMaxLine(translateValue);
            TextViewBindingAdapter.setText(countText, translateTranslationText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg0) {
        com.kotlin.model.Review listItem;
        com.kotlin.hospital.v2.viewmodel.HospitalViewModel viewModel;
        java.lang.Integer index;
        // Each case reads the fields it needs at click time and does nothing while viewModel is
        // null.
        switch (sourceId) {
            // Ids 3 (ratingText) and 2 (avatarImage) both call onWriterClick with the current
            // review.
            case 3: {
                listItem = this.review;
                viewModel = this.viewModel;
                if ((viewModel) != null) {
                    // read viewModel.onWriterClick(listItem)
                    viewModel.onWriterClick(listItem);
                }
                break;
            }
            // Id 5 comes from countText and passes the current translate object, which may be
            // null.
            case 5: {
                viewModel = this.viewModel;
                Translate translate = this.translate;
                if ((viewModel) != null) {
                    // read viewModel.onReviewTranslationClick(translate)
                    viewModel.clickReviewTranslation(translate);
                }
                break;
            }
            // Id 7 comes from rootLayout.
            case 7: {
                listItem = this.review;
                viewModel = this.viewModel;
                if ((viewModel) != null) {
                    // read viewModel.onReviewCommentClick(listItem)
                    viewModel.onReviewCommentClick(listItem);
                }
                break;
            }
            // Id 1 comes from footerLayout and is the only case that also passes the list index.
            case 1: {
                listItem = this.review;
                viewModel = this.viewModel;
                index = this.index;
                if ((viewModel) != null) {
                    // read viewModel.onReviewClick(index, listItem)
                    viewModel.onReviewClick(index, listItem);
                }
                break;
            }
            case 2: {
                listItem = this.review;
                viewModel = this.viewModel;
                if ((viewModel) != null) {
                    // read viewModel.onWriterClick(listItem)
                    viewModel.onWriterClick(listItem);
                }
                break;
            }
            // Id 6 comes from topLayout, and id 8 below comes from bottomLayout.
            case 6: {
                listItem = this.review;
                viewModel = this.viewModel;
                if ((viewModel) != null) {
                    // read viewModel.onReviewLikeClick(listItem)
                    viewModel.onReviewLikeClick(listItem);
                }
                break;
            }
            case 8: {
                listItem = this.review;
                viewModel = this.viewModel;
                if ((viewModel) != null) {
                    // read viewModel.onReviewSaveClick(listItem)
                    viewModel.onReviewSaveClick(listItem);
                }
                break;
            }
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onCountChanged(int sizeAdapterIndex, int count) {
        // The count from the badge stack is used as a position in the review's treatment list. A
        // null view model, review or list skips the call, and a count outside the list makes
        // ArrayList.get throw IndexOutOfBoundsException.
        com.kotlin.model.Review review = this.review;
        com.kotlin.hospital.v2.viewmodel.HospitalViewModel viewModel = this.viewModel;
        if (((viewModel) != null) && ((review) != null)) {
            ArrayList<Treatment> treatmentList = review.getTreatmentList();
            if (treatmentList != null) {
                viewModel.onTagClick(treatmentList.get(count));
            }
        }
    }

}
