/*
 * Text span that draws and measures its range with a given Typeface, and imitates any bold or
 * italic the current paint style had but the new face lacks.
 */
package com.valravo.sister.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
	private final Typeface typeface;

	public CustomTypefaceSpan(String name, Typeface typeface) {
		super(name);
		this.typeface = typeface;
	}

	private static void applyTypeface(Paint paint, Typeface newTypeface) {
		Typeface oldTypeface = paint.getTypeface();
		int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
		// Keeps the style bits set in the old face but not the new, so an old BOLD_ITALIC with a
		// plain new face sets both: fake bold plus a -0.25 skew.
		int fake = oldStyle & ~newTypeface.getStyle();
		if ((fake & Typeface.BOLD ) != 0) {
			paint.setFakeBoldText(true);
		}
		if ((fake & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}
		paint.setTypeface(newTypeface);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, this.typeface);
	}
}
