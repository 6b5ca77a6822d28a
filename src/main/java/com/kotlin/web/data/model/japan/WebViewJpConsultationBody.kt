/*
 * Bundles an entity type, member, and optional event and hospital into one @Expose-marked object;
 * unless passed in, abTest is the A/B test map as JSON, read when each instance is built.
 */
package com.kotlin.web.data.model.japan

import app.analytics2.RemoteConfigStore
import com.google.gson.annotations.Expose
import com.kotlin.localmodel.GsonSingleTon

data class WebViewJpConsultationBody(
    @Expose val entityType: String,
    @Expose val member: WebViewJpMember,
    @Expose val event: WebViewJpEvent? = null,
    @Expose val hospital: WebViewJpHospital? = null,
    @Expose val abTest: String = GsonSingleTon.toJson(RemoteConfigStore.getAbTestMap())
)
