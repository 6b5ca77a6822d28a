package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.EventBindingAdapters;
import com.valravo.sister.R;
import model.event.EventStat;

import java.util.List;

    /**
     * Binds a list of EventStat into a RecyclerView under a title.
     */
    public class HospitalEvalListBinding extends ItemListBinding2 {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts superComp = null;
        @Nullable
        private static final SparseIntArray supersparseArray = new SparseIntArray();
        /**
         * Dirty bits are 1 for the items and 2 for a full rebind.
         */
        private long autoFlag = -1;
        @NonNull
        private final ConstraintLayout layout;

        static {
            // The title view has no binding tag, so it is found by id and stored at index 2.
            supersparseArray.put(R.id.recentHospitalEvalTitleTxt, 2);
        }

        public HospitalEvalListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
            this(component, view, ViewDataBinding.mapBindings(component, view, 3, superComp, supersparseArray));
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
                autoFlag = 2;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object valObj) {
            boolean bindingCtrl;
            bindingCtrl = true;
            // Only variable 56 belongs to this layout; any other id returns false.
            if (56 == variableId) {
                setItems((List<EventStat>) valObj);
            } else {
                bindingCtrl = false;
            }
            return bindingCtrl;
        }

        @Override
        public void setItems(@Nullable List<EventStat> item) {
            itemEvent = item;
            synchronized (this) {
                this.autoFlag |= 1;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }

        private HospitalEvalListBinding(DataBindingComponent component, View view, Object[] objects) {
            // Slot 0 is the root layout, slot 1 the list and slot 2 the title mapped by id.
            super(component, view, 0, (RecyclerView) objects[1], (TextView) objects[2]);
            this.recyclerView.setTag(null);
            this.layout = (ConstraintLayout) objects[0];
            this.layout.setTag(null);
            this.setRootTag(view);
            invalidateAll();
        }

        @Override
        protected void executeBindings() {
            List<EventStat> itemObj = null;
            long vFlag = 0;
            synchronized (this) {
                vFlag = autoFlag;
                autoFlag = 0;
            }
            itemObj = itemEvent;
            // The mask 0x3 means the items changed or a full rebind is due. A null list is passed
            // to bindStatList as is.
            long v1 = vFlag & 0x3;
            if (v1 != 0) {
                EventBindingAdapters.bindStatList(this.recyclerView, itemObj);
            }

        }

    }
