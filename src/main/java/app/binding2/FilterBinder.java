/*
 * Adapts EnterHospitalFilterListener to FilterHandler: each selected filter is forwarded
 * unchanged, preceded by the binder's construction-time index, so one handler can serve several
 * filter sources.
 */
package app.binding2;

import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter;
import filter.callback.EnterHospitalFilterListener;

public final class FilterBinder implements EnterHospitalFilterListener {
    final FilterHandler handler;
    final int index;

    public FilterBinder(FilterHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onFilterSelected(EnterRequestHospitalFilter filter) {
        handler.onFilterChanged(index, filter);
    }

    public interface FilterHandler {
        void onFilterChanged(int binderIndex, EnterRequestHospitalFilter filter);
    }
}
