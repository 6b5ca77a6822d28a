package app.resources2;

/**
* 안드로이드 폰트 리소스 모음
*/
public final class FontRes {
    /**
     * Fonts use prefix 0x7F09: bold, medium and regular are entries 0, 1, 2.
     */
    public static final int notosans_bold_hestia;
    public static final int notosans_medium_hestia = 2131296257;
    public static final int notosans_regular_hestia;

    // Assigned at class init, so these are not compile-time constants.
    static {
        notosans_bold_hestia = 2131296256;
        notosans_regular_hestia = 2131296258;
    }
}
