/*
 * Turns a deep-link string into a screen type plus arguments for the rest of the app. A DeepLink
 * can be created only through the companion factory, and its init block runs parse once. parse
 * normalizes the URL and copies decoded query parameters into queryParams. It then walks an
 * ordered chain of path checks, mostly whole-string regexes via PathMatcher, and on the first
 * match sets linkType and fills params with positional values, usually path segments cut out by
 * extractParams. Callers then read the three properties or use getQueryParam; when nothing
 * matches, linkType stays null and params stays empty.
 */
package com.valravo.sister.util

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.enumeration.EntityType
import com.kotlin.util.DeepLinkHandler
import logging.Logger2

/**
 * The constructor is private, so the factory methods are the only way to build one; url is
 * rewritten by parse and is not exposed.
 */
@StabilityInferred(parameters = 0)
class DeepLink private constructor(private var url: String) {
    /**
     * Null until a rule in parse matches; it also stays null for /new-evaluations/write unless
     * entityType names CONSULTATION.
     */
    var linkType: LinkType? = null

    private set

    /**
     * Positional arguments whose meaning depends on linkType, e.g. for REVIEW_COMMENT_DETAIL index
     * 0 is the review segment and index 1 the comment segment; entries taken from query parameters
     * may be null.
     */
    var params: Array<String?> = arrayOf()

        private set
    /**
     * Starts as an empty map and is swapped for a new HashMap when the URI has query names; the
     * /event/curation rule also adds a requestURL entry.
     */
    var queryParams: MutableMap<String, String> = LinkedHashMap()

        private set

    init {
        parse()
    }

    /**
     * Picks path segments by zero-based index after trimming one leading and one trailing slash,
     * e.g. "/review/42/comment/7" with indexes 1 and 3 splits into review, 42, comment, 7 and
     * returns [42, 7]. Callers invoke it only after a regex has fixed the segment count, which
     * keeps the indexes in range; an index past the end would throw.
     */
    private fun extractParams(input: String?, vararg indexes: Int): Array<String?> {
        var input = input
        // Input that StringUtils2.isBlank reports, or a call with no indexes, gives an empty array
        // instead of an error.
        if (StringUtils2.isBlank(input)) {
            return arrayOf()
        }

        if (indexes.isEmpty()) {
            return arrayOf()
        }

        // Without this, the split would put an empty string at index 0 and shift every real
        // segment by one.
        if (input!!.startsWith("/")) {
            input = Regex("/").replaceFirst(input, "")
        }

        // A trailing slash would otherwise add an empty last segment.
        if (input!![input.length - 1] == '/') {
            input = input.substring(0, input.length - 1)
        }

        val pathAttrs = input.split(
            "/"
        ).toTypedArray()
        val ret = ArrayList<String?>()

        for (index in indexes) {
            ret.add(pathAttrs[index])
        }

        return ret.toTypedArray<String?>()
    }

    /**
     * The order of the else-if chain matters: literal paths such as /event/curation, /review/rcmd
     * and /review/pick are tested before the one-segment pattern under the same prefix, which
     * would also match them. The class [^/^?] excludes slash, caret and question mark, so each
     * [^/^?]+ covers exactly one segment, and because the whole path must match,
     * /event/x/evaluation does not fall into /event/[^/^?]+.
     */
    private fun parse() {
        // Dropping one trailing slash lets a link ending in /review/42/ resolve like /review/42,
        // and turns a link ending in /webview/ into the bare /webview rule with no params.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length - 1)
        }

        var uri: Uri? = null
        // If parsing throws, the exception is logged and every property keeps its default.
        try {
            uri = Uri.parse(url)
        } catch (e: java.lang.Exception) {
            DeepLinkHandler.logException(e)
        }

        if (uri == null) return

        // Both values come decoded from Uri; a missing query or path becomes an empty string.
        val queryString: String = if (uri.query != null) uri.query!! else ""
        var path: String = if (uri.path != null) uri.path!! else ""

        // A relative link such as "home" parses to a path with no leading slash, and a URI with
        // only a host has an empty path; prefixing gives "/home" and "/", so the patterns, which
        // all start with a slash, can apply.
        if (!path.startsWith("/")) {
            path = "/" + path
        }

        // Only names with a non-null value are copied, and each name keeps the first value that
        // getQueryParameter returns for it.
        if (uri.queryParameterNames != null && uri.queryParameterNames.size > 0) {
            queryParams = HashMap()

            for (name in uri.queryParameterNames) {
                val value: String? = uri.getQueryParameter(name)
                if (value != null) {
                    queryParams.put(name, value)
                }
            }
        }

