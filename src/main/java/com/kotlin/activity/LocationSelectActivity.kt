/*
 * Lets the user pick subway stations or districts as location filters, with a switch choosing
 * which of the two lists is shown. LocationAdapter wraps every code of the current mode with a
 * selection flag and shows either a popular subset or the codes matching the search text.
 * SelectedAdapter shows the chosen codes as removable tags. The adapters stay in sync through
 * eventSubject: each posts a CodeWrapperEvent whose targetId is the simple class name of the other
 * adapter, and onCodeEvent routes it on the main thread. On apply, the selections may be written
 * to StationCodeCache, then they are returned as result extras and the screen finishes.
 */
package com.kotlin.activity

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.RemoteConfigStore
import app.animation.BaseViewHolder
import ui.SwitchTrackDrawable
import app.event.CodesEvent as CodeWrapperEvent
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.pressable.DefaultImageView
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.CodeType
import com.kotlin.localmodel.CodeWrapper
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.util.AppUtil
import com.kotlin.util.CodeRepository
import com.kotlin.util.ScreenTracker
import com.kotlin.util.StationCodeCache
import com.kotlin.view.DistrictItemView
import com.kotlin.view.SubwayItemView
import decoration.SpacingItemDecoration
import io.reactivex.subjects.PublishSubject
import watcher.SimpleTextWatcher
import java.util.Locale
import java.util.concurrent.TimeUnit

class LocationSelectActivity : BaseActivity() {

    /**
     * Read from the "fromFilter" extra. When true, preselected codes come from intent extras and
     * apply leaves StationCodeCache untouched.
     */
    private var fromFilter = false

    /**
     * Created on first use in onCreate. LocationAdapter's init reads the subway line codes from
     * CodeRepository at that point.
     */
    private val locationAdapter: LocationAdapter by lazy { LocationAdapter() }
    private val selectedAdapter: SelectedAdapter by lazy { SelectedAdapter() }

    /**
     * Receives the trimmed search text on every edit. The subscription in onCreate debounces it
     * before filtering.
     */
    private val searchSubject = PublishSubject.create<String>()

    /**
     * Both lists are filled once in onCreate, before the switch is set up. updateFilterMode passes
     * one of them to locationAdapter.setItems.
     */
    private val subwayCodes = mutableListOf<Code>()
    private val districtCodes = mutableListOf<Code>()

    // 검색어 변경 오류
    private fun logSearchError(error: Throwable) = AppUtil.logError(error)

    /**
     * Carries selection changes between the two adapters. targetId names the adapter class that
     * should react.
     */
    private val eventSubject = PublishSubject.create<CodeWrapperEvent>()

    // "지하철 위치" / "지역구" 변경 버튼
    private fun onFilterToggled(activity: LocationSelectActivity, preselected: ArrayList<Code>?, button: CompoundButton, toSubway: Boolean) {
        // Called from the switch listener, where checked means the district list. preselected is
        // the list captured in onCreate. updateFilterMode empties it once a matching mode consumes
        // it, so later toggles start with nothing selected. The screen is tracked after the
        // update, so trackFilterScreen reads the new switch state.
        activity.updateFilterMode(toSubway, preselected)
        activity.trackFilterScreen()
    }

    // SelectedItem <-> LocationItem 동기화
    private fun onCodeEvent(activity: LocationSelectActivity, event: CodeWrapperEvent) {
        // Only the first wrapper is used, and an event with an empty list is ignored.
        val wrapper = event.codes.getOrNull(0) ?: return
        // A SelectedAdapter target mirrors the change into the tags: a selection adds a tag and a
        // deselection removes it. A LocationAdapter target only handles deselection, because tags
        // can only be removed.
        when(event.targetId) {
            SelectedAdapter::class.java.simpleName -> {
                if(wrapper.isSelected) activity.selectedAdapter.addCode(wrapper.code) else activity.selectedAdapter.removeCode(wrapper.code)
            }
            LocationAdapter::class.java.simpleName -> {
                if(!wrapper.isSelected) activity.locationAdapter.deselectCode(wrapper.code)
            }
        }
    }

