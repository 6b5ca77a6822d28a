/*
 * Holds tag selection state in one private list. loadTags fills it with interesting tags sorted by
 * seq, and toggleTagSelection flips selection with a cap of five. registerMemberAreaOfConcern
 * sends the selected tags to the member repository, then finishes the activity. listItems and
 * hasSelection expose that list to the UI.
 */
package com.kotlin.tag

import androidx.lifecycle.MutableLiveData
import app.analytics5.AmplitudeLogger
import io.reactivex.rxkotlin.addTo
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.ActivityType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.Resource
import com.kotlin.model.tag.OldTag
import com.kotlin.repository.TagRepository
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TagViewModel(
        private val tagRepository: TagRepository,
        val memberRepository: MemberRepository
) : BaseViewModel() {

    val listItems = MutableLiveData<ArrayList<OldTag>>(ArrayList()) //옵태그 데이터를 담고 있습니다.

    val hasSelection = MutableLiveData<Boolean>()

    /**
     * listItems is given this same instance, so selection changes appear in it even before it is
     * re-posted.
     */
    private val tags = arrayListOf<OldTag>()

    internal fun onTagsSelected(selectedTags: List<OldTag>) {
        Logger2.log("selected tags : $selectedTags")
        AmplitudeLogger.trackFinishFavoriteView("complete")
        sendFinishActivity(ActivityType.SELECT_AREA_OF_CONCERN)
    }

    //담은 옵 태그를 선택합니다.
    fun toggleTagSelection(id: Long) {
        // The count is taken before toggling, so with five already selected, selecting another
        // shows a toast and leaves it unselected, while deselecting still works.
        tags.filter { it.isSelected }.size.also { count ->
            tags.filter { it.id == id }.forEach { tag ->
                if (!tag.isSelected && count == 5) {
                    sendToastMessage(Resource.getString(R.string.select_area_of_concern_max_select_msg, count))
                    tag.isSelected = false
                } else
                    tag.isSelected = !tag.isSelected
            }
        }

        listItems.value = tags
        hasSelection.value = tags.any { it.isSelected }
    }

    fun registerMemberAreaOfConcern() = launch {
        val selectedTags = tags.filter { it.isSelected }

        // With nothing selected, nothing is logged or registered.
        if (selectedTags.isNotEmpty()) {
            AmplitudeLogger.trackCompleteSelectOptag(ArrayList(selectedTags.map { it.tag }))

            // Registration runs on the IO dispatcher, and its deferred result goes to handle with
            // onTagsSelected as the follow-up.
            val registerResult = async(Dispatchers.IO) {
                memberRepository.registerAreaOfConcern(selectedTags.map { it.tag })
            }

            handle(registerResult) { onTagsSelected(selectedTags) }
        }

    }

    fun loadTags() {
        tagRepository.getOperation()
                .doFinally { listItems.value = tags }
                .subscribeSuccess {
                    tags.clear()
                    tags.addAll(it.data.filter { tag -> tag.canInteresting }.sortedWith(TagSeqComparator()))
                }
                .addTo(disposables)
    }
}
