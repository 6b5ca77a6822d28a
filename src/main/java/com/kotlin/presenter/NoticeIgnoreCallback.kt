/*
 * Success callback that discards its ResultModel for calls whose result goes unused.
 */
package com.kotlin.presenter

import com.kotlin.model.ResultModel

object NoticeIgnoreCallback : (ResultModel) -> Unit {
    override fun invoke(p1: ResultModel) {
    }
}
