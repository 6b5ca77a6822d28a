/*
 * Keeps two kinds of tag data. Legacy OldTag lists are stored as JSON in preferences, with a
 * bundled raw JSON file used when nothing is saved, and are sorted by seq and looked up by type
 * and tag string. Treatment-category Tag lists are fetched with retries from the tag list
 * repository and exposed through a lazily created LiveData. Other methods reuse that LiveData's
 * current value when it has one and fetch again otherwise. Fetch failures become null, an empty
 * list, or an unchanged value, and are never thrown.
 */
package com.kotlin.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.event.TagRefreshCompleteEvent
import app.event.TagRefreshCompleteEventBus
import app.tags.ImageTagGroup
import com.valravo.sister.R
import com.google.common.reflect.TypeToken
import com.kotlin.base.coroutine.retryIO
import com.kotlin.enumeration.TagType
import com.kotlin.extension.ImagePair
import com.kotlin.extension.findTreatmentCategory
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.TagApi
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.tag.OldTag
import com.kotlin.model.treatment.Tag
import tag.TagRepositoryImpl as TagListRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

object TagRepository {

    private val tagApi: TagApi by KoinJavaComponent.inject(TagApi::class.java)
    private val repository: TagListRepository by lazy {
        KoinJavaComponent.get(TagListRepository::class.java)
    }

    /**
     * Filled only by findTag, and only while it is empty; saveTags does not change it.
     */
    private val tagCache = HashMap<Pair<TagType, String>, OldTag>()

    /**
     * The block runs once the LiveData is first observed and emits a single value, which is null
     * after any failed fetch.
     */
    val treatmentCategoryTags: LiveData<ArrayList<Tag>?> by lazy {
        liveData {
            val result = withContext(Dispatchers.IO) {
                try {
                    retryIO { repository.getTags("TREATMENT_CATEGORY") }.data
                } catch (e: Throwable) {
                    null
                }
            }
            emit(result)
        }
    }

    /**
     * The "[]" default makes a missing preference parse to an empty list.
     */
    private fun savedTags(): List<OldTag> =
        GsonSingleTon.fromJson(PrefsStore.getString2("TAG_LIST_KEY", "[]"), object : TypeToken<ArrayList<OldTag>>() {}.type)

    private fun defaultTags(): List<OldTag> {
        val json = Resource.resources.openRawResource(R.raw.tag_json_version_1).bufferedReader().use { it.readText() }
        return GsonSingleTon.fromJson(json, object : TypeToken<ArrayList<OldTag>>() {}.type)
    }

    private fun sortedTags(): List<OldTag> {
        val result = ArrayList<OldTag>()
        result.addAll(savedTags())
        // The bundled list is used only when the saved list is empty.
        if (result.isEmpty()) {
            result.addAll(defaultTags())
        }
        // Orders by seq ascending and keeps input order for equal seq, so seq values 3, 1, 2 come
        // out as 1, 2, 3.
        return result.sortedWith(Comparator { o1, o2 -> compareValues(o1.seq, o2.seq) })
    }

    /**
     * Each call re-reads and re-parses the stored JSON.
     */
    fun getTagsByType(tagType: TagType): List<OldTag> {
        return sortedTags().filter { it.tagType == tagType }
    }

    private fun buildTagGroups(
        withAllTag: Boolean,
        tags: List<Tag>
    ): List<ImageTagGroup> {

        val result = mutableListOf<ImageTagGroup>()

        // The optional leading group carries no tag, only the all-off and all-on drawables and the
        // localized "all" label.
        if (withAllTag) {
            result.add(
                ImageTagGroup(
                    ImagePair(
                        null,
                        null,
                        R.drawable.ic_parts_all_off,
                        R.drawable.ic_parts_all_on
                    ),
                    Resource.getString(R.string.all),
                    true,
                    *arrayOf()
                )
            )
        }

        // Adds one group per tag, in the order the repository returned them.
        tags.forEach { tag ->
            result.add(
                ImageTagGroup(
                    tag.findTreatmentCategory(),
                    tag.name,
                    false,
                    *arrayOf(tag)
                )
            )
        }

        return result
    }