    // 이벤트 오류
    private fun logEventError(error: Throwable) = AppUtil.logError(error)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_select)
        fromFilter = intent.getBooleanExtra("fromFilter", false)

        val activity = this

        // Only the last query after 300 ms without typing reaches onSearchQuery. It is delivered
        // on the main thread because the adapter refreshes its views.
        searchSubject.debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSearchQuery(activity, it) },
                        ::logSearchError
                )

        // 지하철역/지역구 리스트 RecyclerView
        findViewById<RecyclerView>(ViewIds.locationRecycler).adapter = locationAdapter
        
        // 선택 항목 RecyclerView
        findViewById<RecyclerView>(ViewIds.selected_recycler).adapter = selectedAdapter
        findViewById<RecyclerView>(ViewIds.selected_recycler).addItemDecoration(SpacingItemDecoration(0, 0, AppUtil.dpToPx(10), 0))
        
        // View Listener
        findViewById<ImageView>(ViewIds.exit).setOnClickListener(this)
        findViewById<DefaultImageView>(ViewIds.searchClear).setOnClickListener(this)
        findViewById<TextView>(ViewIds.apply).setOnClickListener(this)

        // 지하철, 지역구 코드 데이터 읽어오기
        subwayCodes.addAll(CodeRepository.getSubwayCodes())
        // Must be loaded before the switch block below, because updateFilterMode reads these
        // lists.
        districtCodes.addAll(CodeRepository.getSigunguFilterCodes())

        // 검색
        findViewById<EditText>(ViewIds.search).addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed so surrounding spaces do not change matching. Blank text
                // brings back the popular list.
                searchSubject.onNext(s.toString().trim())
            }
        })

        // 기선택 항목들
        val alreadySelectedCodes = getPreselectedCodes()

        // 지하철/지역구 토글 버튼
        findViewById<SwitchCompat>(ViewIds.switchLoc).apply {
            this.trackDrawable = SwitchTrackDrawable(this@LocationSelectActivity, getString(R.string.subway_station), getString(R.string.local))
            this.thumbDrawable = ContextCompat.getDrawable(this@LocationSelectActivity, R.drawable.rect_white_border_db_radius15)
            this.setBackgroundResource(R.drawable.rect_f2_border_db_radius15)
            // Set before the listener is attached, so it does not fire onFilterToggled.
            this.isChecked = false
            this.textOn = getString(R.string.local)
            this.textOff = getString(R.string.subway_station)
            this.setOnCheckedChangeListener { button, toSubway -> onFilterToggled(activity, alreadySelectedCodes, button, toSubway)  }

            // 기선택 항목이 있는 경우 필터 모드를 자동 감지
            if(alreadySelectedCodes != null && alreadySelectedCodes.isNotEmpty()) {
                // Only the first code decides the mode. Setting isChecked to true fires the
                // listener, which loads districts. The else branch leaves the switch unchecked,
                // where no listener fires, so the subway list is loaded directly.
                when(findCodeType(alreadySelectedCodes)) {
                    CodeType.SIGUNGU_FILTER -> {
                        this.isChecked = true // updateFilterMode() 자동 실행
                    }
                    else -> {
                        updateFilterMode(false, alreadySelectedCodes)
                    }
                }
            }
            else {
                // 일본 유저인 경우 / 아닌 경우로 나눔
                val user = MemberManager.getUser()
                // With no preselection, a Japanese user starts on the subway list and everyone
                // else starts on the district list.
                if (user?.isJapanese == true) {
                    this.isChecked = false
                    updateFilterMode(false, preselectedItems = null)
                } else {
                    // Turning the switch on fires the listener, which also records the district
                    // screen.
                    this.isChecked = true
                    updateFilterMode(true, preselectedItems = null)
                }
            }
        }

        // Both ends run on the main thread because onCodeEvent changes adapters that are bound to
        // views.
        eventSubject.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCodeEvent(activity, it) }, ::logEventError)
    }

    override fun finish() {
        super.finish()

        // Applied after super.finish so the screen slides down as it closes.
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        if(view == null) return

        when(view.id) {
            R.id.exit -> finish()
            R.id.apply -> {
                // 검색 필터용으로 사용될 경우 최근 정보가 누락되며 먼저 최근정보 목록부터 갱신
                if(!fromFilter) {
                    StationCodeCache.clearAll()
                    locationAdapter.selectedSubways.forEach { code -> StationCodeCache.addSubwayCode(code) }
                    locationAdapter.selectedDistricts.forEach { code -> StationCodeCache.addDistrictCode(code) }
                }
                // The result is set before finish so the caller receives it.
                setSelectionResult()
                finish()
            }
            R.id.searchClear -> {
                // 검색내용 모두 삭제
                findViewById<EditText>(ViewIds.search).setText("")
            }
        }
    }

    /**
     * toSubway true loads districts and false loads subways, matching the switch's checked state.
     * Preselected items are applied only when the first code's type matches the list being loaded.
     * The tags then mirror the wrappers that setItems marked. Example: with preselected
     * [districtA, districtB] and toSubway true, both are marked, both become tags, and the list is
     * emptied.
     */
    private fun updateFilterMode(toSubway: Boolean, preselectedItems: ArrayList<Code>?) {
        if(toSubway) {
            if(this.findCodeType(preselectedItems) == CodeType.SIGUNGU_FILTER) {
                locationAdapter.setItems(districtCodes, preselectedItems)
                selectedAdapter.setCodes(locationAdapter.selectedDistricts)
                // This empties the caller's list, which is the same object held by the switch
                // listener. Later calls then see an empty list, findCodeType returns null, and
                // nothing is preselected.
                preselectedItems?.clear()
            }
            else {
                locationAdapter.setItems(districtCodes, null)
                selectedAdapter.clearCodes()
            }

            findViewById<EditText>(ViewIds.search).setHint(R.string.district_search_hint_text)
            findViewById<TextView>(ViewIds.frequentlyFoundTitle).setText(R.string.frequently_found_district)
        }
        else {
            if(this.findCodeType(preselectedItems) == CodeType.SUBWAY) {
                locationAdapter.setItems(subwayCodes, preselectedItems)
                selectedAdapter.setCodes(locationAdapter.selectedSubways)
                preselectedItems?.clear()
            }
            else {
                locationAdapter.setItems(subwayCodes, null)
                selectedAdapter.clearCodes()
            }

            findViewById<EditText>(ViewIds.search).setHint(R.string.subway_search_hint_text)
            findViewById<TextView>(ViewIds.frequentlyFoundTitle).setText(R.string.frequently_found_subway)
        }
    }

    /**
     * With fromFilter, the districts are appended before the subways and missing extras are
     * skipped, which can give an empty list. Because the districts come first, findCodeType picks
     * district mode whenever any district is present. Preselected subways then have no matching
     * wrapper and are dropped.
     */
    private fun getPreselectedCodes() : ArrayList<Code>? {
        return if(fromFilter) {
            val codes = arrayListOf<Code>()
            intent.getParcelableArrayListExtra<Code>("districtList")?.let { codes.addAll(it) }
            intent.getParcelableArrayListExtra<Code>("subwayList")?.let { codes.addAll(it) }
            return codes
        }
        else {
            StationCodeCache.getAllCodes()
        }
    }

    /**
     * Compares enum names. Returns null for a null or empty list, for a first code without a type,
     * or for a name no CodeType has.
     */
    private fun findCodeType(items: List<Code>?) : CodeType? {
        val type = items?.getOrNull(0)
        val codeType = type?.codeType?.name
        return CodeType.values().find { codeType == it.name }
    }

    private fun onSearchQuery(activity: LocationSelectActivity, query: String) = activity.locationAdapter.filterByKeyword(query)

    private fun setSelectionResult() {
        val intent = Intent()
        // Copied into ArrayList because putParcelableArrayListExtra requires one.
        val subways = ArrayList(locationAdapter.selectedSubways)
        val districts = ArrayList(locationAdapter.selectedDistricts)

        intent.putParcelableArrayListExtra("selectedSubways", subways)
        intent.putParcelableArrayListExtra("selectedDistricts", districts)

        setResult(Activity.RESULT_OK, intent)
    }

    private fun trackFilterScreen() {
        // A checked switch means the district list is shown.
        val event = if(findViewById<SwitchCompat>(ViewIds.switchLoc).isChecked) ActivityType.TOTAL_SEARCH_SIGUNGU_FILTER
                    else ActivityType.TOTAL_SEARCH_SUBWAY_FILTER
        ScreenTracker.trackScreen(this, event.faScreen)
    }

    /**
     * 선택된 항목을 닫기 아이콘이 있는 태그로 표시하는 [RecyclerView.Adapter].
     */
    private inner class SelectedAdapter: RecyclerView.Adapter<BaseViewHolder<*>>() {

        /**
         * Pixel sizes are computed once per adapter. The spacing is used for the padding and for
         * the gap before the close icon.
         */
        private val spacing = AppUtil.dpToPx(9)
        private val itemHeight = AppUtil.dpToPx(30)

        /**
         * Tags appear in the order they were selected.
         */
        private val selectedCodes = mutableListOf<Code>()

        fun setCodes(items: List<Code>?) {
            selectedCodes.clear()
            items?.let { selectedCodes.addAll(it) }
            notifyDataSetChanged()
        }

        fun addCode(code: Code?) {
            if(code == null) return
            selectedCodes.add(code)
            // The code is appended, so the inserted position is the last index.
            notifyItemInserted(selectedCodes.size - 1)
        }

        /**
         * Removes every entry whose code string matches. index counts only the entries kept, so
         * each notifyItemRemoved gets the position in the list as it shrinks. Example: removing A
         * from [A, B, A] notifies 0, then B moves index to 1, and the second A notifies 1.
         */
        fun removeCode(code: Code?) {
            if(code == null) return
            var index = 0
            val iterator = selectedCodes.iterator()
            while(iterator.hasNext()) {
                if(iterator.next().code == code.code) {
                    iterator.remove()
                    notifyItemRemoved(index)
                }
                else index++
            }
        }

        fun clearCodes() {
            selectedCodes.clear()
            notifyDataSetChanged()
        }

        /**
         * Each tag is a TextView built in code, with wrap-content width, a fixed height and the
         * close icon drawn at the end as a compound drawable.
         */
        override fun onCreateViewHolder(p: ViewGroup, type: Int): BaseViewHolder<*> {
            val view = TextView(this@LocationSelectActivity).apply {
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                this.setTextColor(ContextCompat.getColor(this@LocationSelectActivity, R.color.color_4a4a4a))
                this.setPadding(spacing, 0, spacing, 0)
                this.maxLines = 1
                this.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight)
                this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_review_exit_8dp, 0)
                this.gravity = Gravity.CENTER_VERTICAL
                this.compoundDrawablePadding = spacing
                this.setBackgroundResource(R.drawable.rect_border_db_radius5)
                this.typeface = ResourcesCompat.getFont(this.context, R.font.notosans_bold_hestia)
            }
            return BaseViewHolder(view)
        }

        override fun getItemCount() = selectedCodes.size

        override fun onBindViewHolder(vh: BaseViewHolder<*>, p1: Int) {
            (vh.view as? TextView)?.apply {
                // A position outside the list shows empty text.
                this.text = selectedCodes.getOrNull(vh.adapterPosition)?.codeName ?: ""
            }
            // Tapping anywhere on the tag removes it. The bounds check skips stale positions such
            // as -1 while the list is changing.
            vh.itemView.setOnClickListener { view ->
                if(vh.adapterPosition < 0 || vh.adapterPosition >= selectedCodes.size) return@setOnClickListener
                val selectedCode = selectedCodes.removeAt(vh.adapterPosition)
                notifyItemRemoved(vh.adapterPosition)
                // Sends a deselected wrapper to LocationAdapter, so the matching list item is
                // cleared through deselectCode.
                eventSubject.onNext(CodeWrapperEvent(LocationAdapter::class.java.simpleName, listOf(CodeWrapper(selectedCode, false))))
            }
        }
    }

    /**
     * 지하철 / 지역구로 구성되는 전체 항목을 표시하는 [RecyclerView.Adapter].
     */
    private inner class LocationAdapter: RecyclerView.Adapter<BaseViewHolder<*>>() {

        /**
         * The cap is checked separately against the count of selected subways and the count of
         * selected districts.
         */
        private val maxSelectable = RemoteConfigStore.getSearchFilterSelectedMax()
        private val viewTypeSubway = 1
        private val viewTypeDistrict = 2

        /**
         * All three lists share the same wrapper objects, so flipping isSelected in one list is
         * seen in the others. popularWrappers is shown while the keyword is blank, and
         * visibleWrappers is shown otherwise.
         */
        private val allWrappers = mutableListOf<CodeWrapper>()
        private val visibleWrappers = mutableListOf<CodeWrapper>()
        private val popularWrappers = mutableListOf<CodeWrapper>()

        /**
         * Maps a station's line names to the values passed to SubwayItemView.
         */
        private val subwayLineCodes = mutableListOf<Code>()
        private var keyword: String = ""

        /**
         * [allWrappers] 중 현재 선택 상태인 지하철 [Code] 목록을 반환합니다.
         */
        val selectedSubways: List<Code> get() {
            // Recomputed on every access by scanning allWrappers.
            return allWrappers.filter { it.isSelected && it.code?.codeType == CodeType.SUBWAY }.mapNotNull { it.code }
        }

        /**
         * [allWrappers] 중 현재 선택 상태인 지역구 [Code] 목록을 반환합니다.
         */
        val selectedDistricts: List<Code> get() {
            return allWrappers.filter { it.isSelected && it.code?.codeType == CodeType.SIGUNGU_FILTER }.mapNotNull { it.code }
        }

        init {
            subwayLineCodes.addAll(CodeRepository.getCodesByType(CodeType.SUBWAY_LINE_IMAGE))
        }

        /**
         * 뷰 생성시 [viewType]에 따라 [SubwayItemView] 또는 [DistrictItemView] 중 하나를 반환합니다.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return when(viewType) {
                viewTypeSubway -> BaseViewHolder(SubwayItemView(this@LocationSelectActivity))
                viewTypeDistrict -> BaseViewHolder(DistrictItemView(this@LocationSelectActivity))
                else -> BaseViewHolder(View(this@LocationSelectActivity))
            }
        }

        override fun getItemViewType(position: Int): Int {
            // getWrapper reads the same list that getItemCount counts.
            val code = getWrapper(position)?.code

            return if(code != null) {
                when {
                    // Names are compared ignoring case. Other types fall back to the default view
                    // type, which onCreateViewHolder turns into an empty View.
                    code.codeType.name.equals(CodeType.SUBWAY.name, true) -> viewTypeSubway
                    code.codeType.name.equals(CodeType.SIGUNGU_FILTER.name, true) -> viewTypeDistrict
                    else -> super.getItemViewType(position)
                }
            }
            else super.getItemViewType(position)
        }

        override fun getItemCount() = if(keyword.isBlank()) popularWrappers.size else visibleWrappers.size

        override fun onBindViewHolder(vh: BaseViewHolder<*>, p1: Int) {
            // Positions with no wrapper are left unbound.
            val wrapper = getWrapper(vh.adapterPosition) ?: return
            when(getItemViewType(vh.adapterPosition)) {
                viewTypeSubway -> {
                    (vh.view as? SubwayItemView)?.setData(wrapper.code, wrapper.isSelected, getSubwayLineNames(wrapper.code))
                    vh.itemView.setOnClickListener { view ->
                        if(wrapper.isSelected || selectedSubways.size < maxSelectable) {
                            // 항목 클릭시 선택 상태 반전
                            wrapper.isSelected = !wrapper.isSelected
                            notifyItemChanged(vh.adapterPosition)
                            // Targets SelectedAdapter, so onCodeEvent adds or removes the matching
                            // tag.
                            eventSubject.onNext(CodeWrapperEvent(SelectedAdapter()::class.java.simpleName, listOf(CodeWrapper(wrapper.code, wrapper.isSelected))))
                        }
                        else {
                            AppUtil.showToast(getString(R.string.max_selectable_toast_format, maxSelectable))
                        }
                    }
                }
                viewTypeDistrict -> {
                    (vh.view as? DistrictItemView)?.setData(wrapper.code, wrapper.isSelected)
                    vh.itemView.setOnClickListener { view ->
                        if(wrapper.isSelected || selectedDistricts.size < maxSelectable) {
                            // 항목 클릭시 선택 상태 반전
                            wrapper.isSelected = !wrapper.isSelected
                            notifyItemChanged(vh.adapterPosition)
                            eventSubject.onNext(CodeWrapperEvent(SelectedAdapter()::class.java.simpleName, listOf(CodeWrapper(wrapper.code, wrapper.isSelected))))
                        }
                        else {
                            AppUtil.showToast(getString(R.string.max_selectable_toast_format, maxSelectable))
                        }
                    }
                }
                else -> return
            }
        }

        /**
         * 지하철 / 지역구 표시할 [Code] 목록 및 현재 선택된 항목 목록을 설정합니다.
         * 수정 시 [notifyDataSetChanged]를 호출합니다.
         */
        fun setItems(items: List<Code>?, selectedItems: List<Code>?) {
            // Fresh wrappers are built, so earlier selection state is lost unless it is listed in
            // selectedItems.
            allWrappers.clear()
            visibleWrappers.clear()
            popularWrappers.clear()

            val popularFilterSeqMax = RemoteConfigStore.getPopularFilterSeqMax()
            items?.forEach { code ->
                CodeWrapper(code, false).apply {
                    if(!selectedItems.isNullOrEmpty()) {
                        // Matches on the code string. When selectedItems is null or empty, every
                        // wrapper starts unselected.
                        isSelected = selectedItems.find { it.code == code.code } != null
                    }
                    allWrappers.add(this)
                    visibleWrappers.add(this)
                    
                    // Example: with a threshold of 10, a code with orders 3 is popular, while one
                    // with orders 12 appears only through search.
                    if(code.orders <= popularFilterSeqMax) {
                        popularWrappers.add(this)
                    }
                }
            }

            // Reapplies the current keyword so a search survives a mode switch. This also triggers
            // the full refresh.
            filterByKeyword(keyword)
        }

        private fun getWrapper(position: Int) : CodeWrapper? {
            return if(keyword.isBlank()) {
                popularWrappers.getOrNull(position)
            }
            else {
                visibleWrappers.getOrNull(position)
            }
        }

        /**
         * [code]와 같은 코드를 가진 항목의 선택 상태를 해제합니다.
         */
        fun deselectCode(code: Code?) {
            if(code == null) return
            // Only the first match is cleared. The whole list is refreshed because the item's
            // position in the shown list is not known here.
            allWrappers.find { it.code?.code == code.code }?.isSelected = false
            notifyDataSetChanged()
        }

        /**
         * 코드 이름에 [keyword]가 포함된 항목만 표시합니다.
         */
        fun filterByKeyword(keyword: String) {
            // Stored so that getItemCount and getWrapper choose the right list.
            this.keyword = keyword

            visibleWrappers.clear()
            if(!keyword.isBlank()) {
                allWrappers.forEach { wrapper ->
                    wrapper.code?.codeName?.let { name ->
                        val matchFound = name.lowercase(Locale.US).contains(keyword.lowercase(Locale.US))
                        if(matchFound) visibleWrappers.add(wrapper)
                    }
                }
            }
            else {
                // Filled for completeness, but while the keyword is blank the popular list is the
                // one shown.
                visibleWrappers.addAll(allWrappers)
            }

            notifyDataSetChanged()
        }

        private fun getSubwayLineNames(code: Code?) : List<String> {
            if(code == null) return emptyList()

            // codeInfo is split on commas with no trimming, so only exact tokens match. Each line
            // code whose codeName is among the tokens contributes its codeInfo, in subwayLineCodes
            // order. A null codeInfo gives an empty list.
            val filters = code.codeInfo?.split(",")
            return subwayLineCodes.filter { filters?.contains(it.codeName) == true }.map { it.codeInfo ?: "" }
        }
    }
}
