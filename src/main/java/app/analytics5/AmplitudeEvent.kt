package app.analytics5

/**
 * Constant names are read back verbatim through Kotlin's name, spelling included, so renaming an
 * entry renames what it records. Inserting an entry anywhere but the end shifts the ordinal of
 * every entry after it.
 */
enum class AmplitudeEvent {
    /** 상단 돋보기 클릭 */
    click_search_icon,

    /** 카테고리 진입 시 검색바 클릭 */
    click_search_in_cate,

    /** 무조건 검색했음 , 결과가 없어도 log삼, 통합검색을 특정 탭으로 진입 */
    complete_all_search,

    /** 리뷰탭 검색결과함  */
    complete_review_search,

    /** 수기평가 탭 검색결과  */
    complete_evaluation_search,

    /** 이벤트 검색결과 */
    complete_event_search,

    /** 수다 검색결과 */
    complete_document_search,

    /** 병원탭 검색결과 */
    complete_hospital_search,

    /** 전문의탭 검색결과 */
    complete_doctor_search,

    /** 검색결과)동영상클릭 */
    click_video_on_search,

    /** 검색결과)수기평가클릭 */
    click_evaluation_on_search,

    /** 검색결과)수기평가사진클릭 */
    click_evaluation_photo_on_search,

    /** 검색결과)리뷰클릭 */
    click_review_on_search,

    /** 검색결과)이벤트클릭 */
    click_event_on_search,

    /** 검색결과)다이렉트이벤트클릭 */
    click_realmodel_event_on_search,

    /** 검색결과)수다글클릭 */
    click_document_on_search,

    /** 검색결과)병원클릭 */
    click_hospital_on_search,

    /** 검색결과)전문의클릭 */
    click_doctor_on_search,

    /** 검색결과에서 시술태그필터 */
    click_search_treatment_tag_filter,

    /** 검색결과에서 위치필터 */
    click_search_location_filter,

    /** 검색결과에서 전체필터 */
    click_search_all_filter,

    /** 검색결과에서 정렬 */
    click_search_sort,

    /** 위치필터(지역필터) */
    click_region_filter_on_search,

    /** 필터 초기화(검색결과) */
    click_reset_filter_on_search,

    /** 연관된 관심진료 클릭(검색결과) */
    click_concern_treatment_suggestion_on_search,

    /** 구매가능 */
    click_purchase_filter_on,


    /** 이벤트 탭 리스트 페이지 그룹 이벤트 클릭 */
    click_event_on_list,

    /** 이벤트 큐레이션 내 페이지그룹 이벤트 클릭 */
    click_event_on_curation,

    /** 이벤트 검색결과 페이지 리스트 페이지 그룹 이벤트 클릭 */
    click_event_on_pagegroup_list,

    /** 리뷰상세 > 함께 본 이벤트 클릭 */
    click_event_in_review_detail,

    /** 이벤트 검색결과 리스트 다이렉트 이벤트 클릭 */
    click_realmodel_event_on_pagegroup_list,

    /** 이벤트 큐레이션 내 다이렉트 이벤트 클릭 */
    click_realmodel_event_on_curation,

    /** 이벤트 리스트 다이렉트 이벤트 클릭 */
    click_realmodel_event_on_list,

    /** 이벤트 상세페이지 노출된 페이지 그룹 이벤트 클릭 */
    click_event_on_pagegroup,

    /** 이벤트 상세 페이지 노출된 다이렉트 이벤트 클릭 */
    click_realmodel_event_on_pagegroup,

    /** 이벤트 상세 > 상담하기 버튼 클릭 */
    click_event_after_consultation,

    /** 다이렉트 이벤트 상세 > 상담하기 버튼 클릭 */
    click_realmodel_event_after_consultation,

    /** 이벤트 상세 > 1:1예약이벤트 클릭 */
    click_reservationchat_on_event,

