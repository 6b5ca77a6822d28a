/*
 * Holds remote-config values and A/B test assignments as mutable process-wide state on a singleton
 * object, filled in one pass by loadFromRepository. Until that call runs, fields hold their
 * declared defaults unless a caller sets a public property, except abWidgetRank, which starts from
 * the value persisted in preferences. Loading reads each key from the repository, decodes JSON
 * payloads through GsonSingleTon and maps enum-valued test groups by exact name. It then snapshots
 * every key starting with "ab_" and logs them grouped by the date in their names. The getters hand
 * out the stored values and list references directly, so callers read whatever the latest load
 * left.
 */
package app.analytics2

import app.remoteconfig.JapanHomepageHospital as HospitalHomepage
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.JpReservationButtonNudge as ReservationButtonNudge
import app.remoteconfig.JpReservationWord as ReservationWord
import app.remoteconfig.SearchPlaceholderText
import com.google.gson.reflect.TypeToken
import com.kotlin.analytics.remoteconfig.ControlAbVariant
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.analytics.remoteconfig.SignUpRewardPopUpPayload
import com.kotlin.analytics.remoteconfig.SignUpRewardTooltipPayload
import com.kotlin.analytics.remoteconfig.SimpleAbVariant
import com.kotlin.analytics.remoteconfig.ThreeWayAbGroup
import com.kotlin.analytics.remoteconfig.ThreeWayAbVariant
import com.kotlin.datalog.AnalyticsLogger
import com.kotlin.enumeration.PrefType
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.UserSidoTopic
import com.kotlin.search.model.SearchCountryFilterType
import com.kotlin.util.PrefsStore
import login.provider.LoginProvider
import search.eval.SearchEvalRemoteConfig as SearchEvalConfig
import sort.SortOption

object RemoteConfigStore {
  /**
   * Replaced, not mutated, by each load, so a map obtained from getAbTestMap before a reload keeps
   * the old entries.
   */
  private var abTestValues = HashMap<String, String>()
  private var devModeEntranceKey: String = ""
  /**
   * Used until a load replaces it with whatever string the repository returns for
   * most_joined_birth_year.
   */
  private var mostJoinedBirthYear = "1997"
  private var popularFilterSeqMax: Long = 0
  private var searchFilterSelectedMax: Long = 0
  var memberSidoTopic: UserSidoTopic? = null
  var forceEmailMigration: Boolean = false
  var passInstallFunnel: Boolean = false
  private var hideConsMemberCount: Int = 0
  private var stopSendAmplitudeAbuser: Boolean = false
  private var loginButtonOrder: ArrayList<LoginProvider> = arrayListOf()
  private var snsLoginEventList: ArrayList<String> = arrayListOf()
  private var hospitalTabSortOrder: ArrayList<SortOption> = arrayListOf()
  private var eventReservationWord: ReservationWord? = null
  private var hospitalReservationWord: ReservationWord? = null
  var showEvaluation: Boolean = false
  var eventReservationBottomNudgeText: ReservationButtonNudge? = null
  var hospitalReservationBottomNudgeText: ReservationButtonNudge? = null
  var searchPlaceholderText: SearchPlaceholderText? = null
  var revertSplashImg: Boolean = false
  var signUpRewardTooltipPayload: SignUpRewardTooltipPayload? = null
  var signUpRewardPopUpPayload: SignUpRewardPopUpPayload? = null
  private var abJoinType: Boolean = false
  private var abJoinBirthInputType: Boolean = false
  private var abPushNudgePopup: Boolean = false
  var memberCountShowGroup: ThreeWayAbVariant = ThreeWayAbVariant.CONTROL
  var treatmentProcessGroup: SimpleAbVariant = SimpleAbVariant.CONTROL
  /**
   * Seeded from preferences when the object is first initialized, so the last fetched assignment
   * is available before loadFromRepository runs; only this object can change it, and each load
   * writes it back to preferences.
   */
  @JvmStatic
  var abWidgetRank: Boolean =
    PrefsStore.getBooleanByType(PrefType.WIDGET_RANK_AB_TYPE, false)
    private set
  private var abGnsTvShow: Boolean = false
  var gangunPickTagGroup: ThreeWayAbGroup = ThreeWayAbGroup.CONTROL
  var abOverlayHospitalOnReview: Boolean = false
  private var cctvSearchGroup: ControlAbVariant = ControlAbVariant.CONTROL
  var evaluationSearchState: SearchEvalConfig =
    SearchEvalConfig(MultiWayAbVariant.CONTROL)
  var evaluationSearchOrderGroup: MultiWayAbVariant = MultiWayAbVariant.CONTROL
  /**
   * Starts as true, but any load that does not return exactly "A" for its key sets it to false;
   * the same holds for pagegroupNewLayout.
   */
  private var abReservationBtn: Boolean = true
  var pagegroupNewLayout: Boolean = true

