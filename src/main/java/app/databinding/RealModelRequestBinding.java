/*
 * Holds the two acceptance views of a request form and a bindable Boolean accept state. The
 * constructor receives nine views after the shared binding arguments but stores only the foreign
 * and member acceptance views. The content, user, category, photo, button and toolbar views get no
 * field. The accept state is set through the abstract setter, and no getter is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.MemberAcceptanceView;
import com.kotlin.view.ForeignMemberAcceptanceView;
import com.kotlin.view.Toolbar;
import com.kotlin.view.realmodel.RealModelRequestContentView;
import com.kotlin.view.realmodel.RealModelRequestForeignUserView;
import com.kotlin.view.realmodel.RealModelRequestOperationMainCategoryView;
import com.kotlin.view.realmodel.RealModelRequestPhotoView;
import com.kotlin.view.realmodel.RealModelRequestUserView;
import com.phillipcalvin.iconbutton.IconButton;

public abstract class RealModelRequestBinding extends ViewDataBinding {
  @NonNull
  public final ForeignMemberAcceptanceView foreignAcceptanceView;

  @NonNull
  public final MemberAcceptanceView memberAcceptanceView;

  /**
   * A boxed Boolean, so it can hold null as well as true and false. It is null until assigned.
   */
  @Bindable
  protected Boolean mAcceptState;

  protected RealModelRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealModelRequestContentView categoryView, ForeignMemberAcceptanceView foreignAcceptanceView,
      RealModelRequestForeignUserView foreignUserView, RealModelRequestOperationMainCategoryView categoryLayout,
      RealModelRequestPhotoView placesLayout,
      MemberAcceptanceView memberAcceptanceView, IconButton acceptButton, Toolbar toolbar,
      RealModelRequestUserView userView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foreignAcceptanceView = foreignAcceptanceView;
    this.memberAcceptanceView = memberAcceptanceView;
  }

  public abstract void setAcceptState(@Nullable Boolean acceptState);
}
