/*
 * Shows a searchable list of doctors and hands the tapped entry back to the calling activity as
 * its result. Each query change or explicit reload cancels any pending request, fetches matches
 * for the current name and category on an IO thread, and writes the match count into the title on
 * the main thread. The private adapter holds the rows; when a search with text returns nothing, it
 * shows a single register row built from the typed name. That row is a parcelable placeholder, so
 * it can be returned through the same result extra as a real doctor.
 */
package com.kotlin.doctor.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.model.PagingModel
import com.valravo.sister.util.StringUtils2
import com.kotlin.doctor.data.model.response.DoctorInterface
import com.kotlin.extension.subscribeSuccess
import com.kotlin.fragment.SimpleSearchFragment
import com.kotlin.http.ApiServices
import com.kotlin.model.ResponseListModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.util.DeepLinkHandler
import com.kotlin.view.SimpleNameRegisterView
import com.kotlin.view.doctor.DoctorItemView
import recycler.BaseRecyclerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat

class DoctorSearchFragment : SimpleSearchFragment() {
    /**
     * Created eagerly; createAdapter only rebuilds it if it was cleared, so the fragment and the
     * base class share this one instance.
     */
    private var adapter: DoctorListAdapter? = DoctorListAdapter()

    override fun createAdapter(): BaseRecyclerAdapter<RecyclerView.ViewHolder, Any> {
        if (adapter == null)
            adapter = DoctorListAdapter()
        @Suppress("UNCHECKED_CAST")
        return adapter as BaseRecyclerAdapter<RecyclerView.ViewHolder, Any>
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_doctor_search
    }

    private var categoryId: Long? = null

    /**
     * 외부에서 호출.(받아온 분류 업데이트.)
     */
    fun setCategoryId(categoryId: Long?) {
        // Only stored. It takes effect on the next reloadData().
        this.categoryId = categoryId
    }

    private var searchName: String? = null

    private var searchDisposable: Disposable? = null

    /**
     * The query is kept because setItems and the register row read searchName later, not the value
     * passed here.
     */
    override fun onQueryChanged(query: String) {
        searchName = query
        reloadData()
    }

    /**
     * Mutates the shared default paging model's length on every reload. It then disposes the
     * previous request so a slower, older response cannot overwrite newer results.
     */
    override fun reloadData() {
        PagingModel.getDefault(0).length = Int.MAX_VALUE
        searchDisposable?.dispose()
        ApiServices.doctorService.getDoctorSearchList(null, categoryId, searchName, null, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { searchDisposable = it }
                .subscribeSuccess { response: ResponseListModel<Doctor> ->
                    updateResults(response.data)
                    // itemCount is the list size, placeholder row included, formatted for the
                    // locale; 1234 matches show as "1,234" in an English locale.
                    view?.findViewById<TextView>(ViewIds.title)?.text = getString(R.string.doctor_list_formattable, NumberFormat.getInstance().format(adapter!!.itemCount))
                }
    }

    override fun onDestroyView() {
        // Dropping the subscription here keeps a late response from looking up views after the
        // view is gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    /**
     * The item must be a DoctorInterface and the context must be a BaseActivity. The activity
     * result is set before finishing, and searchHelper is notified last.
     */
    override fun onItemClicked(position: Int, item: Any?) {
        Intent().let {
            it.putExtra("doctor", item as DoctorInterface)
            (context as Activity).setResult(Activity.RESULT_OK, it)
            (context as BaseActivity).finish()
            if (searchHelper != null) searchHelper!!.onResult(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // 이 목록에서는 디바이더를 제거한다.
        itemDecoration?.also {
            view?.findViewById<RecyclerView>(ViewIds.result_recycler_view)?.removeItemDecoration(it)
        }

        return view
    }

    private inner class DoctorListAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder, DoctorInterface>() {

        private val items = mutableListOf<DoctorInterface>()

        private val viewTypeDoctor = 11
        private val viewTypeRegister = 12

        /**
         * Runs under a lock on the backing list and notifies inside it. For example, an empty
         * response for the query "Kim" leaves exactly one row, a placeholder with that name. An
         * empty response with a blank query leaves no rows.
         */
        override fun setItems(items: List<DoctorInterface>?) {
            synchronized(this.items) {
                this.items.clear()
                if (!items.isNullOrEmpty())
                    this.items.addAll(items)
                else {
                    if (StringUtils2.hasText(searchName)) {
                        this.items.add(RegisterDummyData(name = searchName))
                    }
                }
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * An out-of-range position makes getData return null, which falls through to the doctor
         * type.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getData(position)) {
                is RegisterDummyData -> viewTypeRegister
                else -> viewTypeDoctor
            }
        }

        /**
         * Doctor rows must hold a Doctor, not just a DoctorInterface. The register row binds the
         * current searchName rather than the name stored in the placeholder. Any binding exception
         * is logged instead of being thrown.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            try {
                if (getItemViewType(position) == viewTypeDoctor)
                    (viewHolder as DoctorViewHolder).doctorView.setData(items[position] as Doctor)
                else
                    (viewHolder as RegisterViewHolder).registerView.setData(searchName)
            } catch (ex: Exception) {
                DeepLinkHandler.logError(ex)
            }

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return if (viewType == viewTypeDoctor) {
                DoctorViewHolder(DoctorItemView(viewGroup.context))
            } else {
                RegisterViewHolder(SimpleNameRegisterView(viewGroup.context))
            }
        }

        /**
         * Returns null instead of throwing for negative or too-large positions.
         */
        override fun getData(pos: Int): DoctorInterface? = if (pos >= 0 && pos < items.size) items[pos] else null

        inner class DoctorViewHolder(v: DoctorItemView) : RecyclerView.ViewHolder(v) {
            val doctorView: DoctorItemView = v
        }

        inner class RegisterViewHolder(v: SimpleNameRegisterView) : RecyclerView.ViewHolder(v) {
            val registerView: SimpleNameRegisterView = v
        }
    }

    /**
     * Placeholder with id 0 and both flags false, carrying only the typed name.
     */
    private data class RegisterDummyData(
            override val id: Long = 0,
            override val name: String?,
            override val isCeo: Boolean = false,
            override val isQuitted: Boolean = false
    ) : DoctorInterface {

        /**
         * Field order and the 1/0 encoding of the booleans must match createFromParcel exactly, or
         * values are read into the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(if (isCeo) 1 else 0)
            parcel.writeInt(if (isQuitted) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RegisterDummyData> = object : Parcelable.Creator<RegisterDummyData> {
                // Reads id, name, isCeo and isQuitted in that order; any nonzero int becomes true.
                override fun createFromParcel(parcel: Parcel): RegisterDummyData {
                    return RegisterDummyData(parcel.readLong()
                            , parcel.readString()
                            , parcel.readInt() != 0
                            , parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<RegisterDummyData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
