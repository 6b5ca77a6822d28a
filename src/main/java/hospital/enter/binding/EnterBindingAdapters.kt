/*
 * Data-binding adapters that fill hospital list and detail RecyclerViews and a see-more toggle
 * from bound attributes. Each RecyclerView setter reuses an adapter of the expected type by
 * replacing its list fields and calling notifyDataSetChanged. Otherwise it builds a new adapter
 * and attaches any item decoration once. Null lists bind as empty. One SeeMoreState drives both
 * limitOperationDetails, which trims the detail rows, and setSeeMoreState, which sets the toggle's
 * label and arrow, so the two stay in step.
 */
package hospital.enter.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation.DecorationFactory
import app.state2.SeeMoreState
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.HospitalInfoType
import com.kotlin.hospital.enter.model.Doctor
import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.model.Operation
import com.kotlin.hospital.enter.model.OperationDetail
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel
import decoration.DividerItemDecoration
import hospital.enter.adapter.DoctorListAdapter
import hospital.enter.adapter.HospitalInfoAdapter
import hospital.enter.adapter.HospitalListAdapter
import hospital.enter.adapter.OperationAdapter
import hospital.enter.adapter.OperationDetailAdapter
import hospital.enter.adapter.OperationMenuAdapter

object EnterBindingAdapters {

    // 1. 병원 리스트 세팅
    @BindingAdapter("app:viewModel", "app:keyword", "app:hospitalList")
    @JvmStatic
    fun RecyclerView.setHospitalList(
        viewModel: HospitalListViewModel,
        keyword: String,
        hospitalList: List<EnterRequestHospital>
    ) {
        (adapter as? HospitalListAdapter)?.also {
            // Keyword and list are both set before the single notifyDataSetChanged, so the redraw
            // sees them together; viewModel reaches only a newly created adapter, and an existing
            // one keeps the view model it was built with.
            it.keyword = keyword
            it.hospitals = hospitalList
            it.notifyDataSetChanged()
        } ?: run { adapter = HospitalListAdapter(keyword, hospitalList, viewModel) }
    }

    // 2. 의사 리스트 세팅
    @BindingAdapter("app:doctorList")
    @JvmStatic
    fun RecyclerView.setDoctorList(list: List<Doctor>?) {
        // A null list binds as an empty one, so the adapter is still created and simply shows no
        // rows.
        val data = list ?: emptyList()
        val adapterInstance = adapter as? DoctorListAdapter
        if (adapterInstance != null) {
            adapterInstance.doctors = data
            adapterInstance.notifyDataSetChanged()
        } else {
            adapter = DoctorListAdapter(data)
        }
    }

    // 3. 병원 메인 정보 세팅
    @BindingAdapter("app:hospitalMainInfoList")
    @JvmStatic
    fun RecyclerView.setHospitalMainInfoList(list: List<Pair<HospitalInfoType, String>>?) {
        val data = list ?: emptyList()
        val adapterInstance = adapter as? HospitalInfoAdapter
        if (adapterInstance != null) {
            adapterInstance.infoItems = data
            adapterInstance.notifyDataSetChanged()
        } else {
            val newAdapter = HospitalInfoAdapter(data)
            // The divider is added only on this first-creation path, because addItemDecoration
            // stacks decorations and adding it on every bind would multiply the spacing.
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_transparent_16dp)))

            adapter = newAdapter
        }
    }

    // 4. 주요 진료 세팅
    @BindingAdapter("app:viewModel", "app:operations")
    @JvmStatic
    fun RecyclerView.setOperations(viewModel: HospitalDetailViewModel, list: List<Operation>?) {
        val data = list ?: emptyList()
        val adapterInstance = adapter as? OperationAdapter
        if (adapterInstance != null) {
            adapterInstance.items = data
            adapterInstance.notifyDataSetChanged()
        } else {
            // As in setHospitalList, viewModel is passed only when the adapter is first created.
            adapter = OperationAdapter(viewModel, data)
        }
    }

    // 5. 하위 항목 (operation detail) 표시
    @BindingAdapter("app:operationDetails", "app:seeMoreState")
    @JvmStatic
    fun RecyclerView.setOperationDetails(list: List<OperationDetail>?, seeMoreState: SeeMoreState) {
        // The adapter holds the trimmed list, so rebinding after the state flips expands or
        // collapses the rows.
        val limitedData = limitOperationDetails(list, seeMoreState)
        val adapterInstance = adapter as? OperationDetailAdapter
        if (adapterInstance != null) {
            adapterInstance.items = limitedData
            adapterInstance.notifyDataSetChanged()
        } else {
            val newAdapter = OperationDetailAdapter(limitedData)
            val operationDetailDecoration = DecorationFactory.createLightDivider(0);
            addItemDecoration(operationDetailDecoration)
            adapter = newAdapter
        }
    }

    //operationDetails 데이터를 제한하는 함수
    @JvmStatic
    fun limitOperationDetails(
        list: List<OperationDetail>?,
        seeMoreState: SeeMoreState
    ): List<OperationDetail> =
        when {
            // Null or empty input yields a fresh empty ArrayList.
            list.isNullOrEmpty() -> ArrayList()
            // Only a visible, collapsed state trims: with five details the result is subList(0,
            // 2), a view of the first two backed by the original list; expanded or hidden states
            // return the list unchanged.
            seeMoreState.isVisible && seeMoreState.isExpanded.not() -> list.subList(0, 2)
            else -> list
        }

    // 6. 리스트 개별 select 표시
    @BindingAdapter("app:viewModel", "app:operationList", "app:seeMoreStateList")
    @JvmStatic
    fun RecyclerView.setOperationListWithSeeMore(
        viewModel: HospitalDetailViewModel,
        list: List<Operation>?,
        seeMoreStateList: List<SeeMoreState>?
    ) {
        // Operations and their see-more states are parallel lists, swapped together before one
        // redraw.
        val operations = list ?: ArrayList()
        val seeMoreStates = seeMoreStateList ?: ArrayList()
        val adapterInstance = adapter as? OperationMenuAdapter
        if (adapterInstance != null) {
            adapterInstance.operations = operations
            adapterInstance.seeMoreStates = seeMoreStates
            adapterInstance.notifyDataSetChanged()
        } else {
            val newAdapter = OperationMenuAdapter(viewModel, operations, seeMoreStates)
            // Added once with the new adapter, like the divider in setHospitalMainInfoList.
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_lightgray_16dp)))

            adapter = newAdapter
        }
    }

    // 7. SeeMore 버튼 상태 표시
    @BindingAdapter("app:seeMoreState")
    @JvmStatic
    fun ConstraintLayout.setSeeMoreState(seeMoreState: SeeMoreState) {
        // A hidden state sets GONE so the toggle takes no space; a visible one shows the fold
        // label with the arrow at 180 degrees when expanded, or the see-more label with the arrow
        // at 0 when collapsed.
        if (seeMoreState.isVisible) {
            visibility = View.VISIBLE
            if (seeMoreState.isExpanded) {
                findViewById<TextView>(ViewIds.seeMoreTxt).text = context.getString(R.string.fold)
                findViewById<ImageView>(ViewIds.seeMoreImg).rotation = 180f
            } else {
                findViewById<TextView>(ViewIds.seeMoreTxt).text =
                    context.getString(R.string.see_more)
                findViewById<ImageView>(ViewIds.seeMoreImg).rotation = 0f
            }
        } else {
            visibility = View.GONE
        }
    }
}
