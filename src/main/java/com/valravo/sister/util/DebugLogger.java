/*
 * On-screen debug log for debuggable builds: each message is appended under a divider to a
 * TextView, which keeps only its last few lines. One lazily created instance is shared.
 */
package com.valravo.sister.util;

import android.widget.TextView;

import com.kotlin.enumeration.BuildType;

public class DebugLogger {

    private static DebugLogger instance;
    private boolean enabled = false;
    private TextView logView = null;

    private DebugLogger() {

    }

    public static DebugLogger getInstance() {

        if (DebugLogger.instance == null) {
            DebugLogger.instance = new DebugLogger();
        }
        return DebugLogger.instance;
    }

    public boolean isEnabled() {

        return enabled;
    }

    public void log(String msg) {

        if (!BuildType.Companion.isDebuggable()) {
            return;
        }

        if (msg == null || msg.length() == 0) {
            return;
        }

        // With no view attached, the message is dropped.
        if (logView != null) {

            String text = logView.getText().toString();

            String[] textArray = text.split("\n");
            StringBuilder textToShow = new StringBuilder("");
            if (textArray.length >= 5) {
                int length = textArray.length;
                textToShow.append(textArray[length - 4] + "\n");
                textToShow.append(textArray[length - 3] + "\n");
                textToShow.append(textArray[length - 2] + "\n");
                textToShow.append(textArray[length - 1]);
            } else {
                // Fewer than five lines are copied as they are and rejoined with newlines.
                for (String item : textArray) {
                    if (textToShow.length() > 0) {
                        textToShow.append("\n");
                    }
                    textToShow.append(item);
                }
            }

            textToShow.append("\n--------------------------------------------------");
            textToShow.append("\n" + msg);

            logView.setText(textToShow);
        }
    }
}
