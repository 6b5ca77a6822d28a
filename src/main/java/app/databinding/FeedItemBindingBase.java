/*
 * Holds the seventeen views of a feed review item and creates the binding by inflating the review
 * layout. The class is abstract and declares no variables, so the binding returned by inflate
 * offers only view lookups. Any content must be set on the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.view.MaxLineTextView;
import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;

/**
 * Binding of review_view, a merge layout inflated into a ReviewView. It binds no variables.
 */
public abstract class FeedItemBindingBase extends ViewDataBinding {
  @NonNull public final ImageView certificateIcon;
  /**
   * The three buttons are typed as plain View, so without a cast only View methods, such as
   * setting a click listener, are available on them.
   */
  @NonNull public final View commentButton;
  @NonNull public final TextView commentCountText;
  @NonNull public final MaxLineTextView contentsTxt;
  @NonNull public final ImageView countryImage;
  @NonNull public final TextView levelText;
  @NonNull public final TextView likeCountText;
  @NonNull public final ImageView likeView;
  @NonNull public final TextView nicknameText;
  @NonNull public final ImageView profileImage;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View subscribeButton;
  @NonNull public final ImageView subscribeIconView;
  @NonNull public final TorroDexStack tagStack;
  @NonNull public final View thumbUpButton;
  @NonNull public final TextView translateText;
  @NonNull public final TextView viewCountText;

  /**
   * The parameters follow the field order one for one; a subclass passing two same-typed views in
   * swapped order compiles but wires the wrong view.
   */
  protected FeedItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView certificateIcon, View commentButton, TextView commentCountText, MaxLineTextView contentsTxt,
      ImageView countryImage, TextView levelText, TextView likeCountText, ImageView likeView,
      TextView nicknameText, ImageView profileImage, RecyclerView recyclerView, View subscribeButton,
      ImageView subscribeIconView, TorroDexStack tagStack, View thumbUpButton, TextView translateText,
      TextView viewCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateIcon = certificateIcon;
    this.commentButton = commentButton;
    this.commentCountText = commentCountText;
    this.contentsTxt = contentsTxt;
    this.countryImage = countryImage;
    this.levelText = levelText;
    this.likeCountText = likeCountText;
    this.likeView = likeView;
    this.nicknameText = nicknameText;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.subscribeButton = subscribeButton;
    this.subscribeIconView = subscribeIconView;
    this.tagStack = tagStack;
    this.thumbUpButton = thumbUpButton;
    this.translateText = translateText;
    this.viewCountText = viewCountText;
  }

  @NonNull
  public static FeedItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal returns the concrete binding for this layout, typed here as this base.
    // Because the layout is a merge, LayoutInflater requires a non-null root and attachToRoot set
    // to true; otherwise inflation throws.
    return ViewDataBinding.<FeedItemBindingBase>inflateInternal(inflater, R.layout.review_view, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