    /** 이벤트 상세 > 공유하기 버튼 클릭 */
    click_share_on_event,

    /** 이벤트 상세 > 채널별 공유하기 버튼 클릭 */
    click_sns_on_share,

    /** 이벤트 상세페이지 조회 */
    view_event,

    /** 다이렉트 이벤트 상세페이지 조회 */
    view_realmodel_event,

    /** JP 체인 이벤트 리스트 클릭 */
    click_event_on_hospital_event_tab_list_jp,

    /** JP 이벤트 전체보기 클릭 */
    view_event_all_jp,

    /** JP 이벤트 상세 > 전화상담 클릭 */
    click_phone_on_event_jp,

    /** JP 이벤트 상세 > 전화상담 팝업 내 전화번호 클릭 */
    cilck_phone_on_event_phone_popup_jp,

    /** JP 이벤트 상세 > 내부 스와이프로 병원수 듀레이션 카드 정보 */
    slide_opflow_info_in_event_detail_jp,

    /** JP 이벤트 상세 > 내부 스와이프로 장비 정보 슬라이드 */
    slide_equipment_info_in_event_detail_jp,

    /** JP 이벤트 상세 > FAQ 정보 클릭 */
    click_faq_info_in_event_detail_jp,

    /** JP 이벤트 상세 > 스크롤 50% 도달 */
    pass_thru_50_in_event_detail_jp,

    /** JP 이벤트 상세 > 스크롤 80% 도달 */
    pass_thru_80_in_event_detail_jp,

    /** JP 이벤트 상세 > 병원 클릭 */
    click_hospital_in_event_detail_jp,

    /** 이벤트 리스트 찜 클릭 */
    click_zzim_event_on_list,

    /** 이벤트 상세 찜 클릭 */
    click_zzim_event_in_event_detail,

    /** 이벤트 탭 내 서브탭 클릭 */
    click_subtab_in_event_tab,

    /** JP 이벤트 탭 전체 이벤트 클릭 */
    jp_click_event_in_event_total,

    /** JP 이벤트 탭 전체 위치필터 클릭 */
    jp_click_region_filter_in_event_total,

    /** JP 이벤트 탭 전체 위치필터 적용 */
    jp_apply_region_filter_in_event_total,

    /** JP 이벤트 탭 전체 시술태그 클릭 */
    jp_click_optag_in_event_total,

    /** JP 이벤트 상세 > 상담하기 버튼 클릭 */
    jp_click_consultation_in_event_detail,

    /** JP 이벤트 상세 > 예약결제 버튼 클릭 */
    jp_click_reservation_in_event_detail,

    /** 이벤트 탭, 찜탭에서 예약분석에서 예약하기버튼 눌렀을 때 이벤트 */
    click_event_in_zzim,

    /** 오늘의이벤트 구매버튼눌렀을때 */
    click_purchase_in_event,

    /** 시술자체를검색했을 때 나오는 시술상품카드에서 1:1구매버튼눌렀을때 */
    click_purchase_in_treatment_product,

    /** 페이지그룹 디테일에서 1:1구매버튼눌렀을때 */
    click_pagegroup_detail_button,

    /** 홈에서 오퍼레이션 그룹 클릭 */
    click_operation_group_on_home,

    /** 홈 위젯 1:1 전문가상담 클릭 */
    click_consultation_on_widget,

    /** 위젯에서 이벤트 클릭 */
    click_event_on_widget,

    /** 섹션에서 다이렉트 이벤트 클릭 */
    click_realmodel_event_on_widget,
    /** \"1:1예약상담채팅 클릭\" */
    enter_chat_on_widget,

    /** \"수기평가 클릭\" */
    click_eval_on_widget,

    /** \"픽-진료과 클릭\" */
    click_midnavi,

    /** \"홈배너 클릭\" */
    click_home_banner,

    /** \"TV 클릭\" */
    click_tv_on_widget,

