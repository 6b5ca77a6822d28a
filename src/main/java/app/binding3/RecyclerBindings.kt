/*
 * Data-binding adapters that put remote-config list adapters on a RecyclerView. bindAdapter
 * installs a new ValueListAdapter on every binding. bindChangedAdapter keeps an existing
 * RemoteConfigListAdapter, may replace its list, and refreshes the row whose keyName equals
 * changedKey. Without such an adapter, it builds one from the view model.
 */
@file:JvmName("RecyclerBindings")
package app.binding3

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation.DecorationFactory
import remoteconfig.RemoteConfigData
import app.remoteconfig2.RemoteConfigListAdapter
import app.remoteconfig2.ValueListAdapter
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 as Expandable

@BindingAdapter("app:viewModel", "app:setRemoteConfigValues")
fun RecyclerView.bindAdapter(vm: Expandable, remoteConfigData: RemoteConfigData?) {
    adapter = ValueListAdapter(vm, remoteConfigData)
    adapter?.notifyDataSetChanged()
}

@BindingAdapter("app:viewModel","app:changedKey","app:remoteConfigData")
fun RecyclerView.bindChangedAdapter(
    vm: Expandable,
    changedKey: String,
    list: List<RemoteConfigData>?
) {
    // Set only inside apply, which is skipped when the adapter is null or is not a
    // RemoteConfigListAdapter.
    var hasAdapter = false
    (adapter as? RemoteConfigListAdapter)?.apply {
        hasAdapter = true

        // 1) 만약 list 파라미터가 null 이 아니면 우선 이 list 로 초기화
        list?.let {
            this.list = it
            notifyDataSetChanged()
        }

        // 2) 변경된 항목만 리프레시
        val pos = this.list.indexOfFirst { item -> item.keyName == changedKey }
        // indexOfFirst gives -1 when no keyName matches. With keys [a, b, c] and changedKey b,
        // only row 1 is refreshed.
        if (pos >= 0) {
            notifyItemChanged(pos)
        }
    }

    if (!hasAdapter) {
        // The list argument is ignored on this path. Items come from getFilteredGroups, or an
        // empty list when its value is null.
        adapter = RemoteConfigListAdapter(
            vm,
            vm.getFilteredGroups().value ?: emptyList()
        )
        // The divider is added only when the adapter is created here.
        addItemDecoration(DecorationFactory.createLightDivider(0))
    }
}