  var abSearchPlaceholderText: Boolean = false
  var abSearchAllTabOrder: Boolean = false
  var abRatingBadge: Boolean = false
  var abNewEventDesign: Boolean = false
  var abEvalSingleTreatmentFilter: Boolean = false
  var signUpPointNudgeGroup: MultiWayAbVariant = MultiWayAbVariant.CONTROL
  var abShowRatingCount: Boolean = false

  private var hospitalReservationList: ArrayList<HospitalHomepage> = arrayListOf()

  /**
   * Flattens the snapshot into "key: value" strings; the order follows HashMap iteration, which is
   * unspecified, so the order of the groups built from it is too.
   */
  private fun abTestEntries(): ArrayList<String> {
    val list = ArrayList<String>()
    abTestValues.forEach {
      list.add("${it.key}: ${it.value}")
    }
    return list
  }

  // Groups "key: value" entries by the date embedded after the "ab_" prefix of the key
  fun groupAbTestsByName(): Map<String, List<String>> {
    return abTestEntries().groupBy { abTest ->
      when {
        // Eight digits after "ab_" give a group named by the first six, e.g.
        // "ab_20210308_jp_reservation_btn: A" yields "AB Testing Group 202103"; the length checks
        // keep subSequence inside the string.
        abTest.length > 11
            && abTest.subSequence(3, 11).toString().toIntOrNull() != null ->
          "AB Testing Group ${abTest.subSequence(3, 9)}"
        // Six digits after "ab_" are read as a short year: "ab_201005_overlay_hospital_on_review:
        // A" fails the first branch ("201005_o" is not an int) and yields "AB Testing Group
        // 202010" by prefixing "20" to the first four digits. Keys with no leading date, such as
        // ab_jp_join_type, fall into the plain group.
        abTest.length > 9
            && abTest.subSequence(3, 9).toString().toIntOrNull() != null ->
          "AB Testing Group 20${abTest.subSequence(3, 7)}"
        else -> "AB Testing Group"
      }
    }
  }

  /**
   * Decodes a JSON array of names and keeps only those equal to a SortOption name,
   * case-sensitively; unknown names are dropped, so ["X", plus one valid name] yields just the
   * valid one. Returns null when the decode yields null, letting the caller keep the previous
   * order.
   */
  private fun parseTabSortOrder(
    sortOrderValue: String
  ): List<SortOption>? {
    return GsonSingleTon.fromJson<ArrayList<String>>(
      sortOrderValue,
      object : TypeToken<ArrayList<String>>() {}.type
    )
      ?.mapNotNull { stringValue ->
        SortOption.values().firstOrNull { item -> item.name == stringValue }
      }
  }

