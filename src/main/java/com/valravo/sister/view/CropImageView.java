package com.valravo.sister.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that scales its drawable to cover the view and crops the overflow. A fractional
 * offset chooses which part of the image stays visible. The matrix is rebuilt whenever the
 * drawable, the view size or the offset changes. It needs both the intrinsic drawable size and the
 * laid-out view size.
 */
public class CropImageView extends AppCompatImageView {
    /**
     * Offsets run from 0 to 1 across the cropped-away part. The default of 0.5 keeps the centre.
     */
    private float offsetX = 0.5f;
    private float offsetY = 0.5f;

    public CropImageView(Context context) {
        this(context, null);
    }
    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);
        // The MATRIX scale type makes the view draw with the matrix set in updateMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    private void updateMatrix() {
        Matrix matrix = getImageMatrix();

        int viewWidth = getWidth() -  getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int drawableWidth = 0;
        int drawableHeight = 0;
        if (getDrawable() != null) {
            drawableWidth = getDrawable().getIntrinsicWidth();
            drawableHeight = getDrawable().getIntrinsicHeight();
        }
        // If the drawable has no intrinsic size or the view is not laid out yet, the previous
        // matrix is kept. The view is updated again on the next size or drawable change.
        if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        final float scaleX;
        final float scaleY;

        // The two cross products compare the aspect ratios without division. A relatively wider
        // image is fitted by height, otherwise by width, so the image always covers the view.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scaleX = viewHeight / (float) drawableHeight;
            scaleY = viewHeight / (float) drawableHeight;
        } else {
            scaleX = viewWidth / (float) drawableWidth;
            scaleY = viewWidth  / (float) drawableWidth;
        }

        float cropX = viewWidth / scaleX;
        float cropY = viewHeight / scaleY;

        // For a 200×100 image in a 100×100 view, the scale is 1, so the crop is 100×100 and
        // remainderX is 100. With offsetX 0.5, the source rectangle is (50, 0, 150, 100).
        float remainderX = drawableWidth - cropX;
        float remainderY = drawableHeight - cropY;

        float left = offsetX * remainderX;
        float top = offsetY * remainderY;

        RectF source = new RectF(left, top, left + cropX, top + cropY);
        RectF dest = new RectF(0, 0, viewWidth , viewHeight);

        // FILL maps the source crop exactly onto the view area. Both rectangles have the same
        // aspect ratio, so there is no distortion.
        matrix.setRectToRect(source, dest, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
    }

    /**
     * The matrix is recomputed here, in setImageDrawable and in setCropOffset.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view dimensions feed the scale and the crop, so the matrix must be recomputed after
        // any resize.
        updateMatrix();
    }

    public void setCropOffset(float offsetX, float offsetY) {
        // Both bounds are inclusive. 0 keeps the left or top edge, and 1 keeps the right or bottom
        // edge.
        if (offsetX < 0 || offsetY < 0 || offsetX > 1 || offsetY > 1) {
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
        }

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        updateMatrix();
    }
}
