/*
 * Fetches the treatment-menu feature toggle from the server and stores it in preferences under the
 * toggle's name. The request runs on the IO scheduler and the result is handled on the main
 * thread.
 */
package app.toggle

import app.toggle.key.ToggleKey
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.Retro
import com.kotlin.util.PrefsStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 기능 토글 갱신 유틸리티
 */
object FeatureToggleRefresher {
    /**
     * 시술메뉴 표시 여부 토글 갱신
     */
    fun refreshTreatmentMenuToggle() {
        val key = ToggleKey.TREATMENT_MENU.query
        val disposable = Retro
            .featureToggleService
            .getFeatureToggle(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposable.subscribeSuccess {
            // toBoolean is true only for "true" in any letter case, and a missing value stores
            // false.
            PrefsStore.putBoolean(ToggleKey.TREATMENT_MENU.name, (it.data.value?.toBoolean() ?: false))
        }
    }
}
