/*
 * Shows one Photo in a rounded image view: it loads the photo's URL, applies a fixed ratio from
 * the rating value, and opens a photo viewer on tap. The rating, photo and photos setters each set
 * their own dirty bit and request a rebind. executeBindings clears the bits under the lock and
 * updates only the view properties whose inputs changed. executeBindings never reads the photos
 * list; only the click handler uses it, passing it to AppRouter.openPhotoViewer with the tapped
 * photo's URL.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.valravo.sister.util.AppRouter;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ViewPagerBindings;
import com.kotlin.model.Photo;
import com.makeramen.roundedimageview.RatioRoundedImageView;

import java.util.ArrayList;

    public class PhotoItemBinding extends PhotoRatingBinding implements ClickBinder.ClickHandler {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts superComponent = null;
        @Nullable
        private static final SparseIntArray idsView = null;

        /**
         * Dirty bits: 1 rating, 2 photo, 4 photos, 8 full rebind. The initial -1 marks all of them
         * pending until the first bind.
         */
        private long autoFlag = -1;
        @NonNull
        private final RatioRoundedImageView image;
        @Nullable
        private final View.OnClickListener listener;

        public PhotoItemBinding(@Nullable DataBindingComponent mapper, @NonNull View root) {
            // One view slot is mapped; slot 0 becomes the rounded image.
            this(mapper, root, ViewDataBinding.mapBindings(mapper, root, 1, superComponent, idsView));
        }

        @Override
        protected boolean onFieldChange(int index, Object oValues, int payload) {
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
        public boolean setVariable(int variableId, @Nullable Object obj) {
            boolean bindingCtrl = true;
            switch (variableId) {
                case 79:
                    setRating((Float) obj);
                    break;
                case 111:
                    setPhotos((ArrayList<Photo>) obj);
                    break;
                case 149:
                    setPhoto((Photo) obj);
                    break;
                default:
                    bindingCtrl = false;
                    break;
            }
            return bindingCtrl;
        }

        @Override
        public void setRating(@Nullable Float rValue) {
            rating = rValue;
            synchronized (this) {
                this.autoFlag |= 1;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }

        @Override
        public void setPhotos(@Nullable ArrayList<Photo> listPhoto) {
            photos = listPhoto;
            synchronized (this) {
                this.autoFlag |= 4;
            }
            notifyPropertyChanged(111);
            super.requestRebind();
        }

        @Override
        public void setPhoto(@Nullable Photo pValue) {
            photo = pValue;
            synchronized (this) {
                this.autoFlag |= 2;
            }
            notifyPropertyChanged(149);
            super.requestRebind();
        }

        private PhotoItemBinding(DataBindingComponent Mapper, View root, Object[] iObj) {
            super(Mapper, root, 0);
            image = (RatioRoundedImageView) iObj[0];
            this.image.setTag(null);
            this.setRootTag(root);
            // The ClickBinder forwards taps to onViewClick with index 1. It is attached to the
            // image only during a full-rebind pass.
            this.listener = new ClickBinder(this, 1);
            invalidateAll();
        }

        @Override
        public final void onViewClick(int viewIndex, View view) {
            Photo modPhoto = photo;
            ArrayList<Photo> itImage = photos;
            // Nothing opens when the view is null or no photo is set. A null photos list is still
            // passed through to the viewer.
            if (view != null) {
                Context context = view.getContext();
                if (modPhoto != null) {
                    AppRouter.openPhotoViewer(context, itImage, modPhoto.getUrl());
                }
            }
        }

        @Override
        protected void executeBindings() {
            String vUrl = null;
            Float anchor = null;
            long vFlag = 0;
            synchronized (this) {
                vFlag = autoFlag;
                autoFlag = 0;
            }
            anchor = rating;
            Photo vPhoto = photo;
            // 0x9 is rating plus full rebind, so the ratio is applied on the first pass and again
            // whenever the rating changes.
            long v1 = vFlag & 0x9;
            // 0xa is photo plus full rebind. With a null photo the URL stays null, and loadImage
            // still runs with that null.
            if ((vFlag & 0xa) != 0) {
                if (vPhoto != null) {
                    vUrl = vPhoto.getUrl();
                }
            }
            // The listener is set only on a full rebind (bit 8), because it is fixed at
            // construction.
            if ((vFlag & 0x8) != 0) {
                image.setOnClickListener(listener);
            }
            if ((vFlag & 0xa) != 0) {
                ImageViewBindings.loadImage(image, vUrl);
            }
            if (v1 != 0) {
                ViewPagerBindings.setFixedRatio(image, anchor);
            }
        }

    }
