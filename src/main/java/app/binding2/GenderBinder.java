/*
 * Adapts GenderListener to GenderHandler, forwarding each selected Gender unchanged with the
 * binder's construction-time index so one handler can serve several pickers.
 */
package app.binding2;

import com.kotlin.enumeration.Gender;
import com.kotlin.profile.viewmodel.GenderListener;

public final class GenderBinder implements GenderListener {
    final GenderHandler handler;
    final int index;

    public GenderBinder(GenderHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onGenderSelected(Gender gender) {
        handler.onGenderChanged(index, gender);
    }

    public interface GenderHandler {
        void onGenderChanged(int binderIndex, Gender gender);
    }
}
