/*
 * Handles a push tap without showing any UI of its own. When the NormalPush extra is present, it
 * records the view with the log service, tracks an open-notification analytics event, and starts
 * MainActivity with the push's URI as intent data. It finishes in onCreate whether or not a push
 * was found. Both onCreate and onDestroy pass 0, 0 to overridePendingTransition, which turns off
 * the transition animations.
 */
package com.kotlin.activity

import app.analytics5.AmplitudeLogger
import android.content.Intent
import android.os.Bundle
import com.valravo.sister.BaseActivity
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.Retro
import com.kotlin.model.NormalPush
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2

/**
 * 푸시 클릭시 로그를 쌓기위한 중간 역할을하는 액티비티
 *
 */
class PushLauncherActivity : BaseActivity() {

    private fun logPushClick(pushId: Long) {
        // The request runs on the io scheduler, and its success is logged on the main thread.
        Retro.logService.recordPushView(pushId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                Logger2.log("success")
            }
    }

    private val normalPush get() = intent.getParcelableExtra<NormalPush>("normalPush")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        val push = normalPush
        Logger2.logValue("click push: ", push)

        push?.let {

            // 푸시 열람 로그
            logPushClick(it.pushLogId)
            // 푸시 앰플리튜드 이벤트
            val amp = it.getAmplitudeService()
            // The analytics event is built from the push's own analytics service.
            AmplitudeLogger.trackOpenPushNotification(amp.createPushLog())

            startActivity(
                Intent(this, MainActivity::class.java).apply {
                    // The push URI goes in as intent data so MainActivity receives the target of
                    // the push.
                    data = it.uri
                },
            )
        }

        // Runs even when the push extra is null, so this activity never stays open.
        finish()
    }

    override fun onDestroy() {
        overridePendingTransition(0, 0)
        super.onDestroy()
    }
}
