/*
 * Holds Korean screen-name strings as non-final public static fields.
 */
package community.strings;

public class CommunityMiscLabels {
    public static String chatDetail = "수다방상세";
    public static String memoChatRoom = "쪽지대화방";
    public static String myPage = "마이페이지";
    public static String phoneAuthScreen = "번호인증화면";
    public static String notification = "알림";
    public static String activityHistory = "활동내역";
    public static String memoChatRoomOption = "쪽지대화방옵션";
    public static String privacyPolicy = "개인정보취급방침";
    /**
     * Ends in an underscore, unlike every other value here; procedureReviewCustomized in
     * CommunityEventLabels begins with this exact text.
     */
    public static String procedureReview = "시술후기_";
    public static String termsOfService = "이용약관";
    public static String partnerHospitalList = "제휴병원목록";
    public static String accountWithdraw = "계정탈퇴";
}
