/*
 * Holds Korean event-name strings as non-final public static fields; several share text with
 * CommunityMiscLabels, such as myPage, notification and accountWithdraw.
 */
package community.strings;

public class CommunityEventLabels {
    public static String procedureReviewCustomized = "시술후기_맞춤형후기";
    public static String integratedSearchKeyword = "통합검색_검색어";
    public static String accountWithdraw = "계정탈퇴";
    /**
     * Contains spaces, as does procedureAreaFilterDone, while most other values here use no spaces
     * or join words with underscores.
     */
    public static String sortSearchFilterDone = "정렬검색 필터 선택 완료";
    public static String mainProcedureReview = "메인_시술후기";
    public static String rating = "평가";
    /**
     * Same text as memoChatRoomOption in CommunityMiscLabels, despite the different field name.
     */
    public static String chatRoomOption = "쪽지대화방옵션";
    public static String noticePopup = "공지사항팝업";
    public static String memoTab = "쪽지탭";
    public static String reviewWrite = "후기작성";
    public static String chatPostDetail = "수다방상세글";
    public static String procedureReviewTabMove = "시술후기탭이동";
    public static String chatPost = "수다방글";
    public static String notification = "알림";
    public static String phoneAuthOnly = "번호인증전용";
    public static String chatComment = "수다방댓글";
    public static String doctorInfo = "의사정보";
    public static String activityHistory = "활동내역";
    public static String myActivityHistory = "내활동내역";
    public static String bottomNavigation = "하단네비게이션";
    public static String myPage = "마이페이지";
    /**
     * Matches memoChatRoom in CommunityMiscLabels exactly, so either field yields equal strings.
     */
    public static String memoChatRoom = "쪽지대화방";
    public static String eventTabTopBanner = "이벤트탭_상단배너";
    public static String procedureAreaFilterDone = "시술부위 필터 선택 완료";
    public static String relatedEventRecommend = "관련이벤트추천";
    public static String eventTabEvent = "이벤트탭_이벤트";
}