    /** \"TV 더보기 클릭\" */
    click_tv_more_on_widget,

    /** 최초 오픈 타임 */
    open_home_first_time,

    /** 홈에서 [더보기] 클릭*/
    click_more_on_widget,

    /** 관심진료탭)섹션X건 관심-진료명*/
    click_concern_on_concern_navi,

    /** TV탭)더 보고싶은 TV 신청 클릭 */
    click_tv_on_list,

    /** 브라우징-리뷰 리스트 리뷰클릭 */
    click_review_on_list,

    /** 리뷰 상세 조회 */
    get_review_detail,

    /** 리뷰상세-(본문with썸네일)병원명/지점명 클릭  */
    click_hospital_on_review,

    /** 리뷰상세-(본문with썸네일)전문의XXX 클릭 */
    click_doctor_on_review,

    /** 리뷰 서브탭 클릭 */
    click_subtab_on_review,

    /** 리뷰상세-(본문with썸네일)1:1예약상담하기 클릭 */
    enter_chat_on_consultation,

    /** 브라우징-리뷰 페이지조회 */
    view_review,


    /** 홈위젯-최신리뷰 리스트 리뷰 클릭 */
    click_review_on_widget,

    /** 픽 내 시술태그 클릭 */
    click_operation_tag_on_gangun_pick,

    /** <다음> 버튼 클릭 */
    next_on_write_review,

    /** 필수 정보 기입 */
    input_information_on_write_review,

    /** <제출하기> 버튼 클릭 */
    complete_write_review,


    /** 병원 리뷰 탭 리스트 내 리뷰 클릭 */
    click_review_on_hospital_review_tab_list_jp,
    /** 리뷰 리스트 내 좋아요 클릭 */
    click_like_on_hospital_review_list_jp,

    /** 리뷰 디테일 좋아요 클릭 */
    click_like_in_review,

    /** 리뷰 리스트 내 댓글쓰기 클릭 */
    click_write_comment_on_hospital_review_list_jp,

    /** 리뷰 디테일 > 댓글 등록 */
    complete_write_comment_in_review,

    /** 리뷰 리스트 내 저장하기 클릭 */
    click_save_info_on_hospital_review_list_jp,

    /** 유저 프로필 > 리뷰 탭 내 리뷰 클릭 */
    click_review_on_user_profile,

    /** 리뷰 탭 내 시술태그 클릭 */
    click_optag_in_review_tab,


    /** 전문의 탭 리스트 전문의 클릭 */
    click_doctor_on_list,

    /** 전문의 상세 페이지 조회  */
    view_doctor,

    /** 전문의 상세 페이지 > 비디오 클릭 */
    play_video_in_doctor,

    /** 전문의 상세 페이지 > 1:1상담예약채팅하기 클릭 */
    enter_consultation,


    /** 수기평가 평가 작성 클릭 */
    enter_treatment_evaluation,

    /** inApp 수기평가 평가 작성 클릭 */
    enter_treatment_evaluation2,

    /** 수기평가 평가 제출 */
    submit_treatment_evaluation,

    /** inApp 수기평가 평가 제출 */
    submit_treatment_evaluation2,

    /** InApp 수기평가 다음버튼 클릭 */
    click_next_treatment_evaluation2,

    /** 수기평가(비대면)평가작성 */
    submit_eval_remote_consultation,

    /** 수기평가(대면)평가작성 */
    submit_eval_onsite_consultation,

    /** <평가하기> 버튼 클릭 */
    complete_evaluation,

     /** <완료하기> 버튼 클릭 */
    complete_finish,


    /** 전체수기평가 진입시 클릭 */
    click_operation_eval,

    /** <미비급, 평가작성> 클릭 */
    submit_operation_eval,

    /** 전체수기평가, 전체 통합검색 배너 클릭 */
    click_operation_search,

    /** (전체)수기평가 리스트 페이지 뷰 */
    view_eval_list,

