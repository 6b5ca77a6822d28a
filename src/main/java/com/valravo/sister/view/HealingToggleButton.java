/*
 * A switch-style view drawn from two track and two thumb drawables, which keeps its own checked
 * and enabled flags. onMeasure fixes the size from the drawables and padding, onSizeChanged turns
 * that size into trackBounds, and onDraw places the track and thumb inside those bounds. Touch
 * handling moves the thumb by dragOffset. On release it either calls toggle or snaps the offset
 * back to zero. toggle plays a click, flips the state and reports it to the listener.
 */
package com.valravo.sister.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.valravo.sister.R;
import com.kotlin.util.DeepLinkHandler;

public class HealingToggleButton extends View implements Checkable {
    /**
     * Computed once when the class loads and shared by every instance, it narrows the track on
     * both sides and limits how far the thumb can be dragged.
     */
    private static final int inset = DeepLinkHandler.dpToPx(2); // switch track inset.
    private boolean checked;
    private boolean enabled = true;
    private final Drawable uncheckedBackground;
    private final Drawable checkedBackground;
    private final Rect trackBounds = new Rect();
    private final Drawable checkedThumb;
    private final Drawable uncheckedThumb;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * The number of pixels the thumb is pulled away from its resting side: leftward when checked,
     * rightward when unchecked.
     */
    private int dragOffset = 0;
    private int downX = 0;
    private long touchDownTime;

    public HealingToggleButton(Context context) {
        this(context, null);
    }

    public HealingToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealingToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        checkedBackground = getResources().getDrawable(R.drawable.ic_switch_track_on);
        uncheckedBackground = getResources().getDrawable(R.drawable.ic_switch_track_off);
        checkedThumb = getResources().getDrawable(R.drawable.ic_switch_thumb_on);
        uncheckedThumb = getResources().getDrawable(R.drawable.ic_switch_thumb_off);
    }

    private void finishTouch(MotionEvent event, int x) {
        // Toggles after a drag past the cap divided by 1.3, or after a press shorter than 600 ms
        // that ends inside the track. For example, with a 100-wide track, a 40-wide thumb and an
        // inset of 4, the cap is 56 and the threshold about 43.1, so a 44-pixel drag toggles.
        if ((dragOffset > ((trackBounds.width() - uncheckedThumb.getIntrinsicWidth() - inset) / 1.3f)) || (trackBounds.contains(x, Math.round(event.getY())) && (event.getEventTime() - touchDownTime) < 600)) {
            toggle();
        } else {
            // Reset offset
            dragOffset = 0;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        // Both flags must be true, so a disabled switch always reports unchecked.
        return checked && enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (checked && enabled) {
            checkedBackground.setBounds(trackBounds.left + inset, Math.round(trackBounds.centerY() - checkedBackground.getIntrinsicHeight() / 2f),
                    trackBounds.right - inset, Math.round(trackBounds.centerY() + checkedBackground.getIntrinsicHeight() / 2f));
            checkedBackground.draw(canvas);

            // The checked thumb rests against the right edge and slides left by dragOffset. The
            // unchecked thumb below mirrors this from the left edge.
            checkedThumb.setBounds(trackBounds.right - checkedThumb.getIntrinsicWidth() - dragOffset, trackBounds.top, trackBounds.right - dragOffset, trackBounds.bottom);
            checkedThumb.draw(canvas);
        } else {
            // Draw uncheckedBackground
            uncheckedBackground.setBounds(trackBounds.left + inset, Math.round(trackBounds.centerY() - uncheckedBackground.getIntrinsicHeight() / 2f),
                    trackBounds.right - inset, Math.round(trackBounds.centerY() + uncheckedBackground.getIntrinsicHeight() / 2f));
            uncheckedBackground.draw(canvas);

            // Draw uncheckedThumb
            uncheckedThumb.setBounds(trackBounds.left + dragOffset, trackBounds.top, trackBounds.left + uncheckedThumb.getIntrinsicWidth() + dragOffset, trackBounds.bottom);
            uncheckedThumb.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored, and the size comes only from the checked drawables, the
        // padding and the inset on both sides.
        final int width = checkedBackground.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight() + inset * 2;
        final int height = Math.max(checkedBackground.getIntrinsicHeight(), checkedThumb.getIntrinsicHeight())
                + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // trackBounds stays empty until the first size change, so drawing and the touch checks
        // rely on layout having run.
        trackBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while the view is disabled.
        if (!enabled) {
            return false;
        }
        final int x = Math.round(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                touchDownTime = event.getEventTime();
                // Returning true on down lets the view receive the move and up events that follow.
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                if (checked) {
                    if (x < downX) {
                        // Only motion toward the opposite side counts, and the offset is capped at
                        // the track width minus the thumb width and the inset.
                        dragOffset = Math.min(downX - x, trackBounds.width() - uncheckedThumb.getIntrinsicWidth() - inset);
                        invalidate();
                    }
                } else {
                    if (x > downX) {
                        dragOffset = Math.min(x - downX, trackBounds.width() - uncheckedThumb.getIntrinsicWidth() - inset);
                        invalidate();
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_UP:
            // Outside also finishes the touch, so a short gesture ending this way can
            // still toggle.
            case MotionEvent.ACTION_OUTSIDE: {
                finishTouch(event, x);
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Reset offset
                dragOffset = 0;
                invalidate();
                return true;
            }

            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Asking to check the switch while it is disabled stores false.
        this.checked = checked && enabled;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // This stores only this class's field, because super.setEnabled is not called.
        this.enabled = enabled;
        invalidate();
    }

    public void setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void toggle() {
        playSoundEffect(SoundEffectConstants.CLICK);

        checked = !checked && enabled;
        dragOffset = 0;
        invalidate();

        if (checkedChangeListener != null) {
            // The listener receives null as the button, so it can rely only on the boolean
            // argument.
            checkedChangeListener.onCheckedChanged(null, isChecked());
        }
    }

}
