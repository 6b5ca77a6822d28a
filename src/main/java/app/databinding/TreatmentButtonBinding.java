/*
 * Shows one Treatment on a button: its name as the text and its selected state as the button's
 * selected flag. A tap asks the EvaluateConsultationViewModel to toggle that treatment by id.
 * setTreatment and setEvaluationViewModel set dirty bits and request a rebind. executeBindings
 * takes the bits under the lock and updates the button only when the treatment or a full rebind is
 * pending. The view model is never shown, only read on tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.model.treatment.Treatment;

    public class TreatmentButtonBinding extends TreatmentEvaluationBinding2 implements ClickBinder.ClickHandler {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts comID = null;
        @Nullable
        private static final SparseIntArray sparseArray = null;

        /**
         * Dirty bits: 1 view model, 2 treatment, 4 full rebind. The initial -1 keeps all of them
         * pending until the first pass.
         */
        private long autoFlag = -1;
        @Nullable
        private final View.OnClickListener listener;

        public TreatmentButtonBinding(@Nullable DataBindingComponent component, @NonNull View root) {
            // Only one view slot is mapped, and it holds the button.
            this(component, root, ViewDataBinding.mapBindings(component, root, 1, comID, sparseArray));
        }

        @Override
        public final void onViewClick(int i, View view) {
            EvaluateConsultationViewModel eViewModel = evaluationViewModel;
            Treatment treatment2 = treatment;
            boolean bindingFlag;
            // The toggle runs only when both a view model and a treatment are set; a tap before
            // either is assigned does nothing.
            bindingFlag = eViewModel != null && treatment2 != null;
            if (bindingFlag) {
                // Nothing here redraws the button. Its selected state follows the Treatment's
                // isSelected value the next time a treatment is bound.
                eViewModel.toggleTreatment(treatment2.getId());
            }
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
                autoFlag = 4;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object value) {
            boolean bindingCtrl;
            bindingCtrl = true;
            switch (variableId) {
                // Id 214 maps to the treatment and 227 to the view model; any other id is reported
                // as unhandled.
                case 214:
                    setTreatment((Treatment) value);
                    break;
                case 227:
                    setEvaluationViewModel((EvaluateConsultationViewModel) value);
                    break;
                default:
                    bindingCtrl = false;
                    break;
            }
            return bindingCtrl;
        }

        @Override
        public void setTreatment(@Nullable Treatment vTreatment) {
            treatment = vTreatment;
            synchronized (this) {
                this.autoFlag |= 2;
            }
            notifyPropertyChanged(214);
            super.requestRebind();
        }

        @Override
        public void setEvaluationViewModel(@Nullable EvaluateConsultationViewModel vConsultationViewModel) {
            evaluationViewModel = vConsultationViewModel;
            synchronized (this) {
                this.autoFlag |= 1;
            }
            notifyPropertyChanged(227);
            super.requestRebind();
        }

        private TreatmentButtonBinding(DataBindingComponent vMapper, View vView, Object[] buttons) {
            super(vMapper, vView, 0);
            button = (Button) buttons[0];
            this.button.setTag(null);
            this.setRootTag(vView);
            listener = new ClickBinder(this, 1);
            this.invalidateAll();
        }

        @Override
        protected void executeBindings() {
            String name = null;
            long autoflagBitmasks = 0;
            synchronized (this) {
                autoflagBitmasks = autoFlag;
                autoFlag = 0;
            }
            boolean selected = false;
            Treatment otreatment = treatment;
            // 0x6 is treatment or full rebind, so a change to the view model alone updates nothing
            // on screen.
            long dvFlags = autoflagBitmasks & 0x6;
            if (dvFlags != 0) {
                // With a null treatment, the button gets null text and is set to not selected.
                if (otreatment != null) {
                    name = otreatment.getName();
                    selected = otreatment.isSelected();
                }
            }
            // The listener is attached only on a full rebind, because it is fixed at construction.
            if ((autoflagBitmasks & 0x4) != 0) {
                button.setOnClickListener(listener);
            }
            if (dvFlags != 0) {
                TextViewBindingAdapter.setText(this.button, name);
                ViewBindings2.setSelected(this.button, selected);
            }
        }

        // Fields
        @NonNull
        private final Button button;
    }