    /**
     * treatmentCategoryTags 캐시가 있으면 그것으로, 없으면 서버에서 받아
     * ImageTagGroup 목록을 구성한다. 실패 시 null을 내보낸다.
     */
    fun liveTagGroups(
        withAllTag: Boolean
    ): LiveData<List<ImageTagGroup>?> = liveData {
        // This stays null until treatmentCategoryTags has been observed and its fetch has
        // finished, so this method may start its own fetch.
        val cached = treatmentCategoryTags.value
        if (cached != null) {
            emit(buildTagGroups(withAllTag, cached))
            // Ends the builder so the cached emission is the only one.
            return@liveData
        }
        val result = try {
            val response: ResponseListModel<Tag> = withContext(Dispatchers.IO) {
                retryIO { repository.getTags("TREATMENT_CATEGORY") }
            }
            buildTagGroups(withAllTag, response.data)
        } catch (e: Throwable) {
            null
        }
        emit(result)
    }

    /**
     * treatmentCategoryTags 캐시를 무시하고 서버에서 다시 받아와
     * 캐시를 갱신한다. 실패 시 기존 캐시를 유지한다.
     */
    suspend fun forceRefreshTreatmentCategoryTags() {
        // If the fetch fails, the method returns early and the LiveData keeps its previous value.
        val response = try {
            retryIO { repository.getTags("TREATMENT_CATEGORY") }
        } catch (e: Throwable) {
            return
        }
        try {
            val data = response.data
            // A null or empty result leaves the old value in place. postValue is used because this
            // suspend function may run off the main thread.
            if (!data.isNullOrEmpty()) {
                (treatmentCategoryTags as? MutableLiveData<ArrayList<Tag>?>)?.postValue(data)
            }
        } catch (e: Throwable) {
        }
    }

    fun observeTreatmentCategoryTags(): LiveData<ArrayList<Tag>?> = treatmentCategoryTags

    fun findTag(tag: String, tagType: TagType): OldTag? {
        // Built once from the sorted list. If two tags share a type and tag string, the one later
        // in seq order overwrites the earlier one.
        if (tagCache.isEmpty()) {
            tagCache.putAll(sortedTags().map { Pair(Pair(it.tagType, it.tag), it) })
        }
        return tagCache[Pair(tagType, tag)]
    }

    fun refreshTags() {
        // Results are delivered on the main thread.
        tagApi.getTags(paging = PagingModel(length = -1).toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess { resp ->
                if (resp.data.isNotEmpty()) {
                    val newList = resp.data.sortedWith(Comparator { o1, o2 -> compareValues(o1.seq, o2.seq) })

                    saveTags(newList)
                    TagRefreshCompleteEventBus.post(TagRefreshCompleteEvent(true))
                }
            }
    }

    internal fun saveTags(newList: List<OldTag>) {
        PrefsStore.putString2("TAG_LIST_KEY", GsonSingleTon.toJson(newList))
    }

    suspend fun getTreatmentCategoryTagList(tagIds: String?): List<Tag> {
        if (tagIds.isNullOrBlank()) return arrayListOf()
        // Parts are not trimmed, so "3,abc,5" gives [3, 5] and "3, 5" gives only [3].
        val ids = tagIds.split(",").mapNotNull { it.toLongOrNull() }
        if (ids.isEmpty()) return arrayListOf()
        val cached = treatmentCategoryTags.value
        // If the fallback fetch fails, the source is empty, so the result is empty.
        val source = cached ?: try {
            withContext(Dispatchers.IO) {
                retryIO { repository.getTags("TREATMENT_CATEGORY") }
            }.data
        } catch (e: Throwable) {
            arrayListOf()
        }
        return source.filter { it.id in ids }
    }

    /**
     * Produces the comma form that getTreatmentCategoryTagList parses. For example, ids 3 and 5
     * become "3,5", and a null list becomes an empty string.
     */
    fun joinTagIds(tags: List<Tag>?): String = tags?.joinToString(",") { it.id.toString() } ?: ""
}
