/*
 * Lists the kinds of notices and banners the app tells apart.
 */
package app.notice

/**
 * Notice 유형
 */
enum class NoticeBannerType {
    MEMBER_NOTICE, MEMBER_POPUP, HOSPITAL_NOTICE, BANNER, DOCUMENT_BANNER
}
