/*
 * Collects application events into a buffer of up to 50 and sends each full buffer through the
 * repository in a coroutine on the owner's lifecycle scope. It also keeps a map of jobs and a set
 * of track ids, both keyed by trackId, for callers to manage. Each ON_PAUSE of the owner calls
 * pause, which cancels and forgets all jobs, sends whatever is buffered and resets the track ids.
 */
package com.kotlin.eventcollector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.kotlin.adapter.ApplicationEventSerializer
import com.kotlin.enumeration.BuildType
import com.kotlin.extension.logIfDebuggable
import com.kotlin.repository.EventRepository
import com.kotlin.util.MessageAdapterConfig
import com.kotlin.util.PrefsStore
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ApplicationEventCollector(
    lifecycleOwner: LifecycleOwner,
) {
    companion object {
        /**
         * Returns the stored id if present; otherwise it makes a random UUID without dashes,
         * stores it, and returns it, so later calls give the same value.
         */
        fun getDeviceId(): String {
            var deviceId = PrefsStore.getString("applicationEventDeviceId", null)
            if (deviceId == null) {
                deviceId =
                    UUID
                        .randomUUID()
                        .toString()
                        .replace("-", "")
                PrefsStore.putString("applicationEventDeviceId", deviceId)
            }
            Logger.log("applicationEventDeviceId: $deviceId")
            return deviceId
        }
    }

    private val gson: Gson by lazy(GsonProvider)

    /**
     * The observer holds this instance and calls pause on every ON_PAUSE of the owner.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onAppPaused() {
                    pause()
                }
            },
        )
    }

    private val scope = lifecycleOwner.lifecycleScope
    /**
     * Resolved from Koin on first access, which is the first send.
     */
    private val repository: EventRepository by KoinJavaComponent.inject<EventRepository>(EventRepository::class.java)
    /**
     * Concurrent map because jobs may be put or removed from coroutines while pause iterates it.
     */
    private val jobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()
    /**
     * Replaced by a new set instead of cleared, in the same way as the buffer.
     */
    private var trackIds: HashSet<String> = HashSet()
    private var eventBuffer: ArrayList<ApplicationEvent> = ArrayList(50)

    private fun cancelJobs() {
        jobs.forEach { (_, job) ->
            job.cancel()
        }
        jobs.clear()
    }

    private fun clearTrackIds() {
        trackIds = HashSet()
    }

    private fun flushBuffer() {
        val events = eventBuffer
        // list.clear() 사용은 위험하다.
        // 전송 중인 리스트가 비워지지 않도록 새 버퍼로 교체한다.
        eventBuffer = ArrayList(50)
        if (events.isNotEmpty()) {
            // On failure the error is only logged, and the batch is not put back into the buffer.
            scope.launch {
                runCatching {
                    repository.sendEvent(ApplicationEventBody(events))
                    Logger.info("postApplicationEvent success")
                }.onFailure { it.logIfDebuggable() }
            }
        }
    }

    fun addEvent(event: ApplicationEvent) {
        eventBuffer.add(event)
        if (BuildType.isDebuggable()) {
            Logger.log(gson.toJson(event))
        }
        // For example, the 50th add sends all 50 events at once and leaves an empty buffer.
        if (eventBuffer.size >= 50) {
            flushBuffer()
        }
    }

    fun isTracked(trackId: String): Boolean = trackIds.contains(trackId)

    /**
     * Cancels the job but keeps its entry; removeJob drops the entry.
     */
    fun cancelJob(trackId: String) {
        jobs[trackId]?.cancel()
    }

    fun getJob(trackId: String): Job? = jobs[trackId]

    fun addTrackId(trackId: String) {
        trackIds.add(trackId)
    }

    fun putJob(
        trackId: String,
        job: Job,
    ) {
        jobs[trackId] = job
    }

    fun removeJob(trackId: String) {
        jobs.remove(trackId)
    }

    /**
     * After this, isTracked is false for every id until addTrackId is called again.
     */
    fun pause() {
        cancelJobs()
        flushBuffer()
        clearTrackIds()
    }

    /**
     * Used only for debug logging in addEvent, and serializes only fields marked with Expose.
     */
    private object GsonProvider : () -> Gson {
        override fun invoke(): Gson {
            val builder =
                GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
            MessageAdapterConfig.registerMessageTypes(builder)
            builder.registerTypeAdapter(ApplicationEvent::class.java, ApplicationEventSerializer())
            return builder.create()
        }
    }

    /**
     * The constants are lower case with underscores, so their names give these exact spellings.
     */
    enum class EventScreen {
        home,
        event_detail,
        search_all,
        search_event,
        event_category_2depth,
        event_category_3depth,
        eval_detail,
        hospital_detail_event,
        zzim_list,
        favorite_treatment_list,
        pagegroup_detail,
        event_curation,
        event_tab_pagegroup,
        notice_popup,
    }
}
