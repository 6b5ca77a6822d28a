/*
 * A RecyclerView that wraps any adapter it is given in a HeaderFooterAdapter, so header views come
 * before the wrapped items and footer views after them. setAdapter stores a plain adapter as the
 * inner one, and onAttachedToWindow installs the wrapper as the real adapter and prepares the
 * empty-state drawable and paint. dispatchDraw adds an optional empty-state icon and text, then a
 * foreground drawable. Binding the last wrapped item calls the load-more listener, and touch
 * interception leaves mostly horizontal drags to children.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valravo.sister.R;
import com.valravo.sister.Styleables;
import com.valravo.sister.ViewIds;
import com.valravo.sister.model.LoadMoreListener;
import com.kotlin.util.DeepLinkHandler;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;

@Deprecated
public class RecyclerViewCustom extends RecyclerView {
    /**
     * There is one wrapper for the view's whole lifetime, and setAdapter only swaps the adapter
     * inside it.
     */
    private final HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter();
    private HeaderParamGenerator headerParamGenerator;
    private LoadMoreListener loadMoreListener;

    /**
     * These hold the pointer position at the last event and the absolute movement summed per axis
     * since ACTION_DOWN, and onInterceptTouchEvent reads them.
     */
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;
    private boolean touchTracking = false;

    /**
     * The foreground is taken from android:foreground, sized to the view in onSizeChanged and
     * drawn last in dispatchDraw.
     */
    private Drawable foreground;

    /**
     * Null leaves stable ids as they are. Otherwise the value is applied on attach, but only while
     * the wrapper has no observers, because RecyclerView.Adapter rejects setHasStableIds once it
     * is observed.
     */
    public Boolean hasStableIds;

    public RecyclerViewCustom(Context context) {
        this(context, null);
    }

    public RecyclerViewCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.foreground});
        foreground = ta.getDrawable(0);
        ta.recycle();

        ta = context.obtainStyledAttributes(attrs, Styleables.RatioImageView);
        ta.getFloat(0, -1);
        ta.recycle();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (getChildCount() == 0)
            return false;

        // For an upward or zero direction, this returns true when RecyclerView says so, or when
        // the first child's top is above the top padding, for example a top of -10 with padding 0.
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);

            return !original && getChildAt(0) != null && getChildAt(0).getTop() < getPaddingTop() || original;
        } else
            return super.canScrollVertically(direction);
    }

    public void addFooterView(View footerView) {
        headerFooterAdapter.addFooterView(footerView);
    }



    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The empty state is drawn after the children. When there is an icon, layoutEmptyIcon
        // places it on every frame from the current size, the headers and bottomInset.
        if (showEmpty && emptyIcon != null) {
            layoutEmptyIcon();
            if (emptyText != null && emptyTextPaint != null) {
                emptyTextPaint.getTextBounds(emptyText, 0, emptyText.length(), textBounds);
                int s = canvas.save();
                // This shifts the icon and text up by half the text height plus the padding, so
                // the pair is centred rather than the icon alone.
                canvas.translate(0, -(textBounds.height() + emptyTextPadding) / 2f);
                emptyIcon.draw(canvas);

                // The baseline sits one padding below the icon. fontMetrics.top is negative, so
                // subtracting it lowers the baseline by the font's top extent and the text clears
                // the icon.
                canvas.drawText(emptyText,
                        canvas.getWidth() / 2f - textBounds.width() / 2f,
                        emptyIcon.getBounds().bottom + emptyTextPadding - emptyTextPaint.getFontMetrics().top,
                        emptyTextPaint);
                canvas.restoreToCount(s);
            } else {
                emptyIcon.draw(canvas);
            }
        } else if (showEmpty && emptyText != null && emptyTextPaint != null) {
            emptyTextPaint.getTextBounds(emptyText, 0, emptyText.length(), textBounds);
            // The text-only case uses the centre minus half the text height as the baseline,
            // centred on the full canvas width.
            canvas.drawText(emptyText,
                    canvas.getWidth() / 2f - textBounds.width() / 2f,
                    canvas.getHeight() / 2f - textBounds.height() / 2f,
                    emptyTextPaint);
        }

        // The foreground is drawn after the children and the empty state, so it covers both.
        if (foreground != null)
            foreground.draw(canvas);
    }

    public void addHeaderView(View headerView) {
        headerFooterAdapter.addHeaderView(headerView);
    }

    public int getFooterCount() {
        return headerFooterAdapter.footerCount;
    }

    public int getHeaderCount() {
        return headerFooterAdapter.headerCount;
    }

    public void removeAllHeaderViews() {
        headerFooterAdapter.removeAllHeaderView();
    }

    public void removeHeaderView(View headerView) {
        headerFooterAdapter.removeHeaderView(headerView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (hasStableIds != null && !headerFooterAdapter.hasObservers()) {
            headerFooterAdapter.setHasStableIds(hasStableIds);
        }

        // This call goes through the override below, which sees the wrapper type and hands it to
        // RecyclerView itself.
        setAdapter(headerFooterAdapter);

        // The icon is loaded only once, and a drawable that is already set is kept.
        if (emptyIconRes > 0 && emptyIcon == null) {
            emptyIcon = getResources().getDrawable(emptyIconRes);
        }

        // The default text style applies only when emptyText is set and no style exists yet, so an
        // earlier setEmptyTextStyle call is kept.
        if (emptyText != null && emptyTextPaint == null) {
            emptyTextPaint = new TextPaint();
            emptyTextPaint.setColor(getResources().getColor(R.color.b8b8b8));
            emptyTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.notosans_bold_hestia));
            emptyTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            emptyTextPadding = DeepLinkHandler.dpToPx(1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While touchTracking is false, interception follows the drag direction summed since
        // ACTION_DOWN. For example, moves of (6, 2) and (6, 2) total dx 12 against dy 4, so false
        // is returned.
        if (!touchTracking) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    totalDx = totalDy = 0;
                    lastX = event.getX();
                    lastY = event.getY();

                    break;

                case MotionEvent.ACTION_MOVE:
                    final float x = event.getX();
                    final float y = event.getY();

                    totalDx += Math.abs(x - lastX);
                    totalDy += Math.abs(y - lastY);

                    lastX = x;
                    lastY = y;

                    // Mostly horizontal drags are left to the children
                    if (totalDx > totalDy)
                        return false;
                    break;
            }
        }

        // ACTION_DOWN and mainly vertical moves still reach RecyclerView's own interception logic.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (foreground != null) {
            foreground.setBounds(0, 0, w, h);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Any other adapter becomes the inner one and reaches RecyclerView only through the
        // wrapper.
        if (adapter instanceof HeaderFooterAdapter) {
            super.setAdapter(adapter);
        } else {
            headerFooterAdapter.setInnerAdapter(adapter);
        }
    }

    /**
     * This changes only the paint and the padding. emptyText and showEmpty must be set separately,
     * and invalidate redraws with the new style.
     */
    public void setEmptyTextStyle(int textColor, Typeface tf, int textSizeSp, int textPaddingDp) {
        if (emptyTextPaint == null)
            emptyTextPaint = new TextPaint();
        emptyTextPaint.setColor(textColor);
        emptyTextPaint.setTypeface(tf);
        emptyTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        emptyTextPadding = DeepLinkHandler.dpToPx(textPaddingDp);
        invalidate();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setSelection(int position) {
        // The position is in wrapper terms, so headers count: with two headers, inner item 0 is
        // position 2.
        scrollToPosition(position);
    }

    /**
     * This is the holder for header and footer views. The wrapper's onBindViewHolder never binds
     * it, so the views keep whatever content the caller gave them.
     */
    public final class HeaderFooterHolder extends RecyclerView.ViewHolder {
        private final StaggeredGridLayoutManager.LayoutParams layoutParams;

        public HeaderFooterHolder(View itemView) {
            super(itemView);
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A generator, when set, supplies the params, and a null result from it leaves the
            // view's own params. Without a generator, the view spans every column of a staggered
            // grid at full width and wrapped height.
            if (headerParamGenerator != null) {
                ViewGroup.LayoutParams params = headerParamGenerator.createLayoutParams();
                if (params != null) {
                    itemView.setLayoutParams(params);
                }
            } else {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(layoutParams);
                lp.setFullSpan(true);
                itemView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Positions are laid out as headers in [0, headerCount), then the inner items, then the
     * footers. The view types and ids of headers and footers are their ViewIds.tag integers.
     */
    private class HeaderFooterAdapter extends RecyclerView.Adapter {
        /**
         * headerCount, innerCount and footerCount are refreshed only by getItemCount. The position
         * mapping below reads these cached values, so getItemCount must have run since the last
         * change.
         */
        private int headerCount;
        private int footerCount;
        private int nextHeaderId;
        private AdapterDataObserver innerObserver;
        /**
         * These hold the hash codes of "header_N" and "footer_N" strings, in the same order as the
         * views, and each code is also stored on its view as the ViewIds.tag.
         */
        private final List<Integer> headerIds = new ArrayList<>();
        private final List<Integer> footerIds = new ArrayList<>();

        private final List<View> headerViews = new ArrayList<>();
        private final List<View> footerViews = new ArrayList<>();

        /**
         * This is a placeholder with no items until setInnerAdapter replaces it.
         */
        private RecyclerView.Adapter innerAdapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                return 0;
            }
        };
        private int innerCount;

        public HeaderFooterAdapter() {
        }

        @Override
        public int getItemCount() {
            headerCount = headerViews.size();
            innerCount = innerAdapter.getItemCount();
            footerCount = footerViews.size();

            return headerCount + innerCount + footerCount;
        }

        @Override
        public long getItemId(int position) {
            // With 2 headers and 5 inner items, position 1 is header 1, position 3 is inner item 1
            // and position 7 is footer 0. A missing id gives 0.
            if (position < headerCount) {
                return headerIds.size() > position ? headerIds.get(position) : 0;
            } else if (position >= headerCount + innerCount) {
                int index = position - (headerCount + innerCount);
                return footerIds.size() > index ? footerIds.get(index) : 0;
            }
            return innerAdapter.getItemId(position - headerCount);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount) {
                return headerIds.size() > position ? headerIds.get(position) : 0;
            }

            if (position >= headerCount + innerCount) {
                int index = position - (headerCount + innerCount);
                return footerIds.size() > index ? footerIds.get(index) : 0;
            }

            // Inner view types must differ from every header and footer tag value, because
            // onCreateViewHolder checks those lists first.
            return innerAdapter.getItemViewType(position - headerCount);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            boolean isHeaderOrFooter = holder instanceof HeaderFooterHolder;
            // Header and footer holders are left as they were created. Only inner holders are
            // bound, with the position shifted to inner terms.
            if (!isHeaderOrFooter) {
                position -= headerCount;
                innerAdapter.onBindViewHolder(holder, position);
            }

            // This fires when the last inner item is bound. With 2 headers and 20 items, position
            // 21 becomes 19, which meets 20 - 1.
            if (loadMoreListener != null && !isHeaderOrFooter && position >= innerAdapter.getItemCount() - 1) {
                loadMoreListener.loadMoreIfNeed();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // A matching type is resolved by scanning the views for the tag equal to it, and that
            // view itself becomes the holder's item view.
            if (headerIds.contains(viewType)) {
                for (View view : headerViews) {
                    if (view.getTag(ViewIds.tag) != null) {
                        int id = Integer.valueOf(view.getTag(ViewIds.tag).toString());
                        if (id == viewType) {
                            return new HeaderFooterHolder(view);
                        }
                    }
                }
            }

            if (footerIds.contains(viewType)) {
                for (View view : footerViews) {
                    if (view.getTag(ViewIds.tag) != null) {
                        int id = Integer.valueOf(view.getTag(ViewIds.tag).toString());
                        if (id == viewType) {
                            return new HeaderFooterHolder(view);
                        }
                    }
                }
            }

            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        public void removeAllHeaderView() {
            int size = headerViews.size();
            if (size > 0) {
                headerViews.clear();
                headerIds.clear();
                // Notifications go through the inner adapter, whose observer from setInnerAdapter
                // forwards the same range to this wrapper. Before an inner adapter is set, no such
                // observer exists.
                innerAdapter.notifyItemRangeRemoved(0, size);
            }
        }

        protected void removeHeaderView(View view) {
            if (view == null)
                return;
            int position = headerViews.indexOf(view);
            if (position != -1) {
                headerViews.remove(view);
                if (view.getTag(ViewIds.tag) instanceof Integer) {
                    // getTag returns an Object, so remove() here takes the Integer value, not an
                    // index.
                    if (headerIds.indexOf(view.getTag(ViewIds.tag)) != -1) {
                        headerIds.remove(view.getTag(ViewIds.tag));
                    }
                }
                innerAdapter.notifyItemRemoved(position);
            }
        }

        protected void addFooterView(View view) {
            if (view == null)
                return;
            if (footerViews.indexOf(view) == -1) {
                footerViews.add(view);

                // Footer ids come from the list index, and no method here removes footers, so the
                // indexes stay unique.
                String footerId = "footer_" + footerViews.indexOf(view);
                int tag = footerId.hashCode();
                view.setTag(ViewIds.tag, tag);

                footerIds.add(tag);

                // This is the position of the new last footer, computed from the counts cached by
                // the latest getItemCount.
                innerAdapter.notifyItemInserted(headerCount + innerCount + footerViews.size() - 1);
            }
        }

        protected void addHeaderView(View view) {
            if (headerViews.indexOf(view) == -1) {
                headerViews.add(view);

                // nextHeaderId only grows, so a header added after a removal gets a fresh id
                // instead of reusing an old one.
                String headerId = "header_" + nextHeaderId++;
                int tag = headerId.hashCode();
                view.setTag(ViewIds.tag, tag);

                headerIds.add(tag);

                innerAdapter.notifyItemInserted(headerViews.size() - 1);
            }
        }

        public void setInnerAdapter(RecyclerView.Adapter adapter) {
            // This stops the old inner adapter from forwarding into this wrapper before the new
            // one is hooked up.
            if (innerObserver != null)
                this.innerAdapter.unregisterAdapterDataObserver(innerObserver);
            this.innerAdapter = adapter;
            // The inner adapter is told it is on this RecyclerView, because RecyclerView itself
            // attaches only the wrapper.
            this.innerAdapter.onAttachedToRecyclerView(RecyclerViewCustom.this);
            // Each inner change is forwarded to the wrapper with positions as given, not offset by
            // headerCount, and moves become a full refresh.
            this.innerAdapter.registerAdapterDataObserver(innerObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    HeaderFooterAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    HeaderFooterAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    HeaderFooterAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    HeaderFooterAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    HeaderFooterAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    HeaderFooterAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
                }
            });

            // This refreshes the wrapper through the new observer, so it picks up the new item
            // count.
            this.innerAdapter.notifyDataSetChanged();
        }
    }

    // EmptyView Begin
    public String emptyText;
    /**
     * A resource id above 0 is loaded into emptyIcon on attach, and 0 means no icon.
     */
    public int emptyIconRes;
    /**
     * This gates all empty-state drawing. Setting the field does not redraw by itself, so it takes
     * effect at the next draw or after invalidate.
     */
    public boolean showEmpty = false;
    /**
     * These pixels are taken off the bottom of the area the icon centres in, and null means none.
     */
    public Integer bottomInset;
    private Drawable emptyIcon;
    private final Rect emptyIconBounds = new Rect();

    private TextPaint emptyTextPaint;
    private int emptyTextPadding;
    private final Rect textBounds = new Rect();

    /**
     * The icon is centred at its intrinsic size: horizontally within the padding, and vertically
     * in the space below the headers and top padding and above the bottom padding and bottomInset.
     * For example, with height 1000, no padding, one 200 px header and bottomInset 100, the area
     * is 200..900 with centre 550, so a 100 px icon gets 500..600.
     */
    private void layoutEmptyIcon() {
        emptyIconBounds.setEmpty();
        if (getAdapter() instanceof HeaderFooterAdapter) {
            if (((HeaderFooterAdapter) getAdapter()).headerViews.size() > 0) {
                for (View view : ((HeaderFooterAdapter) getAdapter()).headerViews) {
                    emptyIconBounds.top += view.getMeasuredHeight();
                }
            }
        }
        emptyIconBounds.top += getPaddingTop();
        emptyIconBounds.left = Math.round(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - emptyIcon.getIntrinsicWidth() / 2f);
        emptyIconBounds.right = Math.round(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + emptyIcon.getIntrinsicWidth() / 2f);
        emptyIconBounds.bottom = getHeight() - getPaddingBottom();

        Optional.ofNullable(bottomInset).ifPresent(this::applyBottomInset);

        float centerY = (emptyIconBounds.top + emptyIconBounds.bottom) / 2f;
        emptyIconBounds.top = Math.round(centerY - emptyIcon.getIntrinsicHeight() / 2f);
        emptyIconBounds.bottom = Math.round(centerY + emptyIcon.getIntrinsicHeight() / 2f);

        emptyIcon.setBounds(emptyIconBounds);
    }

    private void applyBottomInset(Integer bottomInset) {
        emptyIconBounds.bottom -= bottomInset;
    }
    // EmptyView End
}
