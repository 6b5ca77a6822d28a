/*
 * Describes the binding for a member info layout: six TopImageBottomTextView menu items, a header
 * with its text, a content section with primary and secondary text, and a rounded profile image.
 * The member and its index are @Bindable fields changed only through abstract setters, and a
 * subclass writes them to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.kotlin.model.Member;
import com.kotlin.view.TopImageBottomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so setIndex and setMember are implemented by a subclass that updates the views when
 * either value changes.
 */
public abstract class MemberInfoBinding extends ViewDataBinding
{
    /**
     * Null is allowed through setMember, so the subclass has to handle a missing member.
     */
    @Bindable
    protected Member member;
    /**
     * An Integer rather than an int, so it can also be null.
     */
    @Bindable
    protected Integer index;
    /**
     * The six menu items are separate fields in the first to sixth order, not a list, so code that
     * loops over them has to list all six.
     */
    @NonNull
    public final TopImageBottomTextView firstMenuItem;
    @NonNull
    public final TopImageBottomTextView secondMenuItem;
    @NonNull
    public final TopImageBottomTextView thirdMenuItem;
    @NonNull
    public final TopImageBottomTextView fourthMenuItem;
    @NonNull
    public final TopImageBottomTextView fifthMenuItem;
    @NonNull
    public final TopImageBottomTextView sixthMenuItem;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final RoundedImageView profileImage;
    
    /**
     * Arguments arrive in the order the layout gives its views. The six menu items, the header
     * layout and text, the content layout, the two texts and the profile image are stored as
     * public final fields.
     */
    protected MemberInfoBinding(final Object o, final View view, final int n, final AppCompatImageView appCompatImageView, final TextView textView, final TopImageBottomTextView firstMenuItem, final TopImageBottomTextView secondMenuItem, final TopImageBottomTextView thirdMenuItem, final TopImageBottomTextView fourthMenuItem, final TopImageBottomTextView fifthMenuItem, final TopImageBottomTextView sixthMenuItem, final FlexboxLayout flexboxLayout, final AppCompatImageView appCompatImageView2, final ConstraintLayout headerLayout, final TextView headerText, final ConstraintLayout contentLayout, final TextView primaryText, final TextView secondaryText, final RoundedImageView profileImage) {
        super(o, view, n);
        this.firstMenuItem = firstMenuItem;
        this.secondMenuItem = secondMenuItem;
        this.thirdMenuItem = thirdMenuItem;
        this.fourthMenuItem = fourthMenuItem;
        this.fifthMenuItem = fifthMenuItem;
        this.sixthMenuItem = sixthMenuItem;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.profileImage = profileImage;
    }
    
    /**
     * Marks the index for the next binding pass; a null index is accepted.
     */
    public abstract void setIndex(@Nullable final Integer index);
    
    /**
     * Marks the member for the next binding pass; a null member is accepted.
     */
    public abstract void setMember(@Nullable final Member member);
}
