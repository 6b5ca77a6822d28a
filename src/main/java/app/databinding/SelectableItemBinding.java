/*
 * Shows a selectable text row bound to a ProfileSettingViewModel. It draws the text and a lemonade
 * or white background chosen by a selected flag. A check icon is shown only when the row is
 * selected. The text, flag and view-model setters set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and writes only the affected views. A
 * tap hands the row's text to the view model's birth-year input delegate, when both the view model
 * and the delegate exist.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.profile.viewmodel.BirthYearViewModel;
import com.kotlin.profile.viewmodel.ProfileSettingViewModel;

    public class SelectableItemBinding extends ProfileFieldBinding implements ClickBinder.ClickHandler {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts comID = null;
        @Nullable
        private static final SparseIntArray sparseArray = null;

        /**
         * Dirty bits: 1 text, 2 view model, 4 flag, 8 full rebind. The initial -1 leaves all of
         * them pending before the first pass.
         */
        private long autoFlag = -1;
        @Nullable
        private final View.OnClickListener listen;


        public SelectableItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
            // Three slots are mapped: 0 the container, 1 the text view, 2 the check icon.
            this(component, root, ViewDataBinding.mapBindings(component, root, 3, comID, sparseArray));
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
            boolean bindingHook = true;
            switch (variableId) {
                case 14:
                    setTextValue((String) valObj);
                    break;
                case 180:
                    setFlagValue((Boolean) valObj);
                    break;
                case 227:
                    setProfileViewModel((ProfileSettingViewModel) valObj);
                    break;
                default:
                    bindingHook = false;
                    break;
            }
            return bindingHook;
        }

        @Override
        public void setTextValue(@Nullable String iValue) {
            textValue = iValue;
            synchronized (this) {
                this.autoFlag |= 1;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }

        @Override
        public void setFlagValue(@Nullable Boolean fValue) {
            flagValue = fValue;
            synchronized (this) {
                this.autoFlag |= 4;
            }
            notifyPropertyChanged(180);
            super.requestRebind();
        }

        @Override
        public void setProfileViewModel(@Nullable ProfileSettingViewModel pViewModel) {
            profileViewModel = pViewModel;
            synchronized (this) {
                this.autoFlag |= 2;
            }
            notifyPropertyChanged(227);
            super.requestRebind();
        }

        private SelectableItemBinding(DataBindingComponent ownComponent, View ownView, Object[] iv) {
            super(ownComponent, ownView, 0, (TextView) iv[1]);
            this.textView.setTag(null);
            this.container = (ConstraintLayout) iv[0];
            this.container.setTag(null);
            this.icon = (ImageView) iv[2];
            this.icon.setTag(null);
            this.setRootTag(ownView);
            // ClickBinder forwards taps to onViewClick. It is set on the text view during a full
            // rebind.
            this.listen = new ClickBinder(this, 1);
            invalidateAll();
        }

        @Override
        public final void onViewClick(int i, View view) {
            // The view model and text are read at tap time, so the submitted text is the latest
            // one set, even if no rebind has run yet.
            ProfileSettingViewModel vm = profileViewModel;
            String iv = textValue;
            if (vm != null) {
                BirthYearViewModel targetObj = vm.getBirthYearInputDelegate();
                if (targetObj != null) {
                    targetObj.submit(iv);
                }
            }
        }

        @Override
        protected void executeBindings() {
            long autoflagBitmasks;
            String itemValue = null;
            boolean flag = false;
            int bgvId = 0;
            int vsbKey = 0;
            int syId = 0;

            synchronized (this) {
                autoflagBitmasks = autoFlag;
                autoFlag = 0;
            }
            itemValue = textValue;
            // 0xc is flag or full rebind. The view-model bit 2 on its own changes no view, because
            // the model is only read on tap.
            long dvFlags = autoflagBitmasks & 0xc;
            if (dvFlags != 0) {
                // A null flag unboxes to false, which gives a white background and a hidden icon.
                flag = ViewDataBinding.safeUnbox(flagValue);
                if (flag) {
                    // These extra bits only record the chosen branch in the local copy; autoFlag
                    // has already been cleared.
                    autoflagBitmasks |= 0x20 | 0x80;
                    syId = R.color.lemonade;
                } else {
                    autoflagBitmasks |= 0x10 | 0x40;
                    syId = com.valravo.sister.R.color.white;
                }
                // The color resource id is resolved to a color value through the text view. That
                // value is then wrapped as a drawable for the background below.
                bgvId = getColorFromResource(this.textView, syId);
                // The check icon is only shown while the item is selected
                vsbKey = flag ? View.VISIBLE : View.GONE;
            }
            long viewFlags = autoflagBitmasks & 0xc;

            if (viewFlags != 0) {
                ViewBindingAdapter.setBackground(this.textView, Converters.convertColorToDrawable(bgvId));
                this.icon.setVisibility(vsbKey);
            }

            if ((autoflagBitmasks & 0x8) != 0) {
                this.textView.setOnClickListener(listen);
            }
            // 0x9 is text or full rebind, so the text is written on the first pass and after every
            // setTextValue.
            if ((autoflagBitmasks & 0x9) != 0) {
                TextViewBindingAdapter.setText(this.textView, itemValue);
            }
        }

        // Field
        @NonNull
        private final ConstraintLayout container;
        /**
         * Assigned from slot 2 in the constructor. executeBindings shows it when the flag is true
         * and hides it otherwise.
         */
        @NonNull
        private final ImageView icon;

    }
