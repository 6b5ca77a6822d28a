/*
 * Builds a developer screen that lists every remote config key starting with "ab_" and gives each
 * key one selectable option per ConfigEnvironment constant. Data flows from repo.getAll into
 * groups, is paired with searchText in combinedSource, and is filtered by key name into
 * filteredGroups, which the UI observes. selectOption changes isSelected flags on the objects
 * inside the current filtered list, and applySelections later reads those flags and writes them
 * back to the repository as overrides. Because of how LiveData works, filteredGroups holds a value
 * only after something observes it, so findGroup and applySelections see nothing until then.
 */
package com.kotlin.developermode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant as ConfigEnvironment
import app.remoteconfig.RemoteConfigRepository
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import remoteconfig.RemoteConfigData
import remoteconfig.RemoteConfigData.Value as RemoteConfigValue

class DeveloperModeViewModel2(
    private val repo: RemoteConfigRepository
) : BaseViewModel() {

    // LiveData
    private val searchText = MutableLiveData<String>()
    private val groups = MutableLiveData<List<RemoteConfigData>>()
    /**
     * Whenever either source changes, this emits a pair of the latest search text and group list.
     * Before the first setQuery, searchText is unset, so the pair's search is null and the filter
     * keeps every group.
     */
    private val combinedSource = MediatorLiveData<Pair<String?, List<RemoteConfigData>?>>()

    // 필터링된 결과 (읽기 전용)
    private val filteredGroups: LiveData<List<RemoteConfigData>>
    private val selectedKey = MutableLiveData("")
    private var query: String? = ""

    init {
        // 두 소스를 하나로 묶기
        combinedSource.addSource(searchText) { value ->
            combinedSource.value = Pair(value, groups.value)
        }
        combinedSource.addSource(groups) { value ->
            combinedSource.value = Pair(searchText.value, value)
        }

        // 필터링 변환
        filteredGroups = combinedSource.switchMap { (search, groupList) ->
            val filtered = groupList?.filter { group ->
                search.isNullOrBlank() || group.keyName.contains(search)
            } ?: emptyList()

            // The filtered list holds the same RemoteConfigData objects as groups, so flag changes
            // made through findGroup also show up in groups.
            MutableLiveData(filtered)
        }
        loadConfigGroups()
        query = ""
    }

    private fun loadConfigGroups() {
        val all = repo.getAll()

        // The prefix test ignores case, so "AB_x" is kept. The sort is by plain case-sensitive
        // string order, and only the map's keys are used, not its values.
        groups.value = all
            .filterKeys { key -> key.startsWith("ab_", ignoreCase = true) }
            .toSortedMap(Comparator { k1, k2 ->
                k1.compareTo(k2)
            })
            .map { (key, _) ->
                RemoteConfigData(key, buildOptions(key))
            }
    }

    private fun buildOptions(key: String): List<RemoteConfigValue> {
        // Options follow the enum's declaration order. An option is selected only when the stored
        // string equals the constant's name exactly, and if nothing matches, no option starts
        // selected.
        return ConfigEnvironment.values().map { env ->
            RemoteConfigValue(
                value = env.name,
                isSelected = repo.getString(key) == env.name
            )
        }
    }

    fun getQuery(): String? = query

    /**
     * Only groups in the current filtered view are written, so groups hidden by the search are
     * left alone, as are groups with no selected option. refreshState runs once, after all
     * overrides are stored.
     */
    fun applySelections() {
        // Group에서 선택된 값 추출
        filteredGroups.value?.forEach { data ->
            data.values.find { it.isSelected }?.let { selected ->
                repo.putOverride(data.keyName, selected.value)
            }
        }

        repo.refreshState()
        sendToastMessage("적용 완료")
    }

    fun selectOption(key: String, selectedValue: String) {
        // This works like a radio group: only options whose value equals selectedValue stay
        // selected. If the key is not in the filtered list, nothing changes, but selectedKey is
        // still updated.
        findGroup(key)?.values?.forEach {
            it.isSelected = it.value == selectedValue
        }

        selectedKey.value = key
    }

    fun findGroup(key: String): RemoteConfigData? {
        return filteredGroups.value?.find { it.keyName == key }
    }

    fun getSelectedKey(): LiveData<String> {
        return selectedKey
    }

    fun getRemoteValue(key: String): String {
        return repo.getString(key, true)
    }

    fun setQuery(query: String?) {
        if (this.query != query) {
            this.query = query
            // A null query is stored but not forwarded, so the list keeps filtering by the last
            // non-null text.
            query?.let { searchText.updateValue(it) }
        }
    }

    fun getFilteredGroups(): LiveData<List<RemoteConfigData>> {
        return filteredGroups
    }

    fun resetToDefaults() {
        // Overrides are cleared and the state refreshed before reloading, so buildOptions marks
        // the options from the values left after the reset.
        repo.clearAll()
        repo.refreshState()
        loadConfigGroups()

        sendToastMessage("초기화 완료")
        sendFinishActivity(ActivityType.DEVELOPER_MODE_REMOTE_CONFIG)
    }

    fun onDestroy() {
    }
}
