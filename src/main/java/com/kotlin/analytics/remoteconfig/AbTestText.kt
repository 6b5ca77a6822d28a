package com.kotlin.analytics.remoteconfig

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A/B 테스트 그룹별 텍스트를 위한 데이터 클래스입니다.
 *
 * @property control A/B 테스트 중 Control 그룹에 대한 텍스트입니다.
 * @property a A/B 테스트 중 A 그룹에 대한 텍스트입니다.
 * @property b A/B 테스트 중 B 그룹에 대한 텍스트입니다.
 */
@Parcelize
data class AbTestText(
        @Expose val control: String?,
        @Expose val a: String?,
        @Expose val b: String?
) : Parcelable
