/*
 * Holds Korean click-tracking label strings as public static fields; they are not final, so each
 * read returns whatever was last assigned.
 */
package community.strings;

public class ClickEventLabels {
    public static String chatRoomAddAction = "대화방추가액션";
    public static String chatRoomClick = "대화방클릭";
    public static String chatRoomDelete = "대화방삭제";
    public static String chatRoomLeave = "대화방나가기";
    public static String shortcutPress = "바로가기누름";
    public static String entry = "진입";
    public static String photoSend = "사진전송";
    public static String orderLog = "순서기록";
    /**
     * Same text as entry but with a "1_" prefix, so the two are distinct strings.
     */
    public static String entryV1 = "1_진입";
    public static String notificationRelease = "알림해제";
    public static String memo = "쪽지";
    public static String memoSend = "쪽지전송";
    public static String photoCaptureButton = "사진촬영버튼";
    public static String photoSelectButton = "사진선택버튼";
    public static String profileImagePress = "프로필이미지누름";
    public static String tabPress = "탭누름";
    public static String withdrawDone = "탈퇴완료";
    public static String buttonPressed = "버튼누름";
    public static String scroll = "스크롤";
    public static String tabMove = "탭이동";
    public static String touch3d = "3D터치";
    public static String moreView = "더보기";
    public static String block = "차단";
    /**
     * Carries a "9_" prefix in its text, the only other numbered label in this class.
     */
    public static String phoneAuthCompleteV9 = "9_번호인증완료";
    public static String interestArea = "관심부위";
    public static String processResult = "처리결과";
    /**
     * Joins the text of smallProcedureReview in CommunityScreenLabels with that of orderLog.
     */
    public static String smallProcedureReviewOrderLog = "작은시술후기순서기록";
}
