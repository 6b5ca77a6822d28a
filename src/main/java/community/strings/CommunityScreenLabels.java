/*
 * Holds Korean action and screen label strings as non-final public static fields; many come in
 * pairs where one adds a "메뉴_" prefix, such as like and menuLike or save and menuSave.
 */
package community.strings;

public class CommunityScreenLabels {
    public static String viewInfo = "정보보기";
    /**
     * Menu form of saveCancel, as menuLike, menuReply and menuWriteComment are for theirs;
     * menuEdit, menuReport and menuDelete have no plain counterpart here.
     */
    public static String menuSaveCancel = "메뉴_저장취소";
    public static String menuLike = "메뉴_좋아요";
    public static String use = "사용";
    public static String reviewWriteDone = "후기작성완료";
    public static String eventTab = "이벤트탭";
    public static String scrollDown = "스크롤다운";
    public static String like = "좋아요";
    /**
     * Starts with the text of interestArea in ClickEventLabels, as do procedureAreaSelectDone,
     * procedureAreaSelectGo and procedureAreaSelectRequest.
     */
    public static String procedureAreaEdit = "관심부위수정하기";
    public static String ratingSingleView = "평가단일조회";
    public static String menuReply = "메뉴_답글달기";
    public static String reply = "답글달기";
    public static String close = "닫기";
    public static String selectRemainingPart = "나머지부분선택";
    public static String mainPage = "메인페이지";
    public static String likeCancel = "좋아요취소";
    public static String profilePhotoEdit = "프로필사진수정";
    public static String comment = "댓글";
    public static String save = "저장하기";
    public static String profileImage = "프로필이미지";
    public static String smallProcedureReview = "작은시술후기";
    public static String menuSave = "메뉴_저장하기";
    public static String procedureAreaSelectDone = "관심부위선택완료";
    public static String commentSend = "댓글전송";
    public static String confirm = "확인";
    public static String writeComment = "댓글쓰기";
    public static String selectFeaturedReview = "샘플픽후기선택";
    public static String saveCancel = "저장취소";
    /**
     * Same text as block in ClickEventLabels, under a different field name.
     */
    public static String blockItem = "차단";
    public static String menuLikeCancel = "메뉴_좋아요취소";
    public static String logout = "로그아웃";
    public static String menuReport = "메뉴_신고하기";
    public static String profile = "프로필";
    public static String open = "열기";
    /**
     * Same text as entry in ClickEventLabels.
     */
    public static String entry = "진입";
    public static String hideAgain = "다시보지않기";
    public static String receiveInfo = "정보받기";
    public static String procedureAreaSelectGo = "관심부위선택가기";
    public static String menuEdit = "메뉴_수정하기";
    public static String procedureReviewList = "시술후기목록";
    public static String allow = "허용";
    public static String chatRoomList = "수다방목록";
    public static String procedureAreaSelectRequest = "관심부위선택요청";
    public static String goView = "보러가기";
    public static String release = "해제";
    /**
     * The only value here joining words with a hyphen rather than an underscore.
     */
    public static String settingNotice = "설정-공지사항";
    public static String menuDelete = "메뉴_삭제하기";
    public static String receiveInfoCancel = "정보받기취소";
    public static String menuWriteComment = "메뉴_댓글쓰기";
}
