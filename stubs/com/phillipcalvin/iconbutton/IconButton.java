// Stand-in for the iconbutton library (com.phillipcalvin:iconbutton, not served by the registry): a button that
// shows its compound-drawable icon beside the text; the app only sets text, colours, state and listeners on it.
package com.phillipcalvin.iconbutton;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class IconButton extends AppCompatButton {
    public IconButton(Context context) { super(context); }
    public IconButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