    /** (전체)수기평가 상세 페이지 뷰 */
    view_eval_detail,

    /** (전체)수기평가 상세 페이지 > 도움이돼요 클릭*/
    click_helpful_eval,

    /** (전체)수기평가 상세 페이지 > 도움이 안돼요 클릭 */
    click_useless_eval,

    /** 수기평가 리스트 페이지 > 내림차순 오름차순 정렬 */
    click_sort_by_on_eval_list,

    /** 수기평가 상세 페이지 > 전문의 클릭 */
    click_doctor_in_eval_detail,

    /** 수기평가 상세 페이지 > 이벤트 클릭 */
    click_event_in_eval_deatail,

    /** 수기평가 상세 페이지 > 유저 프로필 클릭 */
    click_user_profile_in_eval_detail,

    /** 수기평가 상세 페이지 > 병원명 > 클릭 */
    click_hospital_in_eval_detail,

    /** 수기평가개선-비대면 후기 클릭후 페이지뷰 */
    click_consultation_request,

    /** 수기평가개선-비대면 후기 신청완료 */
    complete_application_consultation,

    /** 수기평가개선-비대면 후기 평가작성에서 평가완료 */
    complete_remote_consultation,

    /** 관심진료/키워드 통합페이지 하단의 병원 이벤트 등록 요청 버튼 클릭  */
    click_hospital_request,

    /** <재인증 받기> 클릭 */
    click_recertification_btn,


    /** 수다 리스트 페이지 게시글 클릭 */
    click_document_on_list,

    /** 수다 중분류 탭  */
    click_subtab_on_document,

    /** 수다 상세 보기 */
    view_document,

    /** \"수다 글 작성하기\" */
    start_write_document,

    /** 수다 글 작성 페이지 내 사진 등록 */
    upload_picture_on_write_document,

    /** 수다 글 작성 완료 */
    complete_write_document,

    /** 수다 글에 있는 해시태그 클릭시 해당 해시태그로 필터 검색 */
    click_hashtag_in_document,

    /** 수다 댓글 해시태그 클릭 시 수다내 해시태그 검색 */
    click_hashtag_in_document_comment,


    /** 병원리스트에서 병원 클릭 */
    click_hospital_on_list,

    /** 병원상세 > 1:1 상담예약채팅하기 클릭 */
    click_reservationchat_on_hospital,

    /** \"병원상세보기 조회\" */
    view_hospital,

    /** 파트너 병원 요청하기 클릭 */
    click_request_hospital_on_hospital_jp,

    /** 공유하기 버튼 클릭 (병원 상세=jp) */
    click_share_on_hospital,

    /** 옵션 풀리스트 팝업 내 시술 더보기 클릭 (병원 상세=jp) */
    click_treatment_menu_bundle_more_in_hospital,

    /** 상단 스테빅 헤더 시술메뉴 탭 클릭 */
    click_treatment_menu_tab_in_hospital,

    /** 상단 스테빅 헤더 진료이벤트 탭 클릭 */
    click_event_tab_in_hospital,

    /** 상단 스테빅 헤더 병원정보 탭 클릭 */
    click_info_tab_in_hospital,

    /** 상단 스테빅 헤더 리뷰 탭 클릭 */
    click_review_tab_in_hospital,

    /** 상단 스테빅 헤더 시술평가 탭 클릭 */
    click_eval_tab_in_hospital,

    /** 시술/상품 클릭 (병원 상세=kr) */
    click_treatment_menu_bundle_in_hospital,

    /** 동영상 클릭 (병원 상세=kr) */
    play_video_in_hospital,

    /** 병원상세_지점 더보기 모달 내 지점 클릭 (병원 상세=kr) */
    click_country_tab_in_hospital_tab,

    /** 병원정보 탭 버튼 클릭 */
    click_info_tab_in_hospital_jp,

    /** 진료이벤트 탭 버튼 클릭 */
    click_event_tab_in_hospital_jp,

