/*
 * Abstract binding for a member acceptance section that holds a divider, an image and two
 * acceptance views, one of them the foreign-member variant, as final fields. It declares no
 * bindable variables and no setters, so its content is set through the view fields themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.view.ForeignMemberAcceptanceView;

public abstract class MemberAcceptanceBinding8 extends ViewDataBinding {
  protected MemberAcceptanceBinding8(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Barrier ageBarrier, @NonNull Button button,
      @NonNull View divider, @NonNull ImageView image,
      @NonNull ForeignMemberAcceptanceView foreignAcceptanceView,
      @NonNull MemberAcceptanceView acceptanceView, @NonNull TextView memo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.image = image;
    // ForeignMemberAcceptanceView and MemberAcceptanceView are distinct parameter types, so the
    // compiler rejects any call that passes the two acceptance views in swapped positions.
    this.foreignAcceptanceView = foreignAcceptanceView;
    this.acceptanceView = acceptanceView;
  }

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ForeignMemberAcceptanceView foreignAcceptanceView;

  @NonNull
  public final MemberAcceptanceView acceptanceView;
}
