package app.debug

/**
 * Entry order fixes ordinal() and values() order, so reordering changes both.
 */
enum class DebugPage {

    /* 원격 설정 */
    REMOTE_CONFIG,

    /* 기기 정보 */
    DEVICE_INFO,

    /* 국적 선택 */
    NATIONALITY_SELECTION,

    /* 웹뷰 */
    WEB_VIEW,

    /* 고민 설문 웹뷰 */
    CONCERN_SURVEY_WEB_VIEW,

    CELL_TEST
}