    /** 진료메뉴 탭 버튼 클릭 */
    click_menu_tab_in_hospital_jp,

    /** 리뷰 탭 버튼 클릭 */
    click_review_tab_in_hospital_jp,

    /** 오른쪽 버튼 내 전화상담 클릭(병원 상세_jp) */
    click_phone_on_hospital_jp,

    /** 전화상담 팝업 내 전화번호 클릭 */
    click_phone_on_hospital_phone_popup_jp,

    /** [병원탭]권역 내 병원 리스트 클릭 */
    jp_click_hospital_in_hospital_total,

    /** [병원탭]위치필터 클릭 */
    jp_click_region_filter_in_hospital_total,

    /** [병원탭]위치필터 적용 */
    jp_apply_region_filter_in_hospital_total,

    /** [병원탭]시술태그 클릭 */
    jp_click_optag_in_hospital_total,

    /** [병원탭]추천순/평점순/가격순 클릭 */
    jp_click_sort_in_hospital_total,

    /** [병원탭]추천순/평점순/가격순 적용 */
    jp_apply_sort_in_hospital_total,

    /** [병원탭]병원 상세> 상담하기 버튼 선택  */
    jp_click_consultation_in_hospital_detail,

    /** [병원탭]병원 리스트 클릭 */
    jp_click_hospital_on_list,

    /** [병원탭]검색실행 */
    jp_complete_search,

    /** 파트너 병원 요청하기 클릭 */
    jp_click_hospital_request,


    /** 로그인 화면 조회 */
    view_log_in_screen,

    /** 카카오로 시작하기 버튼 클릭 */
    click_via_kakao,

    /** 페이스북으로 시작하기 버튼 클릭 */
    click_via_facebook,

    /** 라인으로 시작하기 버튼 클릭 */
    click_via_line,

    /** 이메일로 가입하기 클릭 */
    click_via_email,

    /** 카카오 계정으로 로그인 성공 */
    success_sign_in_kakao,

    /** 페이스북 계정으로 로그인 성공 */
    success_sign_in_facebook,

    /** 라인 계정으로 로그인 성공 */
    success_sign_in_line,

    /** 이메일로 로그인 성공 */
    success_sign_in_email,

    /** 카카오 계정으로 회원가입 성공 */
    success_sign_up_kakao,

    /** 페이스북 계정으로 회원가입  */
    success_sign_up_facebook,

    /** 라인 계정으로 회원가입  */
    success_sign_up_line,

    /** 이메일로 가입하기->앱 내 회원가입  */
    success_sign_up_email,

    /** 회원정보 입력하기 > 완료하기 버튼 클릭 */
    submit_profile,

    /** 이용약관 동의하기 > 동의함 버튼 클릭 */
    agree_terms,

    /** 회원가입 완료하기 */
    complete_sign_up,


    /** 회원가입 첫번째 페이지 조회(웹뷰페이지,앱페이지) */
    render_joinview_jp_test,

    /** 회원가입 첫번째 페이지에서 인풋창 선택(웹뷰페이지) */
    focus_input_in_joinview_jp_test,

    /** 회원가입(JP) > 관심진료 탭에서 facebook 버튼을 통해 관심진료 담았을때 */
    finish_in_favoriteview_jp_test,

    /** 마케팅 채널 설문조사 선택 시 */
    select_marketing_channel_survey,

    /** 휴대폰 인증 성공시 최초 1회 */
    success_phone_auth_in_sign_up,


    /** 탭바 > 홈 클릭 */
    click_home_tab,

    /** 탭바 > 병원 클릭 */
    click_hospital_tab,

    /** 탭바 > 진료스팟 클릭 */
    click_event_tab,

    /** 탭바 > 수다 클릭 */
    click_document_tab,

    /** 탭바 > 수기평가 클릭 */
    click_review_tab,

