/*
 * Clickable span whose draw state only turns underlining off and, without calling super, never
 * applies the link colour.
 */
package com.valravo.sister.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(false);
	}
}