  /**
   * Same decoding as parseTabSortOrder, matched against LoginProvider names instead.
   */
  private fun parseLoginButtonOrder(
    sortOrderValue: String
  ): List<LoginProvider>? {
    return GsonSingleTon.fromJson<ArrayList<String>>(
      sortOrderValue,
      object : TypeToken<ArrayList<String>>() {}.type
    )
      ?.mapNotNull { stringValue ->
        LoginProvider.values().firstOrNull { item -> item.name == stringValue }
      }
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes by the caller show through
   * getLoginButtonOrder; the other list setters behave the same way.
   */
  fun setLoginButtonOrder(loginButtonOrder: ArrayList<LoginProvider>) {
    this.loginButtonOrder = loginButtonOrder
  }

  fun setSnsLoginEventList(snsLoginButtonOrder: ArrayList<String>) {
    this.snsLoginEventList = snsLoginButtonOrder
  }

  fun setHospitalTabSortOrder(tabSortOrder: ArrayList<SortOption>) {
    hospitalTabSortOrder = tabSortOrder
  }

  fun setHospitalReservationList(hospitalReservationList: ArrayList<HospitalHomepage>) {
    this.hospitalReservationList = hospitalReservationList
  }

  /**
   * Returns the live map; callers that modify it change what groupAbTestsByName reports until the
   * next load assigns a new map.
   */
  fun getAbTestMap(): HashMap<String, String> {
    return abTestValues
  }

  fun getCctvSearchGroup(): ControlAbVariant {
    return cctvSearchGroup
  }

  fun isAbGnsTvShow(): Boolean {
    return abGnsTvShow
  }

  fun isAbJoinType(): Boolean {
    return abJoinType
  }

  fun isAbJoinBirthInputType(): Boolean {
    return abJoinBirthInputType
  }

  fun isAbReservationBtn(): Boolean {
    return abReservationBtn
  }

  fun isAbPushNudgePopup(): Boolean {
    return abPushNudgePopup
  }

  fun getDevModeEntranceKey(): String {
    return devModeEntranceKey
  }

  fun getHideConsMemberCount(): Int {
    return hideConsMemberCount
  }

  /**
   * Linear scan returning the first entry with a matching id, or null when none matches or no list
   * has been loaded.
   */
  fun findHospitalReservationById(id: Long): HospitalHomepage? {
    return hospitalReservationList.find { it.id == id }
  }

  fun getLoginButtonOrder(): ArrayList<LoginProvider> {
    return loginButtonOrder
  }

  fun getSnsLoginEventList(): ArrayList<String> {
    return snsLoginEventList
  }

  fun getEventReservationWord(): ReservationWord? {
    return eventReservationWord
  }

  fun getHospitalReservationWord(): ReservationWord? {
    return hospitalReservationWord
  }

  fun getHospitalTabSortOrder(): ArrayList<SortOption> {
    return hospitalTabSortOrder
  }

  fun getMostJoinedBirthYear(): String {
    return mostJoinedBirthYear
  }

  fun getPopularFilterSeqMax(): Long {
    return popularFilterSeqMax
  }

  fun getSearchFilterSelectedMax(): Long {
    return searchFilterSelectedMax
  }

  fun isStopSendAmplitudeAbuser(): Boolean {
    return stopSendAmplitudeAbuser
  }

  /**
   * Each call overwrites every field it assigns. Order matters only at the end, where the widget
   * flag is persisted and the "ab_" snapshot is built before it is logged.
   */
  fun loadFromRepository(repository: RemoteConfigRepository) {
    devModeEntranceKey = repository.getString("dev_mode_entrance_key", true)
    mostJoinedBirthYear = repository.getString("most_joined_birth_year")
    popularFilterSeqMax = repository.getLong("popular_filter_seq_max")
    searchFilterSelectedMax = repository.getLong("search_filter_selected_max")
    memberSidoTopic = GsonSingleTon.fromJson<UserSidoTopic?>(repository.getString("member_sido_topic"), UserSidoTopic::class.java)
    repository.getBoolean("foreign_menu_disable")
    forceEmailMigration = repository.getBoolean("force_email_migration")
    passInstallFunnel = repository.getBoolean("pass_install_funnel")
    // toInt keeps the low 32 bits, so a Long outside the Int range wraps instead of clamping.
    hideConsMemberCount = repository.getLong("hide_cons_member_count").toInt()
    stopSendAmplitudeAbuser = repository.getBoolean("stop_send_amplitude_abuser")
    // When decoding yields a list it is copied into a fresh ArrayList before storing; when it
    // yields null the previously stored list is kept.
    GsonSingleTon.fromJson<ArrayList<HospitalHomepage>>(
      repository.getString("japan_hospital_homepage_reservation_list"),
      object : TypeToken<ArrayList<HospitalHomepage>>() {}.type
    )?.run {
      setHospitalReservationList(arrayListOf<HospitalHomepage>()
        .apply { addAll(this@run) })
    }

    // A null parse leaves the earlier login order in place.
    parseLoginButtonOrder(repository.getString("jp_login_btn_order"))?.run {
      setLoginButtonOrder(arrayListOf<LoginProvider>(). apply {
        addAll(this@run)
      })
    }

    val countryFilterValue = repository.getString("hospital_country_filter_on_search")
    SearchCountryFilterType.values().find {
      it.name == countryFilterValue
    } ?: SearchCountryFilterType.Default

    // Cleared first so a null decode leaves the list empty rather than holding earlier names;
    // because the setter stores references, this empties the same list object a caller may have
    // passed in or fetched.
    snsLoginEventList.clear()
    GsonSingleTon.fromJson<ArrayList<String>>(
      repository.getString("jp_sns_login_event_list"),
      object : TypeToken<ArrayList<String>>() {}.type
    )?.let {
      setSnsLoginEventList(arrayListOf<String>().apply {
        addAll(it)
      })
    }

    // As with the login order, a null parse keeps the previous tab sort order.
    parseTabSortOrder(repository.getString("jp_hospital_tab_sort_order"))
      ?.run {
        setHospitalTabSortOrder(arrayListOf<SortOption>()
          .apply {
            addAll(this@run)
          })
      }

    // Each payload is decoded on its own; a field becomes null whenever fromJson yields null,
    // replacing any earlier value.
    eventReservationWord = GsonSingleTon.fromJson<ReservationWord?>(repository.getString("jp_event_reservation_word"), ReservationWord::class.java)
    hospitalReservationWord= GsonSingleTon.fromJson<ReservationWord?>(repository.getString("jp_hospital_reservation_word"), ReservationWord::class.java)
    showEvaluation = repository.getBoolean("jp_show_evaluation", false)
    eventReservationBottomNudgeText = GsonSingleTon.fromJson<ReservationButtonNudge?>(repository.getString("jp_event_reservation_bottom_nudge_text", false), ReservationButtonNudge::class.java)
    hospitalReservationBottomNudgeText = GsonSingleTon.fromJson<ReservationButtonNudge?>(repository.getString("jp_hospital_reservation_bottom_nudge_text", false), ReservationButtonNudge::class.java)
    searchPlaceholderText = GsonSingleTon.fromJson<SearchPlaceholderText?>(repository.getString("search_placeholder_text", false), SearchPlaceholderText::class.java)
    revertSplashImg = repository.getBoolean("revert_splash_img", false)
    signUpRewardTooltipPayload = GsonSingleTon.fromJson<SignUpRewardTooltipPayload?>(repository.getString("sign_up_reward_tooltip_payload"), SignUpRewardTooltipPayload::class.java)
    signUpRewardPopUpPayload = GsonSingleTon.fromJson<SignUpRewardPopUpPayload?>(repository.getString("sign_up_reward_pop_up_payload"), SignUpRewardPopUpPayload::class.java)

    repository.getString("ab_test")
    repository.getString("ab_treatment_menu_bottom_price") == "A"
    // Simple flags are true only for the exact string "A"; "B", "a", an empty value or a missing
    // key all give false.
    abJoinType = repository.getString("ab_jp_join_type") == "A"
    abJoinBirthInputType = repository.getString("ab_jp_join_birth_input_type") == "A"
    abPushNudgePopup = repository.getString("ab_push_nudge_popup") == "A"
    val memberCountShowValue = repository.getString("ab_operation_member_count_show")
    // Group keys are matched by exact enum name; any other value, including an empty one, falls
    // back to CONTROL.
    memberCountShowGroup = ThreeWayAbVariant.values()
      .find { it.name == memberCountShowValue } ?: ThreeWayAbVariant.CONTROL
    repository.getString("ab_treatment_menu_evaluation") == "A"
    val treatmentProcessValue = repository.getString("ab_treatment_process_2")
    treatmentProcessGroup = SimpleAbVariant.values()
      .find { it.name == treatmentProcessValue } ?: SimpleAbVariant.CONTROL
    abGnsTvShow = repository.getString("ab_gns_tv_show") == "A"
    // Assigned here and compared with the stored preference further down.
    abWidgetRank = repository.getString("ab_widget_use_rank") == "A"
    val gangunPickTagValue = repository.getString("ab_operation_tag_on_gangun_pick")
    gangunPickTagGroup = ThreeWayAbGroup.values()
      .find { it.name == gangunPickTagValue } ?: ThreeWayAbGroup.CONTROL
    abOverlayHospitalOnReview = repository.getString("ab_201005_overlay_hospital_on_review") == "A"
    val cctvSearchValue = repository.getString("ab_201224_cctv_search")
    cctvSearchGroup = ControlAbVariant.values()
      .find { it.name == cctvSearchValue } ?: ControlAbVariant.CONTROL
    val evaluationSearchValue = repository.getString("ab_210130_evaluation_search")
    // A new SearchEvalConfig is built on every load, so earlier references to
    // evaluationSearchState keep the previous object.
    evaluationSearchState =
      SearchEvalConfig(
        MultiWayAbVariant.values().find { it.name == evaluationSearchValue }
          ?: MultiWayAbVariant.CONTROL
      )
    val evaluationSearchOrderValue = repository.getString("ab_210130_evaluation_search_order")
    evaluationSearchOrderGroup =
      MultiWayAbVariant.values().find { it.name == evaluationSearchOrderValue }
        ?: MultiWayAbVariant.CONTROL
    repository.getString("ab_210201_concern_process") == "A"
    abReservationBtn = repository.getString("ab_20210308_jp_reservation_btn") == "A"
    pagegroupNewLayout = repository.getString("ab_20210428_pagegroup_new_layout") == "A"
    abSearchPlaceholderText =
      repository.getString("ab_20210726_search_placeholder_text") == "A"
    abSearchAllTabOrder = repository.getString("ab_20211018_jp_search_all_tab_order") == "A"
    abRatingBadge = repository.getString("ab_20211012_h_rating_badge") == "A"
    abNewEventDesign = repository.getString("ab_20211129_new_event_design") == "A"
    abEvalSingleTreatmentFilter =
      repository.getString("ab_20211213_eval_single_treatment_filter") == "A"
    val signUpPointNudgeValue = repository.getString("ab_20220110_signup_point_nudge")
    signUpPointNudgeGroup = MultiWayAbVariant.values()
      .find { it.name == signUpPointNudgeValue } ?: MultiWayAbVariant.CONTROL
    abShowRatingCount = repository.getString("ab_20220110_show_rating_count") == "A"
    repository.getString("japan_webview") == "on"

    // Writes the preference only when it differs from the fetched assignment, so the next process
    // start initializes abWidgetRank with this value.
    val originValue = PrefsStore.getBooleanByType(PrefType.WIDGET_RANK_AB_TYPE, false)
    if (originValue != abWidgetRank) {
      PrefsStore.putBooleanByType(PrefType.WIDGET_RANK_AB_TYPE, abWidgetRank)
    }

    // Built after all individual fields, keeping only keys starting with "ab_"; a fresh map is
    // assigned rather than the old one cleared.
    abTestValues = HashMap<String, String>().apply {
      this.putAll(repository.getAll().filterKeys { it.startsWith("ab_") })
    }

    // Logged last so the grouping reads the snapshot just built.
    AnalyticsLogger.logAbTestGroups(groupAbTestsByName())
  }

}