    /** 탭바 > 관심진료탭 클릭 */
    click_category_tab_bottom_menu,


    /** 푸시 알림 메시지 클릭 */
    open_push_notification,
    /** 리뷰 작성 페이지 내 등록하기 클릭 */
    start_write_review,

    /** 리뷰 작성 페이지 내 사진 등록 클릭 */
    upload_picture_on_write_review,

    /** 캡처 가능한 페이지가 화면에 표시되었을 때 */
    capture_screen,

    /**  수다 댓글 "더보기 > 자세히보기" 클릭 */
    click_activity_history_docu_comment,

    /** 활동기록 > 리뷰 댓글 클릭 */
    click_activity_history_review_comment,

    /** 댓글 등록 */
    complete_write_comment,


    /**  수다 리스트 및 수다 상세 내 신고하기 클릭 */
    click_activity_history_report,

    /** 활동기록 클릭 시 */
    view_activity_history,

    /**  (하단 탭바 > 마이페이지) 내 설정 > 로그아웃 클릭 */
    click_logout,


    /**  예약확정 > 결제하기 탭 -> 결제하기  */
    start_purchase,

    /**  예약확정 > 결제하기 탭 -> 결제하는 동안 시술하는 병원으로 전달하기  */
    submit_inform_hospital,

    /**  예약확정 -> 결제예약 클릭  */
    click_payment,

    /** 상담예약 > 구매완료(결제완료) 화면  */
    complete_purchase,

    /**  계약결과 > 예약상세 */
    click_purchase_detail_in_purchase_success,

    /**  구매성공후 더구경하기 버튼 클릭 */
    click_discovery_others,

    /**  마이페이지 상담 조회  */
    view_purchase_detail,

    /**  예약 상세 > 환불하기  */
    click_refund_btn_in_purchase_detail,

    /**  예약조회더보기 클릭 */
    click_purchase,

    /**  수다 하단 배너 클릭 */
    click_community_banner,

    /**  마이페이지 > 상담기록, 관심병원 등 리스트 조회 */
    click_mypage,

    /**  마이페이지 > 스윙, 공부하기 배너 클릭 */
    click_mypage_banner,

    /**     앱 실행 시 팝업 클릭 */
    click_popup,

    /** 홈 탭 노출 후 스크롤 최초 1회 발생 */
    start_scroll_in_home_tab,

    /** 포스트 상세보기 페이지 */
    post_detail_view,

    /** 상담하기 예약>  완료 버튼*/
    complete_select_optag,

    /** 내상담내역 페이지 */
    view_consultation_list,

    /** 마이페이지 > 찜 클릭 */
    click_zzim_in_mypage,

    /** 찜한 이벤트 리스트 페이지  */
    view_zzim_list_in_mypage,

    /** 진료과를 클릭하여 관심 진료/키워드 선택내부 페이지 이동하면 관심 진료/진료과명으로 나와야 함*/
    click_cate_category,

    /** CCTV 필터 클릭 */
    click_cctv_filter,

    /** 시술/상품정보 페이지 > 추가 정보 보기 버튼 */
    click_more_attributes_on_bundle_detail,

    /** 시술/상품정보 페이지  > 1:1 상담하기 요청 클릭 */
    click_treatment_product_consulation_request,

    /** 시술/상품정보 페이지  >자세히 보기 클릭 */
    click_detail_on_treatment_product,

    /** 시술정보 페이지 설문조사 팝업 답변. customizedInfo 데이터 전체 세트 (노출 설문 답변 파라미터 + systemFilter + surgeryTags) */
    customized_info_set,

    /** 리뷰 공유하기 클릭 (내 활동기록 페이지, 마이페이지, 리뷰 상세 화면) */
    share_review,

    /** 리뷰 작성 완료 (<제출하기> 클릭) */
    complete_review,

    /** 글 작성 완료 (<제출하기> 클릭) */
    complete_writing,
}
