/*
 * Binds a treatment product detail screen to a TreatmentProductDetailViewModel: a toolbar, a
 * pull-to-refresh list, title and count texts, a subtitle, a clickable layout and a button.
 * executeBindings reads up to eleven LiveData values from the view model, observes each in its own
 * slot and pushes the values into the views. When one LiveData emits, onFieldChange sets the
 * matching bit, and the next pass runs only the blocks whose masks include that bit. Seven of the
 * values go together to a single adapter call that fills the list. Clicks and refresh come back
 * through onViewClick and onRefresh2, which forward to callbacks fetched from the view model at
 * event time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kotlin.hospital.treatmentproduct.response.Question;
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel;
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;
import com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel;
import com.kotlin.model.Evaluation;
import com.kotlin.model.Now;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.Result;
import com.kotlin.model.evaluation.EvaluationInfo;
import com.kotlin.model.hospital.Hospital;
import com.kotlin.model.locale.Translate;
import app.binding2.ClickBinder;
import app.binding2.RefreshBinder;
import com.kotlin.hospital.treatmentproduct.viewmodel.StringCallback;
import model.event.EventStat;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class TreatmentProductDetailBinding extends TreatmentProductBinding2
        implements RefreshBinder.RefreshHandler, ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    // Bits 0-10 track the LiveData fields, bit 11 the view model and bit 12 a full rebind.
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView subtitleText;
    @Nullable
    private final android.view.View.OnClickListener detailClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final android.view.View.OnClickListener bundleClickListener;

    public TreatmentProductDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots from binding tags; slot 0 is the root and slot 7 the
        // subtitle text kept in this class, while slots 1 to 6 and 8 go to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private TreatmentProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching local field ids 0 to 10 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[4]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valravo.sister.view.SwipeRefreshCustom) bindings[2]
            , (com.kotlin.view.Toolbar) bindings[1]
            );
        this.titleView.setTag(null);
        this.button.setTag(null);
        this.countView.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        detailClickListener = new ClickBinder(this, 3);
        actionClickListener = new ClickBinder(this, 4);
        refreshListener = new RefreshBinder(this, 1);
        bundleClickListener = new ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 12 is set, but every mask in executeBindings includes 0x1000, so a full
                // pass reads all eleven LiveData and attaches the listeners.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 227 is accepted; its value must be a TreatmentProductDetailViewModel or the cast
        // throws.
        if (227 == variableId) {
            setTreatmentProductListViewModel((com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreatmentProductListViewModel(@Nullable com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel TreatmentProductListViewModel) {
        this.treatmentProductListViewModel = TreatmentProductListViewModel;
        synchronized(this) {
            // Bit 11 is in every mask except the listener-only one, so a new view model re-reads
            // every LiveData and moves each slot's observer from the old LiveData to the new one.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N sets dirty bit 1 << N. Slot 7, handled by onHeaderVisibleChanged, holds
        // getCartEnabled, and slot 9, handled by onFooterVisibleChanged, holds getBuyEnabled.
        switch (localFieldId) {
            case 0 :
                return onHospitalChanged((LiveData<com.kotlin.model.Result<com.kotlin.model.hospital.Hospital>>) object, fieldId);
            case 1 :
                return onTitleChanged((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTranslatesChanged((LiveData<java.util.List<com.kotlin.model.locale.Translate>>) object, fieldId);
            case 3 :
                return onEvaluationListChanged((LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.Evaluation>>>) object, fieldId);
            case 4 :
                return onBundleItemsChanged((LiveData<com.kotlin.model.Result<java.util.List<EventStat>>>) object, fieldId);
            case 5 :
                return onEvaluationInfoChanged((LiveData<com.kotlin.model.Result<com.kotlin.model.evaluation.EvaluationInfo>>) object, fieldId);
            case 6 :
                return onQuestionsChanged((LiveData<com.kotlin.model.Result<com.kotlin.model.ResponseListModel<com.kotlin.hospital.treatmentproduct.response.Question>>>) object, fieldId);
            case 7 :
                return onHeaderVisibleChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onProductDetailChanged((LiveData<com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel>>) object, fieldId);
            case 9 :
                return onFooterVisibleChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onSubtitleChanged((LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onHospitalChanged(LiveData<com.kotlin.model.Result<com.kotlin.model.hospital.Hospital>> Hospital, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which leads to a rebind; any other fieldId
        // is ignored. The other handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the count text through mask 0x1802, not the list.
     */
    private boolean onTitleChanged(LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTranslatesChanged(LiveData<java.util.List<com.kotlin.model.locale.Translate>> Translates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEvaluationListChanged(LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.Evaluation>>> EvaluationList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBundleItemsChanged(LiveData<com.kotlin.model.Result<java.util.List<EventStat>>> BundleItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEvaluationInfoChanged(LiveData<com.kotlin.model.Result<com.kotlin.model.evaluation.EvaluationInfo>> EvaluationInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuestionsChanged(LiveData<com.kotlin.model.Result<com.kotlin.model.ResponseListModel<com.kotlin.hospital.treatmentproduct.response.Question>>> Questions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches only the cart visibility block, mask 0x1880.
     */
    private boolean onHeaderVisibleChanged(LiveData<java.lang.Boolean> HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds both the list call and the refresh spinner, since masks 0x197d and 0x1900
     * both contain it.
     */
    private boolean onProductDetailChanged(LiveData<com.kotlin.model.Result<com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel>> ProductDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only titleView's visibility, through mask 0x1a00.
     */
    private boolean onFooterVisibleChanged(LiveData<java.lang.Boolean> FooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the subtitle text, through mask 0x1c00.
     */
    private boolean onSubtitleChanged(LiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an emission during binding sets fresh bits for
            // the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TreatmentProductDetailViewModel treatmentProductListViewModel = this.treatmentProductListViewModel;
        LiveData<Result<Hospital>> hospital = null;
        Result<Hospital> hospitalGetValue = null;
        LiveData<List<Translate>> translates = null;
        List<Translate> translatesGetValue = null;
        LiveData<Result<List<Evaluation>>> evaluationList = null;
        Result<List<Evaluation>> evaluationListGetValue = null;
        LiveData<Result<List<EventStat>>> bundleItems = null;
        Result<List<EventStat>> bundleItemsGetValue = null;
        LiveData<Result<EvaluationInfo>> evaluationInfo = null;
        Result<EvaluationInfo> evaluationInfoGetValue = null;
        LiveData<Result<ResponseListModel<Question>>> questions = null;
        Result<ResponseListModel<Question>> questionsGetValue = null;
        LiveData<Result<TreatmentProductDetailModel>> productDetail = null;
        Result<TreatmentProductDetailModel> productDetailGetValue = null;
        LiveData<String> title = null;
        String titleGetValue = null;
        LiveData<String> subtitle = null;
        String subtitleGetValue = null;
        LiveData<Boolean> cartEnabled = null;
        LiveData<Boolean> buyEnabled = null;
        int cartVisibility = 0;
        int buyVisibility = 0;
        boolean productDetailLoading = false;
        Toolbar.OnMenuItemClickListener menuItemClickListener = null;

        // 0x1fff covers bits 0 to 12, so any pending change enters; the inner masks then choose
        // which LiveData to read.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x197d is bits 0, 2, 3, 4, 5, 6, 8, 11 and 12: the seven list inputs, the view model
            // and a full rebind. A change to any one of the seven re-reads all seven, because the
            // list call takes them together; for example, hospital alone sets 0x1, and 0x1 &
            // 0x197d is non-zero.
            if ((dirtyFlags & 0x197dL) != 0) {
                if (treatmentProductListViewModel != null) {
                    hospital = treatmentProductListViewModel.getHospital();
                    translates = treatmentProductListViewModel.getTranslateList();
                    evaluationList = treatmentProductListViewModel.getEvaluations();
                    bundleItems = treatmentProductListViewModel.getStats();
                    evaluationInfo = treatmentProductListViewModel.getEvaluationSummary();
                    questions = treatmentProductListViewModel.getQuestionList();
                    productDetail = treatmentProductListViewModel.getTreatmentProduct();
                }

                // With no view model each LiveData is null, and registering null drops the slot's
                // observer; a non-null LiveData is observed, so its later emissions reach
                // onFieldChange.
                updateLiveDataRegistration(0, hospital);
                updateLiveDataRegistration(2, translates);
                updateLiveDataRegistration(3, evaluationList);
                updateLiveDataRegistration(4, bundleItems);
                updateLiveDataRegistration(5, evaluationInfo);
                updateLiveDataRegistration(6, questions);
                updateLiveDataRegistration(8, productDetail);

                // getValue is null until a value is set, and each null is passed on to the list
                // call as it is.
                if (hospital != null) {
                    hospitalGetValue = hospital.getValue();
                }
                if (translates != null) {
                    translatesGetValue = translates.getValue();
                }
                if (evaluationList != null) {
                    evaluationListGetValue = evaluationList.getValue();
                }
                if (bundleItems != null) {
                    bundleItemsGetValue = bundleItems.getValue();
                }
                if (evaluationInfo != null) {
                    evaluationInfoGetValue = evaluationInfo.getValue();
                }
                if (questions != null) {
                    questionsGetValue = questions.getValue();
                }
                if (productDetail != null) {
                    productDetailGetValue = productDetail.getValue();
                }

                if ((dirtyFlags & 0x1900L) != 0) {
                    // True only when a product detail result exists and its getNow() is
                    // Now.Loading; a null result compares null with Now.Loading and gives false.
                    // The 0x1900 guard recomputes it only for product detail, view model or
                    // full-rebind changes.
                    productDetailLoading = (productDetailGetValue != null ? productDetailGetValue.getNow() : null) == Now.Loading;
                }
            }

            // 0x1802 covers the bundle name in slot 1, which is re-read on its own change, a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x1802L) != 0) {
                if (treatmentProductListViewModel != null) {
                    title = treatmentProductListViewModel.getBundleName();
                }
                updateLiveDataRegistration(1, title);
                if (title != null) {
                    titleGetValue = title.getValue();
                }
            }

            // The menu listener is a plain value, not LiveData, so it is refreshed only with the
            // view model bit 0x800 or a full rebind.
            if ((dirtyFlags & 0x1800L) != 0 && treatmentProductListViewModel != null) {
                menuItemClickListener = treatmentProductListViewModel.getMenuItemClickListener();
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                if (treatmentProductListViewModel != null) {
                    cartEnabled = treatmentProductListViewModel.getCartEnabled();
                }
                updateLiveDataRegistration(7, cartEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the layout
                // stays GONE until cartEnabled holds true.
                boolean cartEnabledGetValue = ViewDataBinding.safeUnbox(cartEnabled != null ? cartEnabled.getValue() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (cartEnabledGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Example: cartEnabled true gives View.VISIBLE; null or false gives View.GONE.
                cartVisibility = cartEnabledGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1a00L) != 0) {
                if (treatmentProductListViewModel != null) {
                    // buyEnabled, observed in slot 9, follows the same rule: null or false hides
                    // its view.
                    buyEnabled = treatmentProductListViewModel.getBuyEnabled();
                }
                updateLiveDataRegistration(9, buyEnabled);
                boolean buyEnabledGetValue = ViewDataBinding.safeUnbox(buyEnabled != null ? buyEnabled.getValue() : null);
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (buyEnabledGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                buyVisibility = buyEnabledGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                if (treatmentProductListViewModel != null) {
                    // The bundle description in slot 10 supplies the subtitle text.
                    subtitle = treatmentProductListViewModel.getBundleDescription();
                }
                updateLiveDataRegistration(10, subtitle);
                if (subtitle != null) {
                    subtitleGetValue = subtitle.getValue();
                }
            }
        }

        // The four listener objects are fixed for the binding's lifetime, so they are attached
        // only on the full rebind that the constructor requests.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.titleView.setOnClickListener(bundleClickListener);
            this.button.setOnClickListener(actionClickListener);
            this.rootLayout.setOnClickListener(detailClickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // titleView's visibility follows buyEnabled, not the title text.
            this.titleView.setVisibility(buyVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // countView, not titleView, shows the getBundleName value.
            TextViewBindingAdapter.setText(this.countView, titleGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The clickable layout is shown or hidden by cartEnabled.
            this.rootLayout.setVisibility(cartVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleGetValue);
        }
        if ((dirtyFlags & 0x197dL) != 0) {
            // All seven values and the view model go to the list in one call, so this call runs
            // whenever any of them changes.
            TreatmentProductBindingAdapterKt.setTreatmentProduct(this.recyclerView, treatmentProductListViewModel, productDetailGetValue, hospitalGetValue, evaluationListGetValue, bundleItemsGetValue, evaluationInfoGetValue, translatesGetValue, questionsGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The spinner is set only when a product detail, view model or full-rebind bit is
            // present, so after a pull it keeps spinning until a later pass with one of those bits
            // sets it false.
            this.refreshLayout.setRefreshing(productDetailLoading);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // With no view model the listener is null, and the toolbar's menu clicks then have no
            // handler.
            this.toolbar.setOnMenuItemClickListener(menuItemClickListener);
        }
    }

    /**
     * Reads the view model at refresh time and calls refresh() on it; with no view model the pull
     * does nothing. sourceId is not checked, because only one refresh listener exists.
     */
    @Override
    public final void onRefresh2(int sourceId) {
        // treatmentProductListViewModel != null
        boolean treatmentProductListViewModelJavaLangObjectNull = false;
        // treatmentProductListViewModel
        com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel treatmentProductListViewModel = this.treatmentProductListViewModel;


        treatmentProductListViewModelJavaLangObjectNull = (treatmentProductListViewModel) != (null);
        if (treatmentProductListViewModelJavaLangObjectNull) {


            treatmentProductListViewModel.refresh();
        }
    }

    /**
     * Looks up the view model and its callback when the click happens, not when the listener was
     * bound, so a callback set later is used; a null view model or a null callback makes the click
     * do nothing.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // treatmentProductListViewModel
        com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel treatmentProductListViewModel = null;
        // treatmentProductListViewModel.getOnBuyClick()
        Function0<?> treatmentProductListViewModelGetOnBuyClick = null;
        // callback != null
        boolean treatmentProductListViewModelGetTreatmentItemClickListenerJavaLangObjectNull = false;
        // treatmentProductListViewModel.getItemNameListener()
        StringCallback treatmentProductListViewModelGetTreatmentItemClickListener = null;
        // treatmentProductListViewModel != null
        boolean treatmentProductListViewModelJavaLangObjectNull = false;
        // callback != null
        boolean treatmentProductListViewModelGetOnBuyClickJavaLangObjectNull = false;



        // A sourceId other than 2, 3 or 4 matches no case and has no effect.
        switch(sourceId) {
            // Source 2 is the title view; it sends "BundleItem" to the item-name listener.
            case 2: {
                // treatmentProductListViewModel
                treatmentProductListViewModel = this.treatmentProductListViewModel;
                // treatmentProductListViewModel != null
                treatmentProductListViewModelJavaLangObjectNull = (treatmentProductListViewModel) != (null);
                if (treatmentProductListViewModelJavaLangObjectNull) {




                        // treatmentProductListViewModel.getItemNameListener()
                        treatmentProductListViewModelGetTreatmentItemClickListener = treatmentProductListViewModel.getItemNameListener();

                    // callback != null
                    treatmentProductListViewModelGetTreatmentItemClickListenerJavaLangObjectNull = (treatmentProductListViewModelGetTreatmentItemClickListener) != (null);
                    if (treatmentProductListViewModelGetTreatmentItemClickListenerJavaLangObjectNull) {



                        treatmentProductListViewModelGetTreatmentItemClickListener.invoke("BundleItem");
                    }
                }
                break;
            }
            // Source 3 is the clickable layout; it sends the same "BundleItem" string as source 2.
            case 3: {
                // treatmentProductListViewModel
                treatmentProductListViewModel = this.treatmentProductListViewModel;
                // treatmentProductListViewModel != null
                treatmentProductListViewModelJavaLangObjectNull = (treatmentProductListViewModel) != (null);
                if (treatmentProductListViewModelJavaLangObjectNull) {




                        // treatmentProductListViewModel.getItemNameListener()
                        treatmentProductListViewModelGetTreatmentItemClickListener = treatmentProductListViewModel.getItemNameListener();

                    // callback != null
                    treatmentProductListViewModelGetTreatmentItemClickListenerJavaLangObjectNull = (treatmentProductListViewModelGetTreatmentItemClickListener) != (null);
                    if (treatmentProductListViewModelGetTreatmentItemClickListenerJavaLangObjectNull) {



                        treatmentProductListViewModelGetTreatmentItemClickListener.invoke("BundleItem");
                    }
                }
                break;
            }
            // Source 4 is the button; it runs the view model's buy callback with no argument.
            case 4: {
                // treatmentProductListViewModel
                treatmentProductListViewModel = this.treatmentProductListViewModel;
                // treatmentProductListViewModel != null
                treatmentProductListViewModelJavaLangObjectNull = (treatmentProductListViewModel) != (null);
                if (treatmentProductListViewModelJavaLangObjectNull) {




                        // treatmentProductListViewModel.getOnBuyClick()
                        treatmentProductListViewModelGetOnBuyClick = treatmentProductListViewModel.getOnBuyClick();

                    // callback != null
                    treatmentProductListViewModelGetOnBuyClickJavaLangObjectNull = (treatmentProductListViewModelGetOnBuyClick) != (null);
                    if (treatmentProductListViewModelGetOnBuyClickJavaLangObjectNull) {



                        treatmentProductListViewModelGetOnBuyClick.invoke();
                    }
                }
                break;
            }
        }
    }
}
