/*
 * Binds a selectable country row: a text shows a locale's display country, and a background colour
 * plus a marker image show whether a Boolean flag is true. A click on the text reports the locale
 * to the view model's nationality delegate. Each setter stores its value, ORs in a dirty bit and
 * requests a rebind; executeBindings then takes and clears the bits and updates only the views
 * whose inputs changed. The view model is read only when a click arrives, so changing it alone
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.kotlin.profile.viewmodel.NationalityViewModel;
import com.kotlin.profile.viewmodel.ProfileSettingViewModel;

import java.util.Locale;

public class CountryBinding extends ProfileSettingBinding3 implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final ImageView textView3;
    // bit 0x1: viewModel, 0x2: locale, 0x4: flag, 0x8: full rebind
    private long dirtyFlags = -1L;


    public CountryBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, all three slots come from tagged views: 0 is the root layout, 1 the
        // country text and 2 the marker image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.textView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3 = (ImageView) bindings[2];
        this.textView3.setTag(null);
        setRootTag(root);

        // The listener is created before invalidateAll because the full rebind that call requests
        // attaches it to the text view. onViewClick ignores the callback id 1.
        clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own means a full rebind. It matches both the 0xa and 0xc masks in
            // executeBindings, so every view is refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. Each setter passes to notifyPropertyChanged the same id it
        // is matched on here.
        if (227 == variableId) {
            setViewModel((ProfileSettingViewModel) variable);
        } else if (117 == variableId) {
            setLocale((Locale) variable);
        } else if (180 == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable Locale locale) {
        this.locale = locale;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass ORs
            // in fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Locale locale = this.locale;
        Boolean flag = this.flag;
        String localeDisplayCountry = null;
        boolean flagValue = false;
        int flagIconVisibility = 0;
        int backgroundColor = 0;

        // 0xa means a locale change or a full rebind. A null locale leaves the text null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (locale != null) {
                localeDisplayCountry = locale.getDisplayCountry();
            }
        }
        // 0xc means a flag change or a full rebind. safeUnbox turns a null flag into false, which
        // gives a white background and a GONE marker. Example: setFlag(true) sets 0x4, so 0xc
        // matches, the text gets the lemonade colour and the image becomes VISIBLE. The country
        // text is not set again because 0xa does not match.
        if ((dirtyFlags & 0xcL) != 0) {
            // selected entries get the lemonade background and a visible marker
            flagValue = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0xcL) != 0) {
                if (flagValue) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // The colour resource is resolved through the text view, so it needs no separate
            // context.
            backgroundColor = ViewDataBinding.getColorFromResource(textView,
                    flagValue ? R.color.lemonade : R.color.white);
            flagIconVisibility = flagValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.textView, Converters.convertColorToDrawable(backgroundColor));
            this.textView3.setVisibility(flagIconVisibility);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is final and never changes after construction, so it is attached only
            // on a full rebind.
            this.textView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textView, localeDisplayCountry);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int callbackId, View view) {
        // Fields are read at click time, so the click reports the most recently bound locale,
        // which can be null. Without a view model or a nationality delegate the click does
        // nothing. The second argument is false on every click.
        ProfileSettingViewModel viewModel = this.viewModel;
        Locale locale = this.locale;

        if (viewModel != null) {
            NationalityViewModel nationalityInputDelegate = viewModel.getNationalityInputDelegate();
            if (nationalityInputDelegate != null) {
                nationalityInputDelegate.onNationalitySelected(locale, false);
            }
        }
    }
    // Listeners
    private final View.OnClickListener clickListener;

}