        // This rule tests the raw url rather than the path, so it fires only for strings that
        // themselves begin with this prefix, as fromString can pass; params[0] keeps everything
        // after the prefix, query included.
        if (url.startsWith("/webview-without-header/")) {
            linkType = LinkType.WEBVIEW_WITHOUT_HEADER
            params = arrayOfNulls(1)
            params[0] = Regex("/webview-without-header/").replaceFirst(url, "")
        } else if (path.startsWith("/webview/") || path.startsWith("/url/")) {
            linkType = LinkType.WEBVIEW
            params = arrayOfNulls(1)

            // For /webview/ and /url/, params[0] is the rest of the path plus the decoded query,
            // e.g. path /webview/a/b with query c=1 gives "a/b?c=1".
            if (path.startsWith("/webview/")) {
                params[0] =
                    Regex("/webview/").replaceFirst(
                        path,
                        ""
                    )

                if (uri.query != null) {
                    params[0] = params[0] + "?" + uri.query
                }
            } else if (path.startsWith("/url/")) {
                params[0] =
                    Regex("/url/").replaceFirst(
                        path,
                        ""
                    )

                if (uri.query != null) {
                    params[0] = params[0] + "?" + uri.query
                }
            } else {
                params[0] = uri.toString()
            }
        } else if (PathMatcher.matches(path, "/event/curation")) {
            // The target is cut from the raw query rather than read from queryParams so that its
            // own ? and & pieces survive: with query "title=Sale&requestURL=page?c=1&d=2",
            // removing "title=Sale&requestURL=" leaves "page?c=1&d=2", while getQueryParameter
            // would give only "page?c=1". This holds when title comes first and its decoded value
            // matches the query text.
            val requestURL = queryString.replace("title=" + queryParams["title"] + "&requestURL=", "")
            Logger2.log("queryString : $queryString")
            Logger2.log("title : " + queryParams["title"])
            Logger2.log("requestURL : $requestURL")

            linkType = LinkType.AD_PAGE_DETAIL
            // Stored back into queryParams so callers can read it with
            // getQueryParam("requestURL").
            queryParams["requestURL"] = requestURL
        } else if (path.startsWith("/webbrowser/")) {
            linkType = LinkType.WEBBROWSER
            params = arrayOfNulls(1)
            params[0] =
                Regex("/webbrowser/").replaceFirst(
                    path,
                    ""
                )
        } else if (PathMatcher.matches(path, "/review/rcmd")) {
            linkType = LinkType.REVIEW_RCMD
        } else if (PathMatcher.matches(path, "/review/pick")) {
            linkType = LinkType.REVIEW_PICK
        } else if (PathMatcher.matches(
                path,
                "/review/[^/^?]+"
            )
        ) {
            linkType = LinkType.REVIEW_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(
                path,
                "/review/[^/^?]+/comment/[^/^?]+"
            )
        ) {
            linkType = LinkType.REVIEW_COMMENT_DETAIL
            params = extractParams(path, 1, 3)
        } else if (PathMatcher.matches(path, "/review")) {
            linkType = LinkType.REVIEW_BOX
        } else if (PathMatcher.matches(
                path,
                "/event/v2/[^/^?]+"
            )
        ) {
            linkType = LinkType.EVENT_DETAIL_V2
            // Index 2 skips the v2 segment, so /event/v2/55 yields ["55"]; the v2 form has three
            // segments and never matches the one-segment /event rule below.
            params = extractParams(path, 2)
        } else if (PathMatcher.matches(
                path,
                "/event/[^/^?]+"
            )
        ) {
            linkType = LinkType.EVENT_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/event")) {
            linkType = LinkType.EVENT_MAIN
        } else if (PathMatcher.matches(
                path,
                "/document/[^/^?]+/comment/[^/^?]+"
            )
        ) {
            linkType = LinkType.DOCUMENT_COMMENT_DETAIL
            params = extractParams(path, 1, 3)
        } else if (PathMatcher.matches(
                path,
                "/document/[^/^?]+"
            )
        ) {
            linkType = LinkType.DOCUMENT_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/document")) {
            linkType = LinkType.DOCUMENT_MAIN
        } else if (PathMatcher.matches(
                path,
                "/pagegroup/[^/^?]+"
            )
        ) {
            linkType = LinkType.EVENTGROUP_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/pagegroup")) {
            linkType = LinkType.PAGEGROUP
        } else if (PathMatcher.matches(
                path,
                "/consultation/[^/^?]+"
            )
        ) {
            linkType = LinkType.CONSULTATION_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/consultation")) {
            linkType = LinkType.CONSULTATION
        } else if (PathMatcher.matches(path, "/hospital/enter/request")) {
            linkType = LinkType.ENTER_REQUEST_HOSPITAL_SEARCH
        } else if (PathMatcher.matches(
                path,
                "/hospital/v2/[^/^?]+"
            )
        ) {
            linkType = LinkType.HOSPITAL_DETAIL_V2
            params = extractParams(path, 2)
        } else if (PathMatcher.matches(
                path,
                "/hospital/[^/^?]+"
            )
        ) {
            linkType = LinkType.HOSPITAL_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/hospital")) {
            linkType = LinkType.HOSPITAL_SEARCH
        } else if (PathMatcher.matches(path, "/hospitals/japan")) {
            linkType = LinkType.HOSPITAL_TAB_JAPAN
        } else if (PathMatcher.matches(path, "/hospitals/korea")) {
            linkType = LinkType.HOSPITAL_TAB_KOREA
        } else if (PathMatcher.matches(path, "/webview")) {
            linkType = LinkType.WEBVIEW
        } else if (PathMatcher.matches(path, "/webbrowser")) {
            linkType = LinkType.WEBBROWSER
        } else if (PathMatcher.matches(path, "/post/[^/^?]+")) {
            linkType = LinkType.POST
            // params[0] joins the string resource POST_URL with the path, and params[1] keeps only
            // the path's digits, since \D* deletes every run of non-digits, e.g. /post/123 gives
            // "123".
            params = arrayOf<String?>(
                App.getInstance().resources.getString(R.string.POST_URL) + path,
                Regex("\\D*").replace(path, "")
            )
        } else if (PathMatcher.matches(path, "/notice/[^/^?]+")) {
            linkType = LinkType.NOTICE
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(
                path,
                "/event/[^/^?]+/evaluation"
            )
        ) {
            linkType = LinkType.EVENT_EVAL_LIST
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(
                path,
                "/realmodel/[^/^?]+/evaluation"
            )
        ) {
            linkType = LinkType.REALMODEL_EVAL_LIST
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(
                path,
                "/evaluation/[^/^?]+"
            )
        ) {
            linkType = LinkType.EVAL_SINGLE_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(
                path,
                "/consultation/[^/^?]+/evaluation/write"
            )
        ) {
            linkType = LinkType.EVALUATE_CONSULTATION
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(
                path,
                "/consultation/[^/^?]+/chat/[^/^?]+"
            )
        ) {
            linkType = LinkType.CHATTING_CONSULTATION
            params = extractParams(path, 1, 3)
        } else if (PathMatcher.matches(path, "/mypage")) {
            linkType = LinkType.MYPAGE
        } else if (PathMatcher.matches(path, "/mypage/profile")) {
            linkType = LinkType.MYPAGE_PROFILE
        } else if (PathMatcher.matches(path, "/notification")) {
            linkType = LinkType.NOTIFICATION_LIST
        } else if (PathMatcher.matches(
                path,
                "/notification/[^/^?]+"
            )
        ) {
            linkType = LinkType.NOTIFICATION_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/search")) {
            linkType = LinkType.SEARCH_TOTAL
        } else if (PathMatcher.matches(path, "/search/review")) {
            linkType = LinkType.SEARCH_REVIEW
        } else if (PathMatcher.matches(path, "/search/event")) {
            linkType = LinkType.SEARCH_EVENT
        } else if (PathMatcher.matches(path, "/search/document")) {
            linkType = LinkType.SEARCH_DOCUMENT
        } else if (PathMatcher.matches(path, "/search/hospital")) {
            linkType = LinkType.SEARCH_HOSPITAL
        } else if (PathMatcher.matches(path, "/search/doctor")) {
            linkType = LinkType.SEARCH_DOCTOR
        } else if (PathMatcher.matches(path, "/search/input")) {
            linkType = LinkType.SEARCH_INPUT
        } else if (PathMatcher.matches(path, "/msg/block")) {
            linkType = LinkType.MSG_BLOCK
        } else if (PathMatcher.matches(path, "/msg/[^/^?]+")) {
            linkType = LinkType.MSG
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/msg")) {
            linkType = LinkType.MSG_LIST
        } else if (PathMatcher.matches(path, "/gnstv")) {
            linkType = LinkType.GANGUN_TV_LIST
        } else if (PathMatcher.matches(path, "/doctor")) {
            linkType = LinkType.DOCTOR_LIST
        } else if (PathMatcher.matches(path, "/zzim")) {
            linkType = LinkType.ZZIM
        } else if (PathMatcher.matches(path, "/activity")) {
            linkType = LinkType.ACTIVITY
        } else if (PathMatcher.matches(path, "/realtime_cs")) {
            linkType = LinkType.CHANNEL_TALK
        } else if (PathMatcher.matches(path, "/password-change")) {
            linkType = LinkType.PASSWORD_RESET
        } else if (PathMatcher.matches(path, "/home")) {
            linkType = LinkType.HOME
        } else if (PathMatcher.matches(
                path,
                "/realmodel/[^/^?]+"
            )
        ) {
            linkType = LinkType.REALMODEL_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(
                path,
                "/consultation/[^/^?]+/new-evaluations"
            )
        ) {
            linkType = LinkType.NONSURGICAL_CONSULTATION_STATUS_DETAIL
            params = extractParams(path, 1)
        } else if (PathMatcher.matches(path, "/new-evaluations/write")) {
            // The query value is compared with enum names exactly and case-sensitively; a missing
            // or unknown value gives null.
            val entityType = EntityType.values().firstOrNull { it.name == queryParams["entityType"] }
            Logger2.log("entityType: $entityType")

            // entityId is stored even when no link type is chosen below, and it is null when the
            // parameter is absent.
            params = arrayOfNulls(1)
            params[0] = queryParams["entityId"]

            if (entityType == EntityType.CONSULTATION) {
                linkType = LinkType.EVALUATE_NONSURGICAL_CONSULTATION
            }
        } else if (PathMatcher.matches(path, "/setup-favorite-parts")) {
            linkType = LinkType.SELECT_AREA_OF_CONCERN
        } else if (
            PathMatcher.matches(
                path,
                "/treatment-product/[^/^?]+/question/[^/^?]+"
            )
        ) {
            linkType = LinkType.TREATMENT_PRODUCT_QUESTION_DETAIL
            params = extractParams(path, 1, 3)
        } else if (PathMatcher.matches(path, "/evaluationList")){
            linkType = LinkType.EVALUATION_LIST
            // Either entry is null when its query parameter is absent.
            params = arrayOf(queryParams["eventId"],queryParams["targetEvaluationId"])
        } else if (PathMatcher.matches(path, "/enterPersonalInfo")) {
            linkType = LinkType.PERSONAL_INFO_SETTING
        } else if (PathMatcher.matches(path, "/putUserConsent")) {
            linkType = LinkType.PUT_USER_CONSENT
        } else if (PathMatcher.matches(path, "/interestedTreatment")) {
            linkType = LinkType.INTERESTED_TREATMENT
        } else if (PathMatcher.matches(path, "/myPoint")) {
            linkType = LinkType.MY_POINT
        }
    }

    /**
     * Never returns null: a blank key and an absent key both give an empty string.
     */
    fun getQueryParam(key: String): String {
        return if (!StringUtils2.isBlank(key) && queryParams.containsKey(
                key
            )
        ) queryParams[key]!! else ""
    }

    /**
     * The screen types a link can resolve to; how params is read depends on which constant parse
     * chose.
     */
    enum class LinkType {
        EVENT_CONSULTATION_REQUEST,  // 발품이벤트 - 관심 상담 요청
        REVIEW_BOX,                  // 리뷰박스

        REVIEW_DETAIL,               // 리뷰박스 - 리뷰 상세
        REVIEW_COMMENT_DETAIL,       // 리뷰박스 - 리뷰 댓글 상세
        REVIEW_RCMD,                 // 리뷰박스 - 추천 리뷰 리스트
        REVIEW_PICK,                 // 리뷰박스 - 픽 리뷰 리스트

        EVENT_MAIN,                  // 발품이벤트 - 메인
        EVENT_DETAIL,                // 발품이벤트 - 발품이벤트 상세
        EVENT_DETAIL_V2,             // 발품이벤트 - 발품이벤트 상세 v2

        DOCUMENT_MAIN,
        DOCUMENT_DETAIL,
        DOCUMENT_COMMENT_DETAIL,

        PAGEGROUP,                   // 발품이벤트 - 다녀온기록
        EVENTGROUP_DETAIL,           // 발품이벤트 - 다녀온기록 상세

        CONSULTATION,                // 익명상담 - 메인 화면
        CONSULTATION_DETAIL,         // 익명상담 - 상담 상세

        HOSPITAL_SEARCH,             // 병원찾기 - 메인 화면
        HOSPITAL_TAB_JAPAN,          // 병원찾기 - 일본 탭으로 연결
        HOSPITAL_TAB_KOREA,          // 병원찾기 - 한국 탭으로 연결
        HOSPITAL_DETAIL,             // 병원찾기 - 병원정보상세
        HOSPITAL_DETAIL_V2,            // 병원찾기 - 어드민 병원 상세페이지

        WEBVIEW,
        WEBVIEW_WITHOUT_HEADER,      // WEBVIEW 상단 헤더가 없는 페이지

        WEBBROWSER,                  // WebBrowser 처리할 때 사용

        POST,                        // 게시물 상세 페이지
        NOTICE,                      // 공지사항 - 공지사항 상세 페이지

        EVENT_EVAL_LIST,             // 발품이벤트 - 후기g 목록
        EVAL_SINGLE_DETAIL,          // 후기g - 후기g 상세

        ORDER_COMPLETED,             // 주문 완료

        MYPAGE,                      // 마이페이지 - 마이페이지
        MYPAGE_PROFILE,              // 프로필 관리

        NOTIFICATION_LIST,           // 알림내역 리스트
        NOTIFICATION_DETAIL,         // 알림 상세 보기

        SEARCH_TOTAL,                // 전체 검색
        SEARCH_REVIEW,               // 리뷰
        SEARCH_EVENT,                // 이벤트
        SEARCH_DOCUMENT,
        SEARCH_HOSPITAL,             // 병원
        SEARCH_DOCTOR,               // 의료진
        SEARCH_INPUT,                // 전체 검색 입력 화면

        MSG_LIST,                    // 1:1문의 목록
        MSG_BLOCK,                   // 1:1 문의 차단 목록
        MSG,                         // 1:1 문의 하기

        GANGUN_TV_LIST,
        DOCTOR_LIST,                 // 의료진
        ZZIM,                        // MY 찜
        ACTIVITY,                    // MY 활동

        EVALUATE_CONSULTATION,       // 상담후기
        CHATTING_CONSULTATION,       // 채팅

        CHANNEL_TALK,                // 채널톡
        PASSWORD_RESET,              // 비밀번호 변경
        AD_PAGE_DETAIL,              // 애드포스트 상세 화면
        ENTER_REQUEST_HOSPITAL_SEARCH, // 입점신청 병원찾기 메인 화면
        HOME,                          // 홈 화면

        REALMODEL_DETAIL,            // 리얼모델 상세 화면
        REALMODEL_EVAL_LIST,         // 리얼모델 - 후기g 목록
        EVALUATE_NONSURGICAL_CONSULTATION,       // 비수술 상담후기
        NONSURGICAL_CONSULTATION_STATUS_DETAIL,  // 비수술 상담상태 상세
        SELECT_AREA_OF_CONCERN,  // 관심 부위 선택 화면
        TREATMENT_PRODUCT_QUESTION_DETAIL,// 시술 제품 custom cs 상세 화면
        EVALUATION_LIST, // 루틴 폼 결과
        PERSONAL_INFO_SETTING, // 개인정보 설정 화면
        PUT_USER_CONSENT, // 온라인 시술 동의 화면
        INTERESTED_TREATMENT, // 관심 시술 설정 화면
        MY_POINT, // 내 포인트 화면

    }

    /**
     * Each factory call builds and parses a fresh instance; from Kotlin the methods are reached as
     * DeepLink.fromUri and so on.
     */
    companion object DeepLinkFactory {
        fun fromUri(uri: Uri?): DeepLink {
            // A null Uri becomes an empty string, whose path normalizes to "/" and matches no
            // rule, so linkType is null.
            return if (uri != null) {
                DeepLink(uri.toString())
            } else {
                DeepLink("")
            }
        }

        fun fromString(gnsisterLinks: String): DeepLink {
            return DeepLink(gnsisterLinks)
        }

        /**
         * True only when the link resolves to PASSWORD_RESET, meaning its path is exactly
         * /password-change after trailing-slash removal; a null Uri, or any exception thrown while
         * parsing (which is logged), gives false.
         */
        fun isPasswordReset(uri: Uri?): Boolean {
            if (uri == null) {
                return false
            }
            try {
                val linkType: LinkType? = fromUri(uri).linkType
                if (linkType != null) {
                    return linkType == LinkType.PASSWORD_RESET
                }
            } catch (e: java.lang.Exception) {
                DeepLinkHandler.logException(e)
            }
            return false
        }
    }
}
