/*
 * Adapts MyPageMenuListener to ProfileHandler: each menu click's ChannelEntryType is passed on
 * unchanged, preceded by the index fixed at construction, so one handler can serve several menus.
 */
package app.binding2;

import com.kotlin.mypage.viewmodel.MyPageMenuListener;
import model.status.ChannelEntryType;

public final class ProfileBinder implements MyPageMenuListener {
    final ProfileHandler handler;
    final int index;

    public ProfileBinder(ProfileHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onMenuClick(ChannelEntryType type) {
        handler.onProfileUpdate(index, type);
    }

    public interface ProfileHandler {
        void onProfileUpdate(int binderIndex, ChannelEntryType type);
    }
}
