/*
 * Binds a notification-prompt screen that has no data variables. Text, text size and visibility
 * come only from a remote-config flag and a locale check, both read when executeBindings runs with
 * bit 0x1 set. The constructor's invalidateAll sets that bit and requests a rebind, so the first
 * pass configures every bound view. No setter or observed field sets a bit, so later passes change
 * nothing unless invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.util.LocaleUtils;
import app.analytics2.RemoteConfigStore;

public class EventNotiSettingBinding extends EmptyStateBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the only one the update code checks; invalidateAll sets it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id go into binding slots 5 to 13. Slots 0 to 4 hold the root and the four
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.firstContentBTxt, 6);
        sViewsWithIds.put(R.id.secondContentBTxt, 7);
        sViewsWithIds.put(R.id.thirdContentBTxt, 8);
        sViewsWithIds.put(R.id.fourthContentBTxt, 9);
        sViewsWithIds.put(R.id.goNotiSettingBtn, 10);
        sViewsWithIds.put(R.id.passBtn, 11);
        sViewsWithIds.put(R.id.eventBoxImg, 12);
        sViewsWithIds.put(R.id.confettiImg, 13);
    }

    public EventNotiSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, indexes 0 through 13, matching the largest slot number in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private EventNotiSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.Button) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        emptyTitle.setTag(null);
        message.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        container.setTag(null);
        footer.setTag(null);
        setRootTag(root);
        // This first rebind is the one that applies the flag- and locale-dependent state.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int RemoteConfigStoreInstanceIsAbPushNudgePopupMakeVisibleGoneGoneOrBool = 0;
        int booleanBoolOrBoolPlusAndAndMakeVisibleGone = 0;
        java.lang.String RemoteConfigStoreInstanceIsAbPushNudgePopupAndBooleanBoolQuestionReceiveEventAlarmAn = null;
        int LocaleUtilsInstanceIsJapan = 0;
        float RemoteConfigStoreInstanceIsAbPushNudgePopupMessageDp20MessageDp16 = 0;
        boolean LocaleUtilsInstanceIsJapan1 = false;
        boolean booleanBool = false;

        // Both external values are read only inside this branch, so a later change in remote
        // config or locale appears only after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {


                // read RemoteConfigStore.instance.isAbPushNudgePopup()
                booleanBool = RemoteConfigStore.INSTANCE.isAbPushNudgePopup();
                // read LocaleUtils.INSTANCE.isJapan()
                LocaleUtilsInstanceIsJapan1 = LocaleUtils.INSTANCE.isJapan();
            if((dirtyFlags & 0x1L) != 0) {
                if(booleanBool) {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x2L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1L) != 0) {
                if(LocaleUtilsInstanceIsJapan1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read RemoteConfigStore.instance.isAbPushNudgePopup() ? View.GONE : View.VISIBLE
                RemoteConfigStoreInstanceIsAbPushNudgePopupMakeVisibleGoneGoneOrBool = booleanBool ? android.view.View.GONE : android.view.View.VISIBLE;


                // read RemoteConfigStore.instance.isAbPushNudgePopup() ? View.VISIBLE : View.GONE
                booleanBoolOrBoolPlusAndAndMakeVisibleGone = booleanBool ? android.view.View.VISIBLE : android.view.View.GONE;

            boolean RemoteConfigStoreInstanceIsAbPushNudgePopup = booleanBool;


                // The footer question text is chosen by the same flag and loaded through the
                // footer view's Resources.
                if (RemoteConfigStoreInstanceIsAbPushNudgePopup) {
                    // read RemoteConfigStore.instance.isAbPushNudgePopup() ? @string/question_receive_event_alarm : @string/question_receive_various_event_alarm
                    RemoteConfigStoreInstanceIsAbPushNudgePopupAndBooleanBoolQuestionReceiveEventAlarmAn = footer.getResources().getString(R.string.question_receive_event_alarm);
                }
                else {
                    // read RemoteConfigStore.instance.isAbPushNudgePopup() ? @string/question_receive_event_alarm : @string/question_receive_various_event_alarm
                    RemoteConfigStoreInstanceIsAbPushNudgePopupAndBooleanBoolQuestionReceiveEventAlarmAn = footer.getResources().getString(R.string.question_receive_various_event_alarm);
                }


                // read LocaleUtils.INSTANCE.isJapan() ? @dimen/dp_16 : @dimen/dp_20
                RemoteConfigStoreInstanceIsAbPushNudgePopupMessageDp20MessageDp16 = footer.getResources().getDimension(LocaleUtilsInstanceIsJapan1 ? R.dimen.dp_16 : R.dimen.dp_20);


                // read LocaleUtils.INSTANCE.isJapan() ? View.VISIBLE : View.GONE
                LocaleUtilsInstanceIsJapan = LocaleUtilsInstanceIsJapan1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // All five view updates share bit 0x1, so they are applied together in one pass.
        if ((dirtyFlags & 0x1L) != 0) {

            this.emptyTitle.setVisibility(booleanBoolOrBoolPlusAndAndMakeVisibleGone);
            this.message.setVisibility(LocaleUtilsInstanceIsJapan);
            this.container.setVisibility(RemoteConfigStoreInstanceIsAbPushNudgePopupMakeVisibleGoneGoneOrBool);
            TextViewBindingAdapter.setTextSize(this.footer, RemoteConfigStoreInstanceIsAbPushNudgePopupMessageDp20MessageDp16);
            TextViewBindingAdapter.setText(this.footer, RemoteConfigStoreInstanceIsAbPushNudgePopupAndBooleanBoolQuestionReceiveEventAlarmAn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables; any id is reported as handled and nothing is stored.
        return true;
    }

}
