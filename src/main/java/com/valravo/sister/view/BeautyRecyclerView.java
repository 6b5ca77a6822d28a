package com.valravo.sister.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.R;

import callback.Callback;

@Deprecated
public class BeautyRecyclerView extends SwipeRefreshCustom implements AbsBeautyListView {
    public final RecyclerViewCustom innerView;
    private Callback<Boolean> refreshCompleteListener;

    public BeautyRecyclerView(Context context) {
        this(context, null);
    }

    public BeautyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setColorSchemeResources(R.color.confident_orange);
        // The inner list is built with the same attribute set as this container, so XML attributes
        // apply to both.
        innerView = new RecyclerViewCustom(context, attrs);
        innerView.setClipToPadding(false);
        innerView.setId(R.id.refreshable_view_inner);
        addView(innerView);
    }

    @Override
    public void stopRefreshing() {
        setRefreshing(false);

        // The callback is always invoked with null, not a Boolean value, and only when refreshing
        // is stopped through this method.
        if (refreshCompleteListener != null) refreshCompleteListener.onResult(null);
    }


    public void setAdapter(RecyclerView.Adapter adapter) {
        innerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        innerView.setLayoutManager(layoutManager);
    }

    public void setMode(Mode mode) {
        // Only DISABLED turns pull-to-refresh off. Any other mode enables it.
        switch (mode) {
            case DISABLED:
                this.setEnabled(false);
                break;
            default:
                this.setEnabled(true);
                break;
        }
    }

    public void setOnRefreshCompleteListener(Callback<Boolean> listener) {
        this.refreshCompleteListener = listener;
    }
}
