package com.kotlin.home.data.model.enumeration

import com.valravo.sister.R

/**
 * 홈 화면 버튼 진입 ID enum
 *
 * @param buttonImageResId 버튼의 ic imageResId
 */
enum class HomeButtonId(val buttonImageResId: Int) {
    /**
     * Each entry carries the drawable shown for its home button.
     */
    GNS_TV(R.drawable.ic_mypage_gntv), // tv
    PAGEGROUP(R.drawable.ic_mypage_exhibition), //전시회
    HOSPITAL(R.drawable.ic_mypage_hospital), //병원
    HOSPITAL_KR(2131231787), // 한국 병원
    JAPAN_ENTER_REQUEST(2131231786),
    DOCTOR(R.drawable.ic_mypage_doctor), //전문의
    MY_CONSULTATION(R.drawable.ic_mypage_consultation), //나의 상담 내역
    MY_ZZIM(R.drawable.ic_mypage_like), //찜
    MY_ACTIVITY(R.drawable.ic_mypage_act); //나의 활동
}
