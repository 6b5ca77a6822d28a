/*
 * Keeps one in-memory list of codes that every lookup reads, filled first from JSON saved in
 * preferences and then replaced by the server response. The list starts empty, so the lookups
 * return nothing until fetchCodes runs. The network result is handled on the main thread, and only
 * a successful response overwrites both the list and the saved JSON.
 */
package com.kotlin.util

import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.PrefType
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.localmodel.LocationCodeWrapper
import com.kotlin.model.Code
import com.kotlin.model.ResponseListModel

object CodeRepository {
    private val codes = ArrayList<Code>()

    // Serves the cached codes right away, then refreshes them from the server.
    fun fetchCodes() {
        // Filling from the cache first lets lookups work before a network reply arrives, or
        // without one; a failed request leaves these cached codes in place.
        loadFromCache()

        ApiServices.instance.oldUserService().getCodes()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(::onCodesLoaded, ::onLoadError)
    }

    fun findByCode(code: String): Code? {
        return codes.find { it.code == code }
    }

    fun getCodesByType(codeType: CodeType): List<Code> {
        return codes.filter { it.codeType == codeType }
    }

    /**
     * Returns a shallow copy, so callers can change their list without touching the shared one.
     */
    @JvmStatic
    fun copyCodes(): ArrayList<Code> {
        return ArrayList(codes)
    }

    fun getSigunguFilterCodes(): List<Code> {
        return codes.filter { it.codeType == CodeType.SIGUNGU_FILTER }
    }

    fun getLocationCodeWrappers(): List<LocationCodeWrapper> {
        return codes.filter { it.codeType == CodeType.SIGUNGU_FILTER }.map { LocationCodeWrapper(it, false, 0) }
    }

    fun getSubwayCodes(): List<Code> {
        return codes.filter { it.codeType == CodeType.SUBWAY }
    }

    private fun onCodesLoaded(response: ResponseListModel<Code>) {
        if (response.isSucceeded) {
            saveCodes(response.data)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        DeepLinkHandler.handleError(throwable)
    }

    private fun loadFromCache() {
        codes.clear()
        codes.addAll(loadCachedCodes())
    }

    /**
     * With nothing saved, the default "[]" gives an empty list.
     */
    private fun loadCachedCodes(): List<Code> {
        val type = CodeListTypeToken().type!!
        val saved = PrefsStore.getString(PrefType.CODE.name, "[]")
        return GsonSingleTon.fromJson(saved, type)
    }

    private fun saveCodes(codes: List<Code>) {
        this.codes.clear()
        this.codes.addAll(codes)
        PrefsStore.putString(PrefType.CODE.name, GsonSingleTon.toJson(codes))
    }
}
