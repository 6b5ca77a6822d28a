/*
 * Binds one badge view to a treatment. The badge text shows the treatment name, its color and icon
 * follow a nullable favorite flag, and a click hands the treatment to an onSelect callback. Each
 * of the five setters stores its value, ORs in one bit, notifies the property and requests a
 * rebind. executeBindings then updates only the badge properties whose inputs changed. No LiveData
 * is observed, so values change only through these setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.valravo.sister.cell.element.badge.TorroDex;

public class TreatmentBadgeBinding extends TreatmentDetailBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id map is needed, because mapBindings fills both slots: the root at index 0 and the badge
     * at index 1.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final com.valravo.sister.cell.element.badge.TorroDex badge;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public TreatmentBadgeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    @Override
    public void setPlaceholder(@Nullable android.graphics.drawable.Drawable Placeholder) {
        this.placeholder = Placeholder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 87, the same id setVariable routes to this setter.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are 0x1 placeholder, 0x2 onSelect, 0x4 icon, 0x8 treatment, 0x10 favorite and 0x20
        // full pass. Bit 0x2 feeds no view, because onViewClick reads onSelect when the click
        // happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelFavoriteUnboxed = false;
        android.graphics.drawable.Drawable viewModelPlaceholder = this.placeholder;
        android.graphics.drawable.Drawable viewModelIcon = this.icon;
        com.kotlin.model.treatment.Treatment viewModelTreatment = this.treatment;
        java.lang.Boolean viewModelFavorite = this.favorite;

        java.lang.String viewModelTreatmentName = null;
        com.valravo.sister.cell.element.badge.TorroDex.BadgeColor badgeColor = null;
        android.graphics.drawable.Drawable drawable = null;

        // Mask 0x28 means the treatment changed or a full pass. A null treatment leaves the name
        // null, and that null is what reaches setText.
        if (((dirtyFlags & 0x28L) != 0) && viewModelTreatment != null) {
            // read treatment.name
            viewModelTreatmentName = viewModelTreatment.getName();
        }
        // favorite drives both the color (mask 0x30) and the icon choice. The icon choice also
        // depends on placeholder and icon, hence the wider mask 0x35. safeUnbox turns a null
        // favorite into false.
        if (((dirtyFlags & 0x35L) != 0)) {

                // read unbox(favorite)
                viewModelFavoriteUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavorite);
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelFavoriteUnboxed) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelFavoriteUnboxed) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


            if((dirtyFlags & 0x30L) != 0) {
                // Example: favorite true gives ORANGE, while false or null gives GRAY.
                if(viewModelFavoriteUnboxed) {
                    // read favorite ? TorroDex.BadgeColor.ORANGE : TorroDex.BadgeColor.GRAY
                    badgeColor = (viewModelFavoriteUnboxed) ? TorroDex.BadgeColor.ORANGE : TorroDex.BadgeColor.GRAY;
                }
                else {
                    // read favorite ? TorroDex.BadgeColor.ORANGE : TorroDex.BadgeColor.GRAY
                    badgeColor = (viewModelFavoriteUnboxed) ? TorroDex.BadgeColor.ORANGE : TorroDex.BadgeColor.GRAY;
                }
            }
        }

        // Example: favorite true selects the placeholder drawable, and false or null selects icon.
        // Changing only icon (bit 0x4) reruns this and bindBadgeIcon but leaves the text and color
        // alone.
        if ((dirtyFlags & 0x35L) != 0) {
            // read favorite ? placeholder : icon
            drawable = ((viewModelFavoriteUnboxed) ? viewModelPlaceholder : viewModelIcon);
        }
        // The click listener is set only on the full pass, because it is the same object for the
        // binding's lifetime.
        if ((dirtyFlags & 0x20L) != 0) {

            this.badge.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, viewModelTreatmentName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            home.binding.HomeBindingAdapters.bindBadgeStyle(this.badge, badgeColor);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            home.binding.HomeBindingAdapters.bindBadgeIcon(this.badge, drawable);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onSelect != null
        boolean onSelectJavaLangObjectNull = false;
        // onSelect and treatment are read at click time, so the callback gets the latest
        // treatment, which may be null. Without a callback the click is ignored, and sourceId is
        // never checked.
        kotlin.jvm.functions.Function1<com.kotlin.model.treatment.Treatment, kotlin.Unit> onSelect = this.onSelect;
        com.kotlin.model.treatment.Treatment viewModel = this.treatment;



        onSelectJavaLangObjectNull = (onSelect) != (null);
        if (onSelectJavaLangObjectNull) {

            onSelect.invoke(viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone forces a full pass, because every mask in executeBindings
                // includes it.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids map to setters: 87 placeholder, 32 onSelect, 86 icon, 56 treatment, 180 favorite. An
        // unknown id changes nothing and returns false.
        boolean variableSet = true;
            if (87 == variableId) {
                setPlaceholder((android.graphics.drawable.Drawable) variable);
            }
            else if (32 == variableId) {
                setOnSelect((kotlin.jvm.functions.Function1<com.kotlin.model.treatment.Treatment, kotlin.Unit>) variable);
            }
            else if (86 == variableId) {
                setIcon((android.graphics.drawable.Drawable) variable);
            }
            else if (56 == variableId) {
                setTreatment((com.kotlin.model.treatment.Treatment) variable);
            }
            else if (180 == variableId) {
                setFavorite((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOnSelect(@Nullable kotlin.jvm.functions.Function1<com.kotlin.model.treatment.Treatment, kotlin.Unit> OnSelect) {
        this.onSelect = OnSelect;
        synchronized(this) {
            // Bit 0x2 triggers no view update, but it keeps hasPendingBindings true until the next
            // pass runs.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTreatment(@Nullable com.kotlin.model.treatment.Treatment Treatment) {
        this.treatment = Treatment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    private TreatmentBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because every input arrives through setters; onFieldChange
        // accordingly reports no change.
        super(bindingComponent, root, 0);
            this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.root.setTag(null);
            this.badge = (com.valravo.sister.cell.element.badge.TorroDex) bindings[1];
            this.badge.setTag(null);
        setRootTag(root);
        // Source id 1 is given to ClickBinder; onViewClick ignores it, since this is the binding's
        // only listener.
        clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
