/*
 * Abstract base with no view fields that declares a single photo, a photo list and a rating as
 * bindable values, each assigned through a setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.Photo;

import java.util.ArrayList;

public abstract class PhotoRatingBinding extends ViewDataBinding {
  @Bindable
  protected Photo photo;

  @Bindable
  protected ArrayList<Photo> photos;

  /**
   * A boxed Float, so the rating can be null, which a primitive float could not be.
   */
  @Bindable
  protected Float rating;

  protected PhotoRatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRating(@Nullable Float rating);

  public abstract void setPhotos(@Nullable ArrayList<Photo> photos);

  public abstract void setPhoto(@Nullable Photo photo);
}
