/*
 * Shows a checkbox row: a boolean picks the on or off checkbox drawable for the image view, and a
 * string fills the text view. setFlagValue and setTextValue set dirty bits and request a rebind.
 * executeBindings swaps the bits out under the lock and redraws only what changed. setVariable
 * also accepts an id and a selection function. setSelectionListener stores the function in a
 * base-class field without marking anything dirty, and setId keeps nothing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;

    public class SearchFilterItemViewBinding extends ImageTextBinding3 {

        @Nullable
        private static final IncludedLayouts comID = null;
        @Nullable
        private static final SparseIntArray sparseArray = null;
        /**
         * Dirty bits: 1 flag, 4 text, 16 full rebind. The initial -1 leaves everything pending for
         * the first pass.
         */
        private long autoFlag = -1;
        @NonNull
        private final ConstraintLayout container;

        public SearchFilterItemViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
            // mapBindings fills three slots: 0 the root layout, 1 the image view, 2 the text view.
            this(component, root, ViewDataBinding.mapBindings(component, root, 3, comID, sparseArray));
        }


        public void setId(@Nullable Long idList) {
        }

        public void setSelectionListener(@Nullable kotlin.jvm.functions.Function1<Long, kotlin.Unit> lData) {
            liveDataValue = lData;
        }

        @Override
        protected void executeBindings() {
            String iValue = null;
            boolean var = false;
            Drawable stm = null;
            long vFlag;
            synchronized (this) {
                vFlag = autoFlag;
                autoFlag = 0;
            }
            Boolean flagObj = flagValue;
            iValue = textValue;
            // 0x11 is flag or full rebind, so the checkbox drawable is picked on the first pass
            // even when no flag has been set.
            long dvFlags = vFlag & 0x11;
            if (dvFlags != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag shows the off
                // drawable.
                var = ViewDataBinding.safeUnbox(flagObj);
                if (var) {
                    // The 0x40 and 0x20 bits only record which branch ran. They stay in the local
                    // copy and are never written back to autoFlag.
                    vFlag |= 0x40;
                } else {
                    vFlag |= 0x20;
                }
                if (var) {
                    stm = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.cell_ic_general_action_checkbox_on);
                } else {
                    stm = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.cell_ic_general_action_checkbox_off);
                }
            }

            // 0x14 is text or full rebind. A null text is still written to the view.
            long textFlags = vFlag & 0x14;
            if ((vFlag & 0x11) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.imageView, stm);
            }
            if (textFlags != 0) {
                TextViewBindingAdapter.setText(this.textView, iValue);
            }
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
                // Setting only bit 16 is enough for both the drawable and the text to be written,
                // because each mask includes it.
                autoFlag = 16;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object value) {
            boolean bindingCtrl = true;
            switch (variableId) {
                case 103:
                    setFlagValue((Boolean) value);
                    break;
                // Id 94 goes to setId, which stores nothing, yet the call still returns true as a
                // handled variable.
                case 94 :
                    setId((Long) value);
                    break;
                case 116:
                    setTextValue((String) value);
                    break;
                case 105:
                    setSelectionListener((kotlin.jvm.functions.Function1<Long, kotlin.Unit>) value);
                    break;
                default:
                    bindingCtrl = false;
                    break;
            }
            return bindingCtrl;
        }

        @Override
        public void setFlagValue(@Nullable Boolean fValue) {
            flagValue = fValue;
            synchronized (this) {
                this.autoFlag |= 1;
            }
            notifyPropertyChanged(103);
            super.requestRebind();
        }

        @Override
        public void setTextValue(@Nullable String sValue) {
            textValue = sValue;
            synchronized (this) {
                this.autoFlag |= 4;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }

        private SearchFilterItemViewBinding(DataBindingComponent component, View view, Object[] objects) {
            super(component, view, 0, (ImageView) objects[1], (TextView) objects[2]);
            this.imageView.setTag(null);
            this.container = (ConstraintLayout) objects[0];
            this.container.setTag(null);
            this.textView.setTag(null);
            this.setRootTag(view);
            invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int index, Object vObserver, int subID) {
            return false;
        }

    }
