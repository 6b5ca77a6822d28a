/*
 * Maps this app's layout ids to the ViewDataBinding classes that bind them, and maps root-view tag
 * strings back to layout ids. getDataBinder first turns a layout id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and
 * constructs the matching binding; an id this class does not know returns null. getLayoutId and
 * convertBrIdToString read two string tables held in nested classes, built on first use.
 * collectDependencies lists three other mappers. Adding a layout means editing the constant list,
 * both lookup tables and the switch together.
 */
package com.valravo.sister;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityConsultationStatusBinding;
import app.databinding.AnswerBinding;
import app.databinding.AnswerCountBinding;
import app.databinding.DeveloperModeBinding8;
import app.databinding.EventGroupItemBinding;
import app.databinding.EventGroupItemBinding2;
import app.databinding.TagItemBinding;
import app.databinding.TreatmentBundleBinding2;
import app.databinding.ButtonSmallSelectViewBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.CategoryListBinding2;
import app.databinding.CategoryBinding2;
import app.databinding.CategoryItemBinding;
import app.databinding.EventItemBinding8;
import app.databinding.CategoryIconItemBindingImpl;
import app.databinding.SortCheckItemBinding;
import app.databinding.CategoryListBinding6;
import app.databinding.CategorySubGridHolderBinding;
import app.databinding.CategoryItemBinding6;
import app.databinding.CategoryItemBinding9;
import app.databinding.CommentListBindingImpl;
import app.databinding.NoticeBannerBinding;
import app.databinding.CommunityBinding3;
import app.databinding.CommunityFeedItemBinding;
import app.databinding.CommunityHeaderPagerViewBinding;
import app.databinding.SortOrderBinding;
import app.databinding.AddImageBinding;
import app.databinding.CommunityImageBinding2;
import app.databinding.MemberAcceptanceBinding7;
import app.databinding.ConstraintBinding;
import app.databinding.ConsultBindingImpl;
import app.databinding.ConsultationDetailBindingImpl;
import app.databinding.ConsultationReservationBinding;
import app.databinding.PurchaseCountBinding;
import app.databinding.CertificationBinding;
import app.databinding.DeveloperModeBinding4;
import app.databinding.DeveloperModeBinding5;
import app.databinding.DeveloperModeBindingImpl;
import app.databinding.FilterGroupBinding;
import app.databinding.MemberAcceptanceBindingImpl;
import app.databinding.ProfileDialogBinding2;
import app.databinding.MemberAcceptanceBinding11;
import app.databinding.TreatmentItemBinding;
import app.databinding.DialogEventCallBinding;
import app.databinding.EventHistoryBinding;
import app.databinding.CallDialogBinding;
import app.databinding.ProfileDialogBinding;
import app.databinding.MemberAcceptanceJoinBinding;
import app.databinding.EventNotiSettingBinding;
import app.databinding.CheckDialogBinding;
import app.databinding.ReportReasonBinding;
import app.databinding.TitleImageBinding;
import app.databinding.DoctorFragmentBinding;
import app.databinding.DoctorProfileBinding;
import app.databinding.DoctorBinding2;
import app.databinding.HospitalFilterItemBinding;
import app.databinding.HospitalFilterParentItemBinding;
import app.databinding.HospitalInfoBinding2;
import app.databinding.OperationDetailBinding2;
import app.databinding.OperationBinding2;
import app.databinding.OperationItemBinding;
import app.databinding.EnterRequestHospitalSearchViewBinding;
import app.databinding.RequestHospitalBinding;
import app.databinding.CommentBinding;
import app.databinding.EvaluationBinding2;
import app.databinding.CommentItemBinding2;
import app.databinding.EvaluationItemBinding7;
import app.databinding.EvaluationListBinding3;
import app.databinding.OperationButtonBinding;
import app.databinding.EvalProcessDetailBinding;
import app.databinding.EvalProcessDropDownBinding;
import app.databinding.EvaluationItemBinding;
import app.databinding.RatingBinding;
import app.databinding.TreatmentEvaluationBinding;
import app.databinding.EventEvalMoreBtnBinding;
import app.databinding.EvaluationItemBinding5;
import app.databinding.HelpfulImageBindingImpl;
import app.databinding.SimpleTextBinding;
import app.databinding.EvalMoreBinding;
import app.databinding.EventGroupHeaderBinding;
import app.databinding.EventCellBinding;
import app.databinding.EventCardBinding5;
import app.databinding.EventNormalDetailBinding;
import app.databinding.ProductPriceBinding;
import app.databinding.EventItemBinding2;
import app.databinding.EventDetailBinding;
import app.databinding.TreatmentBadgeBinding;
import app.databinding.ToggleBinding;
import app.databinding.CategoryListBinding4;
import app.databinding.CommunityListBindingImpl;
import app.databinding.CommunityTabBinding;
import app.databinding.HospitalInfoBinding3;
import app.databinding.OperationListBindingImpl;
import app.databinding.HospitalFilterBinding;
import app.databinding.FragmentEnterRequestHospitalRegionFilterBinding;
import app.databinding.FontTabBinding2;
import app.databinding.HomeListBinding;
import app.databinding.EventListBinding;
import app.databinding.HospitalInfoBindingImpl;
import app.databinding.EmptyStateBinding2;
import app.databinding.ReviewListBinding;
import app.databinding.HospitalListBinding2;
import app.databinding.ReviewTabBindingImpl;
import app.databinding.BottomSheetTabBinding;
import app.databinding.RegionListBinding;
import app.databinding.SearchFilterListBindingImpl;
import app.databinding.FilterGroupBinding2;
import app.databinding.GuidelineAnimationBinding;
import app.databinding.HomeBannerViewBinding;
import app.databinding.ConcernFilterItemBinding;
import app.databinding.ConcernItemBinding;
import app.databinding.ConcernFilterBinding2;
import app.databinding.ConcernBodyPartSearchBinding;
import app.databinding.WidgetBinding;
import app.databinding.HomeEventGroupViewABinding;
import app.databinding.HomeEventGroupViewBinding;
import app.databinding.CardBannerBinding;
import app.databinding.WidgetDetailBinding;
import app.databinding.EventCardBinding3;
import app.databinding.HomeWidgetBindingImpl;
import app.databinding.ReviewCardBinding;
import app.databinding.VideoCardBinding;
import app.databinding.EventCardBinding6;
import app.databinding.HomeWidgetBinding8;
import app.databinding.WidgetTypeBinding;
import app.databinding.HomeTitleMoreBinding2;
import app.databinding.OperationGroupWidgetBinding;
import app.databinding.HomeZzimsViewBinding;
import app.databinding.HospitalDetailBindingImpl;
import app.databinding.HospitalDetailEmptyViewHolderBinding;
import app.databinding.HospitalDetailBinding4;
import app.databinding.HospitalProfileBinding;
import app.databinding.HospitalEnterBinding;
import app.databinding.HospitalEnterBinding7;
import app.databinding.HospitalEnterRequestBinding;
import app.databinding.EvaluationListBinding5;
import app.databinding.EvaluationItemBinding6;
import app.databinding.HospitalInfoBinding4;
import app.databinding.SwipeListBinding;
import app.databinding.HospitalInfoRenewFragmentBinding;
import app.databinding.HospitalReviewBinding;
import app.databinding.HospitalDetailBinding;
import app.databinding.ReviewItemBinding2;
import app.databinding.JapanEventCardBinding;
import app.databinding.InterestedEventBinding3;
import app.databinding.InterestedEventItemViewBinding;
import app.databinding.EventInterestedItemBinding;
import app.databinding.BeforeAfterBinding;
import app.databinding.JapanEventBeforeAfterInfoViewBinding;
import app.databinding.JapanEventDetailBindingImpl;
import app.databinding.EventMoreButtonBinding;
import app.databinding.EventEvaluationItemBinding;
import app.databinding.JapanEventEquipmentInfoItemViewBinding;
import app.databinding.TitledPagerBinding;
import app.databinding.JapanEventGroupWidgetViewBinding;
import app.databinding.EventDetailBinding4;
import app.databinding.ImageCardBinding2;
import app.databinding.JapanEventTitleBinding;
import app.databinding.ImageCardBinding3;
import app.databinding.TitleViewPagerBinding;
import app.databinding.AnswerItemBinding;
import app.databinding.ListTitleBinding;
import app.databinding.IconTextBinding;
import app.databinding.TitleSubtitleBinding2;
import app.databinding.TitledListBinding2;
import app.databinding.JapanEventVerticalItemBinding;
import app.databinding.RegionSelectBinding;
import app.databinding.JpCategoryEventItemHolderBinding;
import app.databinding.CategoryItemBinding10;
import app.databinding.EmptyStateBinding;
import app.databinding.CountryListBinding;
import app.databinding.HospitalCardBinding;
import app.databinding.CountSortBinding;
import app.databinding.RegionCheckBinding;
import app.databinding.RegionCheckItemBinding;
import app.databinding.JapanEventItemBinding2;
import app.databinding.JapanEventItemsBinding;
import app.databinding.SearchFilterBinding5;
import app.databinding.FenveVexTabFragmentBinding;
import app.databinding.RegionBadgeBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.LoginBinding3;
import app.databinding.MemberAcceptanceBinding4;
import app.databinding.MemberAuthBinding;
import app.databinding.MemberBrokerReportDialogBinding;
import app.databinding.PhotoEditorBinding;
import app.databinding.MyPageBinding2;
import app.databinding.MemberInfoBinding2;
import app.databinding.HomeActionBindingImpl;
import app.databinding.NonSurgicalEvaluationBinding;
import app.databinding.ConsultationItemBinding2;
import app.databinding.ConsultationBinding2;
import app.databinding.EvaluationSummaryBinding;
import app.databinding.TreatmentListBinding;
import app.databinding.TreatmentButtonBinding;
import app.databinding.PhotoSetBinding;
import app.databinding.NonsurgicalEvaluationReceiptBinding;
import app.databinding.NonSurgicalEvaluationBinding3;
import app.databinding.InputSetBigTextBoxBinding;
import app.databinding.PageCardViewBindingImpl;
import app.databinding.EventItemBinding5;
import app.databinding.PageItemBinding;
import app.databinding.PaymentNormalBinding2;
import app.databinding.PhotoEditorBindingImpl;
import app.databinding.ActionButtonBinding;
import app.databinding.ShimmerImageBinding;
import app.databinding.TreatmentProductDetailBinding2;
import app.databinding.ImageActionBinding;
import app.databinding.ProfileSettingBinding2;
import app.databinding.SelectableItemBinding;
import app.databinding.CountryBinding;
import app.databinding.PurchaseBinding3;
import app.databinding.BuyerInfoFragmentBinding;
import app.databinding.RoundedImageItemBinding2;
import databinding.PurchaseDetailBindingImpl;
import app.databinding.PurchaseItemBinding;
import app.databinding.PurchaseOptionItemViewBinding;
import app.databinding.PurchaseOptionBinding3;
import app.databinding.ToggleTextBinding;
import app.databinding.PurchasePriceBinding;
import app.databinding.TitleDescriptionButtonBinding;
import app.databinding.QuestionItemBinding2;
import app.databinding.PurchaseBindingImpl;
import app.databinding.PurchaseInputBinding2;
import app.databinding.PolicyWarningBinding;
import app.databinding.LongValueBinding;
import app.databinding.QnaWriteBinding;
import app.databinding.TotalCountBinding;
import app.databinding.QuestionDetailBinding2;
import app.databinding.CellButtonBinding2;
import app.databinding.QuestionDetailBinding;
import app.databinding.RankingEventViewHolderBinding;
import app.databinding.RealModelRequestBinding2;
import app.databinding.RemoteConfigDeveloperItemViewBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.DeveloperModeRadioBindingImpl;
import app.databinding.ConsultationItemBinding3;
import app.databinding.RestoreFormBinding;
import app.databinding.EventCardBinding2;
import app.databinding.RollingBannerBinding3;
import app.databinding.PhotoItemBinding;
import app.databinding.CardBinding;
import app.databinding.SearchAllTabBinding;
import app.databinding.DoctorProfileBinding2;
import app.databinding.EventItemsBinding;
import app.databinding.SearchAllTabEventViewBinding;
import app.databinding.SearchAllTabSeeMoreViewBinding;
import app.databinding.SearchTitleBinding;
import app.databinding.ContentTextBinding;
import app.databinding.TreatmentProductInputBinding;
import app.databinding.SearchFilterBinding4;
import app.databinding.EvalReviewItemBinding;
import app.databinding.SearchEvaluationTabFragmentBinding;
import app.databinding.SearchFilterItemViewBinding;
import app.databinding.SearchFilterBinding7;
import app.databinding.CategoryItemBinding5;
import app.databinding.ReviewTabBinding2;
import app.databinding.SearchReviewBinding;
import app.databinding.SearchTabFragmentBinding;
import app.databinding.SearchTreatmentGroupFilterCategoryViewBinding;
import app.databinding.FilterGroupItemBinding;
import app.databinding.FilterGroupItemBinding2;
import app.databinding.SeeMoreBinding;
import app.databinding.SeeMoreButtonBinding;
import app.databinding.ShareButtonsBinding;
import app.databinding.ListPageBinding;
import app.databinding.SnsLoginActivityBinding;
import app.databinding.SplashBinding;
import app.databinding.SplashLogoBinding;
import app.databinding.HospitalEvalListBinding;
import app.databinding.ConsultationItemBinding5;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TagFragmentBinding;
import app.databinding.EvaluationRatingBinding;
import app.databinding.SearchBinding;
import app.databinding.EvaluationItemBinding3;
import app.databinding.TreatmentEventBinding;
import app.databinding.TreatmentFilterGroupViewBinding;
import app.databinding.TreatmentInfoBinding;
import app.databinding.FavoriteTreatmentEventsBindingImpl;
import app.databinding.TreatmentProductBinding7;
import app.databinding.TreatmentProductDetailBinding;
import app.databinding.TreatmentQuestionBinding;
import app.databinding.TreatmentVideoBinding;
import app.databinding.TreatmentSummaryBinding;
import app.databinding.UserAuthBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding4;
import app.databinding.WebViewBinding3;
import app.databinding.BottomBarBinding;
import app.databinding.YouTubeBindingImpl;
import app.databinding.ZzimDoneNudgeToastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods and holds no instance fields. Its state lives in static
 * tables that are filled once during class initialization and only read afterwards, so instances
 * carry no data of their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds a new list on each call, holding three freshly constructed mappers: the androidx
   * base-adapters mapper, the mapper in this app's cell sub-package, and the SDK package's mapper.
   * Layout ids owned by those mappers are absent from INTERNAL_LAYOUT_ID_LOOKUP, so getDataBinder
   * here returns null for them. The list tells the caller which other mappers exist, in the order
   * they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds that follow. It is only a size hint: adding a fourth
    // dependency grows the list rather than failing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The cell sub-package has its own class with the same simple name, DataBinderMapperImpl, so
    // it is written with its full package name rather than imported. The same holds for the
    // androidx and SDK mappers on the neighbouring lines, since an import would clash with this
    // class's own name.
    result.add(new com.valravo.sister.cell.DataBinderMapperImpl());
    result.add(new com.iamport.sdk.DataBinderMapperImpl());
    return result;
  }
  /**
   * Local layout numbers run from 1 to 293 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one
   * of this mapper's layouts". A constant of 0 would make its layout unreachable. The numbers are
   * private, so renumbering affects only the constant list, INTERNAL_LAYOUT_ID_LOOKUP and the
   * switch cases in this class.
   */
  private static final int LAYOUT_ACTIVITYBLINDRESTOREREQUEST = 1;

  /**
   * The constants follow the alphabetical order of their layout names, with the activity_ layouts
   * first. A new layout slotted into that order shifts every later number by one. Nothing outside
   * this class reads the numbers, so the shift matters only if one of the three places that use
   * them is left out of date.
   */
  private static final int LAYOUT_ACTIVITYCHATTINGCONSULTATIONREQUEST = 2;

  private static final int LAYOUT_ACTIVITYCOMMUNITYWRITE = 3;

  /**
   * Number 4, for activity_consultation_request. The switch builds MemberAcceptanceBinding4 for
   * it. The 4 in the class name and this value of 4 are unrelated: MemberAcceptanceBinding7
   * belongs to consent_dialog at 71 and MemberAcceptanceBinding11 to dialog_call_request at 78.
   */
  private static final int LAYOUT_ACTIVITYCONSULTATIONREQUEST = 4;

  /**
   * Number 5 is one of the few layouts whose binding class, ActivityConsultationStatusBinding,
   * spells out the layout name. The next number, 6 for activity_consultation_status_detail, gets
   * ConsultationDetailBindingImpl. Most pairs in this class cannot be derived from each other, so
   * find a binding by reading its case.
   */
  private static final int LAYOUT_ACTIVITYCONSULTATIONSTATUS = 5;

  private static final int LAYOUT_ACTIVITYCONSULTATIONSTATUSDETAIL = 6;

  /**
   * Numbers 7 to 10 are the four activity_developer_mode screens. The switch gives them
   * DeveloperModeBinding4, DeveloperModeBinding5, DeveloperModeBindingImpl and WebViewBinding4 in
   * that order. The class suffixes neither follow these numbers nor stay within one class family.
   */
  private static final int LAYOUT_ACTIVITYDEVELOPERMODE = 7;

  private static final int LAYOUT_ACTIVITYDEVELOPERMODEDEVICEINFO = 8;

  private static final int LAYOUT_ACTIVITYDEVELOPERMODEREMOTECONFIG = 9;

  private static final int LAYOUT_ACTIVITYDEVELOPERMODEWEBVIEW = 10;

  private static final int LAYOUT_ACTIVITYDOCTORDETAIL = 11;

  private static final int LAYOUT_ACTIVITYENTERREQUESTHOSPITALDETAIL = 12;

  private static final int LAYOUT_ACTIVITYENTERREQUESTHOSPITALFILTER = 13;

  private static final int LAYOUT_ACTIVITYENTERREQUESTHOSPITALLIST = 14;

  /**
   * Numbers 15 and 16 are the _a and _control variants of the nonsurgical consultation evaluation
   * screen. They are separate layouts with separate bindings: NonSurgicalEvaluationBinding for 15
   * and EvaluationBinding2 for 16.
   */
  private static final int LAYOUT_ACTIVITYEVALUATENONSURGICALCONSULTATIONA = 15;

  private static final int LAYOUT_ACTIVITYEVALUATENONSURGICALCONSULTATIONCONTROL = 16;

  private static final int LAYOUT_ACTIVITYEVALUATIONDETAIL = 17;

  private static final int LAYOUT_ACTIVITYEVALUATIONREVIEWLIST = 18;

  /**
   * Number 19, activity_event_detail, is bound by EventNormalDetailBinding. The similarly named
   * EventDetailBinding belongs to favorite_treatment_event_view at 119, and EventDetailBinding4
   * belongs to japan_event_location_info_view at 182.
   */
  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 19;

  private static final int LAYOUT_ACTIVITYEVENTGROUP = 20;

  private static final int LAYOUT_ACTIVITYEVENTRANKING = 21;

  private static final int LAYOUT_ACTIVITYHOSPITALCONSULTATIONRESULT = 22;

  /**
   * Number 23, activity_hospital_detail_v2, is bound by HospitalDetailBindingImpl. Three other
   * hospital layouts use names from the same family: hospital_detail_renew_activity at 162 gets
   * HospitalDetailBinding4, hospital_detail_view at 163 gets HospitalProfileBinding, and
   * hospital_summary_view at 170 gets HospitalDetailBinding.
   */
  private static final int LAYOUT_ACTIVITYHOSPITALDETAILV2 = 23;

  private static final int LAYOUT_ACTIVITYINTERESTEDEVENT = 24;

  private static final int LAYOUT_ACTIVITYJAPANEVENTDETAIL = 25;

  private static final int LAYOUT_ACTIVITYJAPANLOGIN = 26;

  private static final int LAYOUT_ACTIVITYJAPANPROFILESETTING = 27;

  private static final int LAYOUT_ACTIVITYMYPAGE = 28;

  /**
   * Three splash layouts sit at separate numbers. activity_new_splash here at 29 gets
   * SplashLogoBinding, activity_splash at 38 gets GuidelineAnimationBinding, and
   * activity_splash_jp at 39 gets SplashBinding.
   */
  private static final int LAYOUT_ACTIVITYNEWSPLASH = 29;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 30;

  private static final int LAYOUT_ACTIVITYPAYMENTHOST = 31;

  private static final int LAYOUT_ACTIVITYPURCHASEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYPURCHASEINFO = 33;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 34;

  /**
   * Number 35, activity_question_list, is bound by TreatmentProductBinding7, a class whose name
   * comes from a different screen family. The question-related layouts nearby, 34 and 47, get
   * QuestionDetailBinding2 and QnaWriteBinding.
   */
  private static final int LAYOUT_ACTIVITYQUESTIONLIST = 35;

  private static final int LAYOUT_ACTIVITYREALMODELREQUEST = 36;

  private static final int LAYOUT_ACTIVITYSELECTAREAOFCONCERN = 37;

  private static final int LAYOUT_ACTIVITYSPLASH = 38;

  private static final int LAYOUT_ACTIVITYSPLASHJP = 39;

  private static final int LAYOUT_ACTIVITYTREATMENTBUNDLEV2DETAIL = 40;

  private static final int LAYOUT_ACTIVITYTREATMENTPRODUCTDETAIL = 41;

  private static final int LAYOUT_ACTIVITYUSERAUTH = 42;

  /**
   * Numbers 42 and 43 are two separate auth layouts. activity_user_auth gets UserAuthBinding and
   * activity_user_auth_new gets MemberAuthBinding; neither case accepts the other's tag.
   */
  private static final int LAYOUT_ACTIVITYUSERAUTHNEW = 43;

  private static final int LAYOUT_ACTIVITYVISITRESERVATION = 44;

  /**
   * Number 45, activity_web_view, gets WebViewBinding2. The other two web-view layouts are
   * activity_developer_mode_web_view at 10 with WebViewBinding4 and webview_bottom_sheet at 291
   * with WebViewBinding3.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 45;

  private static final int LAYOUT_ACTIVITYWRITEANSWER = 46;

  private static final int LAYOUT_ACTIVITYWRITEQUESTION = 47;

  /**
   * Number 48 is the last activity_ layout. Everything from 49 onwards is a view holder, item,
   * dialog, fragment or widget layout, still in alphabetical order.
   */
  private static final int LAYOUT_ACTIVITYYOUTUBEVIEW = 48;

  private static final int LAYOUT_ANSWERCOUNTVIEWHOLDER = 49;

  private static final int LAYOUT_ANSWEREMPTYVIEWHOLDER = 50;

  private static final int LAYOUT_ANSWERITEMVIEWHOLDER = 51;

  private static final int LAYOUT_AREAOFCONCERNTAGITEMVIEW = 52;

  private static final int LAYOUT_BUNDLEITEMVIEW = 53;

  private static final int LAYOUT_BUTTONSMALLSELECTVIEW = 54;

  private static final int LAYOUT_BUTTONVIEWHOLDER = 55;

  /**
   * Numbers 56 to 65 are the category layouts. Their bindings are, in order: CategoryListBinding2,
   * CategoryBinding2, CategoryItemBinding, EventItemBinding8, CategoryIconItemBindingImpl,
   * SortCheckItemBinding, CategoryListBinding6, CategorySubGridHolderBinding, CategoryItemBinding6
   * and CategoryItemBinding9.
   */
  private static final int LAYOUT_CATEGORYENDFRAGMENT = 56;

  private static final int LAYOUT_CATEGORYENDGRIDHOLDER = 57;

  private static final int LAYOUT_CATEGORYENDGRIDITEMHOLDER = 58;

  private static final int LAYOUT_CATEGORYEVENTITEMHOLDER = 59;

  private static final int LAYOUT_CATEGORYFORSEARCHVIEWHOLDER = 60;

  private static final int LAYOUT_CATEGORYSORTHOLDER = 61;

  private static final int LAYOUT_CATEGORYSUBFRAGMENT = 62;

  private static final int LAYOUT_CATEGORYSUBGRIDHOLDER = 63;

  private static final int LAYOUT_CATEGORYSUBGRIDITEMHOLDER = 64;

  private static final int LAYOUT_CATEGORYVIEWHOLDER = 65;

  private static final int LAYOUT_COMMUNITYBANNERVIEW = 66;

  private static final int LAYOUT_COMMUNITYHEADERPAGERVIEW = 67;

  private static final int LAYOUT_COMMUNITYLISTSORTVIEW = 68;

  private static final int LAYOUT_COMMUNITYWRITEPHOTOADDVIEW = 69;

  private static final int LAYOUT_COMMUNITYWRITEPHOTOVIEW = 70;

  /**
   * Number 71, consent_dialog, gets MemberAcceptanceBinding7. It shares a class family with three
   * other consent and terms layouts: 4, 76 and 78.
   */
  private static final int LAYOUT_CONSENTDIALOG = 71;

  private static final int LAYOUT_CONSULTATIONSTATUSHEADER = 72;

  private static final int LAYOUT_CUSTOMERVERIFIEDBOTTOMSHEET = 73;

  /**
   * Number 74, developer_mode_cell_test_fragment, gets FilterGroupBinding. FilterGroupBinding2,
   * FilterGroupItemBinding and FilterGroupItemBinding2 belong to the search treatment-group filter
   * layouts at 140, 275 and 276.
   */
  private static final int LAYOUT_DEVELOPERMODECELLTESTFRAGMENT = 74;

  private static final int LAYOUT_DEVELOPERMODEREMOTECONFIGVIEW = 75;

  /**
   * Numbers 76 to 88 are the dialog_ layouts. The two terms dialogs are 76,
   * dialog_accept_the_terms with MemberAcceptanceBindingImpl, and 84,
   * dialog_profile_setting_accept_the_terms with MemberAcceptanceJoinBinding.
   */
  private static final int LAYOUT_DIALOGACCEPTTHETERMS = 76;

  /**
   * Number 77, dialog_birth_year_list, gets ProfileDialogBinding2, while dialog_nationality_list
   * at 83 gets ProfileDialogBinding. The row layouts for those lists are 229 with
   * SelectableItemBinding and 230 with CountryBinding.
   */
  private static final int LAYOUT_DIALOGBIRTHYEARLIST = 77;

  private static final int LAYOUT_DIALOGCALLREQUEST = 78;

  private static final int LAYOUT_DIALOGCONSULTATIONSUCCESS = 79;

  private static final int LAYOUT_DIALOGEVENTCALL = 80;

  private static final int LAYOUT_DIALOGEVENTCHATTINGHISTORY = 81;

  private static final int LAYOUT_DIALOGHOSPITALCALL = 82;

  private static final int LAYOUT_DIALOGNATIONALITYLIST = 83;

  private static final int LAYOUT_DIALOGPROFILESETTINGACCEPTTHETERMS = 84;

  private static final int LAYOUT_DIALOGPUSHNUDGE = 85;

  private static final int LAYOUT_DIALOGRECEIPTAUTHENTICATION = 86;

  private static final int LAYOUT_DIALOGREPORT = 87;

  private static final int LAYOUT_DIALOGSIGNUPPOINTPOPUP = 88;

  /**
   * Number 89, doctor_item_view_renew, gets DoctorProfileBinding. search_all_tab_doctor_view at
   * 258 gets DoctorProfileBinding2, and enter_request_hospital_doctor_view at 90 gets
   * DoctorBinding2.
   */
  private static final int LAYOUT_DOCTORITEMVIEWRENEW = 89;

  private static final int LAYOUT_ENTERREQUESTHOSPITALDOCTORVIEW = 90;

  /**
   * Numbers 91 and 92 are the filter item and filter view of the enter-request hospital flow.
   * Their bindings are HospitalFilterItemBinding and HospitalFilterParentItemBinding. The
   * operation filter fragment at 127 gets HospitalFilterBinding.
   */
  private static final int LAYOUT_ENTERREQUESTHOSPITALFILTERITEMVIEW = 91;

  private static final int LAYOUT_ENTERREQUESTHOSPITALFILTERVIEW = 92;

  /**
   * Number 93 gets HospitalInfoBinding2. The other HospitalInfo bindings are spread over 125
   * (HospitalInfoBinding3), 132 (HospitalInfoBindingImpl) and 167 (HospitalInfoBinding4, for
   * hospital_footer_view).
   */
  private static final int LAYOUT_ENTERREQUESTHOSPITALINFOVIEW = 93;

  private static final int LAYOUT_ENTERREQUESTHOSPITALMENUPRODUCTVIEW = 94;

  private static final int LAYOUT_ENTERREQUESTHOSPITALMENUVIEW = 95;

  private static final int LAYOUT_ENTERREQUESTHOSPITALOPERATIONVIEW = 96;

  private static final int LAYOUT_ENTERREQUESTHOSPITALSEARCHVIEW = 97;

  private static final int LAYOUT_ENTERREQUESTHOSPITALVIEW = 98;

  private static final int LAYOUT_EVALREVIEWHOSPITALCOMMENTITEM = 99;

  private static final int LAYOUT_EVALUATIONCOMMENTVIEW = 100;

  private static final int LAYOUT_EVALUATIONDETAILHEADERVIEW = 101;

  private static final int LAYOUT_EVALUATIONREVIEWEMPTYVIEW = 102;

  private static final int LAYOUT_EVALUATIONREVIEWFILTERVIEW = 103;

  private static final int LAYOUT_EVALUATIONREVIEWFILTERVIEWRENEW = 104;

  /**
   * Number 105, evaluation_review_item_view, gets EvaluationItemBinding. The numbered variants
   * belong elsewhere: 3 to 286, 5 to 109, 6 to 165 and 7 to 101. Each is a distinct class tied to
   * exactly one layout.
   */
  private static final int LAYOUT_EVALUATIONREVIEWITEMVIEW = 105;

  private static final int LAYOUT_EVALUATIONSUMMARYVIEW = 106;

  private static final int LAYOUT_EVALUATIONSVIEW = 107;

  private static final int LAYOUT_EVENTDETAILEVALMORE = 108;

  private static final int LAYOUT_EVENTDETAILEVALREVIEWITEM = 109;

  private static final int LAYOUT_EVENTDETAILEVENTSTATITEM = 110;

  private static final int LAYOUT_EVENTDETAILHOSPITALSTATITEM = 111;

  private static final int LAYOUT_EVENTEVALMOREVIEW = 112;

  private static final int LAYOUT_EVENTGROUPHEADER = 113;

  private static final int LAYOUT_EVENTGROUPHEADERA = 114;

  /**
   * Number 115, event_item, gets EventCellBinding. The EventItem bindings belong to other layouts:
   * EventItemBinding2 to 118, EventItemBinding5 to 222 and EventItemBinding8 to 59.
   */
  private static final int LAYOUT_EVENTITEM = 115;

  private static final int LAYOUT_EVENTITEMVIEWV2 = 116;

  private static final int LAYOUT_EVENTPURCHASEBUTTONVIEW = 117;

  private static final int LAYOUT_EVENTVERTICALITEM = 118;

  private static final int LAYOUT_FAVORITETREATMENTEVENTVIEW = 119;

  private static final int LAYOUT_FAVORITETREATMENTITEMHOLDER = 120;

  private static final int LAYOUT_FILTERBARVIEWHOLDER = 121;

  private static final int LAYOUT_FRAGMENTCATEGORYTAB = 122;

  private static final int LAYOUT_FRAGMENTCOMMUNITYLIST = 123;

  private static final int LAYOUT_FRAGMENTCOMMUNITYTAB = 124;

  private static final int LAYOUT_FRAGMENTENTERREQUESTHOSPITALINFO = 125;

  private static final int LAYOUT_FRAGMENTENTERREQUESTHOSPITALMENU = 126;

  private static final int LAYOUT_FRAGMENTENTERREQUESTHOSPITALOPERATIONFILTER = 127;

  private static final int LAYOUT_FRAGMENTENTERREQUESTHOSPITALREGIONFILTER = 128;

  private static final int LAYOUT_FRAGMENTEVENTTAB = 129;

  private static final int LAYOUT_FRAGMENTHOME = 130;

  private static final int LAYOUT_FRAGMENTHOSPITALV2EVENT = 131;

  private static final int LAYOUT_FRAGMENTHOSPITALV2INFO = 132;

  private static final int LAYOUT_FRAGMENTHOSPITALV2MENU = 133;

  private static final int LAYOUT_FRAGMENTHOSPITALV2REVIEW = 134;

  private static final int LAYOUT_FRAGMENTJPHOSPITALTAB = 135;

  private static final int LAYOUT_FRAGMENTREVIEWTAB = 136;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERBOTTOMSHEETDIALOG = 137;

  private static final int LAYOUT_FRAGMENTSEARCHREGIONFILTER = 138;

  private static final int LAYOUT_FRAGMENTSEARCHTREATMENTGROUPFILTER = 139;

  private static final int LAYOUT_FRAGMENTSEARCHTREATMENTGROUPFILTERDIALOG = 140;

  /**
   * Numbers 141 to 160 are the home_ layouts, bound by an assortment of Widget, Card and Concern
   * classes. Among them only home_banner_view, home_event_group_view, home_event_group_view_a and
   * home_zzims_view get a binding named after the layout.
   */
  private static final int LAYOUT_HOMEBANNERVIEW = 141;

  private static final int LAYOUT_HOMECONCERNBODYPARTWIDGETCONCERNBODYPARTITEMVIEW = 142;

  private static final int LAYOUT_HOMECONCERNBODYPARTWIDGETCONCERNITEMVIEW = 143;

  private static final int LAYOUT_HOMECONCERNBODYPARTWIDGETPAGERVIEW = 144;

  private static final int LAYOUT_HOMECONCERNBODYPARTWIDGETVIEW = 145;

  private static final int LAYOUT_HOMEEVALREVIEWVIEW = 146;

  private static final int LAYOUT_HOMEEVENTGROUPVIEW = 147;

  private static final int LAYOUT_HOMEEVENTGROUPVIEWA = 148;

  /**
   * Numbers 149 and 150 are variants of the home event group view.
   * home_event_group_view_clean_clinic gets CardBannerBinding and home_event_group_view_test gets
   * WidgetDetailBinding.
   */
  private static final int LAYOUT_HOMEEVENTGROUPVIEWCLEANCLINIC = 149;

  private static final int LAYOUT_HOMEEVENTGROUPVIEWTEST = 150;

  private static final int LAYOUT_HOMEEVENTVIEW = 151;

  private static final int LAYOUT_HOMEFAVORITETREATMENT = 152;

  /**
   * Numbers 153 and 154 are home_gangun_pick_view and home_gangun_tv_view. The switch gives them
   * ReviewCardBinding and VideoCardBinding.
   */
  private static final int LAYOUT_HOMEGANGUNPICKVIEW = 153;

  private static final int LAYOUT_HOMEGANGUNTVVIEW = 154;

  private static final int LAYOUT_HOMEJAPANEVENTVIEW = 155;

  private static final int LAYOUT_HOMEMYCONSULTATIONVIEW = 156;

  private static final int LAYOUT_HOMENAVIVIEW = 157;

  private static final int LAYOUT_HOMEPAGEGROUPWIDGETVIEW = 158;

  private static final int LAYOUT_HOMERECOMMENDOPERATIONGROUPSVIEW = 159;

  /**
   * Number 160, home_zzims_view, gets HomeZzimsViewBinding. The toast layout zzim_done_nudge_toast
   * is the very last number, 293.
   */
  private static final int LAYOUT_HOMEZZIMSVIEW = 160;

  private static final int LAYOUT_HOSPITALDETAILEMPTYVIEWHOLDER = 161;

  /**
   * Number 162, hospital_detail_renew_activity, gets HospitalDetailBinding4. It is not an
   * activity_ layout, so it sorts among the hospital_ names rather than near
   * activity_hospital_detail_v2 at 23.
   */
  private static final int LAYOUT_HOSPITALDETAILRENEWACTIVITY = 162;

  private static final int LAYOUT_HOSPITALDETAILVIEW = 163;

  private static final int LAYOUT_HOSPITALEVALUATIONREVIEWFRAGMENT = 164;

  private static final int LAYOUT_HOSPITALEVALUATIONREVIEWITEMVIEW = 165;

  private static final int LAYOUT_HOSPITALEVENTRENEWFRAGMENT = 166;

  private static final int LAYOUT_HOSPITALFOOTERVIEW = 167;

  private static final int LAYOUT_HOSPITALINFORENEWFRAGMENT = 168;

  private static final int LAYOUT_HOSPITALREVIEWRENEWFRAGMENT = 169;

  private static final int LAYOUT_HOSPITALSUMMARYVIEW = 170;

  private static final int LAYOUT_HOSPITALV2EVENTITEMVIEW = 171;

  private static final int LAYOUT_HOSPITALV2REVIEWITEMVIEW = 172;

  private static final int LAYOUT_INTERESTEDEVENTITEMVIEW = 173;

  private static final int LAYOUT_INTERESTEDJPEVENTITEMVIEW = 174;

  /**
   * Numbers 175 to 192 are the japan_event_ layouts, mostly info-view and info-item pairs. The
   * item binding and the view binding in each pair come from unrelated class families; for
   * example, 175 gets BeforeAfterBinding and 176 gets JapanEventBeforeAfterInfoViewBinding.
   */
  private static final int LAYOUT_JAPANEVENTBEFOREAFTERINFOITEMVIEW = 175;

  private static final int LAYOUT_JAPANEVENTBEFOREAFTERINFOVIEW = 176;

  private static final int LAYOUT_JAPANEVENTDETAILEVALMORE = 177;

  private static final int LAYOUT_JAPANEVENTDETAILEVALREVIEWITEM = 178;

  private static final int LAYOUT_JAPANEVENTEQUIPMENTINFOITEMVIEW = 179;

  private static final int LAYOUT_JAPANEVENTEQUIPMENTINFOVIEW = 180;

  private static final int LAYOUT_JAPANEVENTGROUPWIDGETVIEW = 181;

  private static final int LAYOUT_JAPANEVENTLOCATIONINFOVIEW = 182;

  private static final int LAYOUT_JAPANEVENTOPERATIONFLOWINFOITEMVIEW = 183;

  private static final int LAYOUT_JAPANEVENTOPERATIONFLOWINFOVIEW = 184;

  private static final int LAYOUT_JAPANEVENTPHOTOINFOITEMVIEW = 185;

  private static final int LAYOUT_JAPANEVENTPHOTOINFOVIEW = 186;

  private static final int LAYOUT_JAPANEVENTQNAINFOITEMVIEW = 187;

  private static final int LAYOUT_JAPANEVENTQNAINFOVIEW = 188;

  private static final int LAYOUT_JAPANEVENTTEXTINFOITEMVIEW = 189;

  private static final int LAYOUT_JAPANEVENTTEXTINFOVIEW = 190;

  private static final int LAYOUT_JAPANEVENTTEXTLISTINFOVIEW = 191;

  private static final int LAYOUT_JAPANEVENTVERTICALITEM = 192;

  /**
   * Numbers 193 to 207 are the jp_ layouts. They are sorted after the japan_ names because "jp"
   * follows "ja" alphabetically, so jp_ and japan_ layouts for related screens are not adjacent.
   */
  private static final int LAYOUT_JPACTIVITYLOCATIONFILTER = 193;

  private static final int LAYOUT_JPCATEGORYEVENTITEMHOLDER = 194;

  private static final int LAYOUT_JPCATEGORYFORSEARCHVIEWHOLDER = 195;

  private static final int LAYOUT_JPEVENTEMPTYVIEW = 196;

  private static final int LAYOUT_JPFRAGMENTLOCATIONLIST = 197;

  private static final int LAYOUT_JPHOSPITALITEMVIEW = 198;

  private static final int LAYOUT_JPHOSPITALSORTVIEW = 199;

  private static final int LAYOUT_JPRANKINGEVENTVIEWHOLDER = 200;

  private static final int LAYOUT_JPREGIONALLCHECKBOXITEM = 201;

  private static final int LAYOUT_JPREGIONCHECKBOXITEM = 202;

  private static final int LAYOUT_JPSEARCHALLTABEVENTPAGEVIEWA = 203;

  private static final int LAYOUT_JPSEARCHFILTERVIEW = 204;

  private static final int LAYOUT_JPSEARCHTABFRAGMENT = 205;

  private static final int LAYOUT_JPSELECTEDREGIONITEM = 206;

  /**
   * Number 207, jp_total_search_activity, gets SearchBindingImpl. total_search_activity at 285
   * gets SearchBinding, so the two search screens share a base name but never a class.
   */
  private static final int LAYOUT_JPTOTALSEARCHACTIVITY = 207;

  private static final int LAYOUT_MEMBERBROKERREPORTDIALOG = 208;

  /**
   * Number 209, multi_photo_editor_activity, gets PhotoEditorBinding. photo_crop_activity at 224
   * gets PhotoEditorBindingImpl.
   */
  private static final int LAYOUT_MULTIPHOTOEDITORACTIVITY = 209;

  private static final int LAYOUT_MYPAGEHEADERVIEW = 210;

  private static final int LAYOUT_NAVIBUTTONVIEW = 211;

  /**
   * Numbers 212 to 220 are the nonsurgical_ layouts. nonsurgical_evaluation_item at 214 gets
   * EvaluationSummaryBinding, a name that would suggest evaluation_summary_view at 106, which in
   * fact gets RatingBinding.
   */
  private static final int LAYOUT_NONSURGICALCONSULTATIONSTATUSITEM = 212;

  private static final int LAYOUT_NONSURGICALEVALUATIONEVENT = 213;

  private static final int LAYOUT_NONSURGICALEVALUATIONITEM = 214;

  private static final int LAYOUT_NONSURGICALEVALUATIONOPERATIONTAG = 215;

  private static final int LAYOUT_NONSURGICALEVALUATIONOPERATIONTAGITEM = 216;

  private static final int LAYOUT_NONSURGICALEVALUATIONPHOTO = 217;

  private static final int LAYOUT_NONSURGICALEVALUATIONRECEIPT = 218;

  private static final int LAYOUT_NONSURGICALEVALUATIONSCORE = 219;

  private static final int LAYOUT_NONSURGICALEVALUATIONTEXT = 220;

  private static final int LAYOUT_PAGECARDVIEW = 221;

  private static final int LAYOUT_PAGEVERTICALVIEW = 222;

  private static final int LAYOUT_PAGEVIEW = 223;

  private static final int LAYOUT_PHOTOCROPACTIVITY = 224;

  private static final int LAYOUT_PHOTOSETNORMALADDITEM = 225;

  private static final int LAYOUT_PHOTOSETNORMALPHOTOITEM = 226;

  private static final int LAYOUT_PHOTOVIEWITEM = 227;

  private static final int LAYOUT_PRODUCTSUMMARYVIEW = 228;

  private static final int LAYOUT_PROFILESETTINGBIRTHYEARITEMVIEW = 229;

  private static final int LAYOUT_PROFILESETTINGNATIONALITYITEMVIEW = 230;

  /**
   * Numbers 231 to 240 are the purchase_ view layouts. purchase_pay_method_view at 237 gets
   * PurchaseBindingImpl, which is not the same class as PurchaseBinding3 used by
   * activity_purchase_detail at 32.
   */
  private static final int LAYOUT_PURCHASEBUYERINFOVIEW = 231;

  private static final int LAYOUT_PURCHASECAMPAIGNVIEW = 232;

  private static final int LAYOUT_PURCHASEITEMVIEW = 233;

  private static final int LAYOUT_PURCHASEOPTIONITEMVIEW = 234;

  private static final int LAYOUT_PURCHASEOPTIONVIEW = 235;

  private static final int LAYOUT_PURCHASEPAYMETHODITEMVIEW = 236;

  private static final int LAYOUT_PURCHASEPAYMETHODVIEW = 237;

  private static final int LAYOUT_PURCHASEREDEEMPOINTVIEW = 238;

  private static final int LAYOUT_PURCHASETOTALPRICEVIEW = 239;

  private static final int LAYOUT_PURCHASEWARNINGVIEW = 240;

  /**
   * Numbers 241 to 246 are the qna_ and question_ view holders. question_summary_view_holder at
   * 246 gets QuestionDetailBinding, while activity_question_detail at 34 gets
   * QuestionDetailBinding2.
   */
  private static final int LAYOUT_QNAEMPTYVIEWHOLDER = 241;

  private static final int LAYOUT_QNAITEMVIEWHOLDER = 242;

  private static final int LAYOUT_QNASUMMARYVIEWHOLDER = 243;

  private static final int LAYOUT_QUESTIONCOUNTVIEWHOLDER = 244;

  private static final int LAYOUT_QUESTIONEMPTYVIEWHOLDER = 245;

  private static final int LAYOUT_QUESTIONSUMMARYVIEWHOLDER = 246;

  private static final int LAYOUT_RANKINGEVENTVIEWHOLDER = 247;

  /**
   * Numbers 248 to 250 are remote-config layouts. They get RemoteConfigDeveloperItemViewBinding,
   * RecyclerBinding2 and DeveloperModeRadioBindingImpl in that order.
   */
  private static final int LAYOUT_REMOTECONFIGDEVELOPERITEMVIEW = 248;

  private static final int LAYOUT_REMOTECONFIGDEVELOPERVIEW = 249;

  private static final int LAYOUT_REMOTECONFIGVALUEITEMVIEW = 250;

  private static final int LAYOUT_RESERVATIONCONSULTAITONSTATUSITEM = 251;

  private static final int LAYOUT_REVIEWEVENTVIEW = 252;

  private static final int LAYOUT_REVIEWMAINBANNER = 253;

  /**
   * Number 254, review_view, is the only layout handled by both getDataBinder overloads. Its
   * binding, CommunityFeedItemBinding, is constructed from an array of views in both paths.
   */
  private static final int LAYOUT_REVIEWVIEW = 254;

  private static final int LAYOUT_ROLLINGITEMVIEWHOLDER = 255;

  /**
   * Numbers 256 to 263 are the search_all_tab_ layouts. The event page view at 259 gets
   * EventItemsBinding, while its jp_ counterpart at 203 gets JapanEventItemsBinding.
   */
  private static final int LAYOUT_SEARCHALLTABCOMMUNITYPHOTOVIEW = 256;

  private static final int LAYOUT_SEARCHALLTABCOMMUNITYVIEW = 257;

  private static final int LAYOUT_SEARCHALLTABDOCTORVIEW = 258;

  private static final int LAYOUT_SEARCHALLTABEVENTPAGEVIEW = 259;

  private static final int LAYOUT_SEARCHALLTABEVENTVIEW = 260;

  private static final int LAYOUT_SEARCHALLTABSEEMOREVIEW = 261;

  private static final int LAYOUT_SEARCHALLTABTITLEVIEW = 262;

  private static final int LAYOUT_SEARCHALLTABTOTALRESULTVIEW = 263;

  private static final int LAYOUT_SEARCHBARVIEWHOLDER = 264;

  private static final int LAYOUT_SEARCHCONCERNTREATMENTFILTERVIEW = 265;

  private static final int LAYOUT_SEARCHEVALUATIONREVIEWITEMVIEW = 266;

  private static final int LAYOUT_SEARCHEVALUATIONTABFRAGMENT = 267;

  private static final int LAYOUT_SEARCHFILTERITEMVIEW = 268;

  private static final int LAYOUT_SEARCHFILTERVIEW = 269;

  private static final int LAYOUT_SEARCHREGIONFILTERPROVINCEITEMVIEW = 270;

  private static final int LAYOUT_SEARCHREVIEWSUBTABLAYOUT = 271;

  private static final int LAYOUT_SEARCHREVIEWTABFRAGMENT = 272;

  private static final int LAYOUT_SEARCHTABFRAGMENT = 273;

  private static final int LAYOUT_SEARCHTREATMENTGROUPFILTERCATEGORYVIEW = 274;

  private static final int LAYOUT_SEARCHTREATMENTGROUPFILTERITEMVIEW = 275;

  private static final int LAYOUT_SEARCHTREATMENTGROUPFILTERVIEW = 276;

  /**
   * Numbers 277 and 278 are the vertical and horizontal see-more holders. They get SeeMoreBinding
   * and SeeMoreButtonBinding; search_all_tab_see_more_view at 261 has its own
   * SearchAllTabSeeMoreViewBinding.
   */
  private static final int LAYOUT_SEEMOREVIEWHOLDER = 277;

  private static final int LAYOUT_SEEMOREVIEWHOLDERHORIZONTAL = 278;

  private static final int LAYOUT_SIMPLETOOLBARSWIPERECYCLER = 279;

  private static final int LAYOUT_SNSLOGINACTIVITY = 280;

  private static final int LAYOUT_STATITEMVIEW = 281;

  private static final int LAYOUT_SURGICALCONSULTATIONSTATUSITEM = 282;

  /**
   * Number 283, swipe_recycler_simple, gets RecyclerRefreshBinding. simple_toolbar_swipe_recycler
   * at 279 gets ListPageBinding, so the two swipe-recycler layouts do not share a class.
   */
  private static final int LAYOUT_SWIPERECYCLERSIMPLE = 283;

  private static final int LAYOUT_TOTALEVALUATIONREVIEWVIEW = 284;

  private static final int LAYOUT_TOTALSEARCHACTIVITY = 285;

  private static final int LAYOUT_TREATMENTBUNDLEDETAILEVALREVIEWITEM = 286;

  private static final int LAYOUT_TREATMENTFILTERGROUPVIEW = 287;

  private static final int LAYOUT_TREATMENTPAGERELATIONITEM = 288;

  private static final int LAYOUT_TREATMENTSUMMARYVIDEOITEMVIEW = 289;

  private static final int LAYOUT_TREATMENTSUMMARYVIEW = 290;

  private static final int LAYOUT_WEBVIEWBOTTOMSHEET = 291;

  private static final int LAYOUT_WRITEREVIEWACTIVITY = 292;

  /**
   * The highest number, 293, equals the count of layouts. The same figure is the initial capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ZZIMDONENUDGETOAST = 293;

  /**
   * Keys are R.layout values and values are local numbers. SparseIntArray keeps its keys sorted
   * and binary-searches them. With 293 entries, a lookup takes at most nine comparisons, since 2
   * to the 9th is 512. The capacity of 293 is a starting size, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(293);

  static {
    // Runs once, during class initialization, before any getDataBinder call can read the table.
    // Each put pairs a layout's R.layout value with its local number. If a layout is missing here,
    // getDataBinder returns null for it even when a switch case exists, because get yields 0 and
    // the > 0 test fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_blind_restore_request, LAYOUT_ACTIVITYBLINDRESTOREREQUEST);
    // The order of these puts does not matter for lookups, because SparseIntArray sorts by key.
    // Keeping them in the same alphabetical order as the constants makes a missing or doubled
    // entry easy to spot by comparing the two lists side by side.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_chatting_consultation_request, LAYOUT_ACTIVITYCHATTINGCONSULTATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_community_write, LAYOUT_ACTIVITYCOMMUNITYWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_consultation_request, LAYOUT_ACTIVITYCONSULTATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_consultation_status, LAYOUT_ACTIVITYCONSULTATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_consultation_status_detail, LAYOUT_ACTIVITYCONSULTATIONSTATUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_developer_mode, LAYOUT_ACTIVITYDEVELOPERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_developer_mode_device_info, LAYOUT_ACTIVITYDEVELOPERMODEDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_developer_mode_remote_config, LAYOUT_ACTIVITYDEVELOPERMODEREMOTECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_developer_mode_web_view, LAYOUT_ACTIVITYDEVELOPERMODEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_doctor_detail, LAYOUT_ACTIVITYDOCTORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_enter_request_hospital_detail, LAYOUT_ACTIVITYENTERREQUESTHOSPITALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_enter_request_hospital_filter, LAYOUT_ACTIVITYENTERREQUESTHOSPITALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_enter_request_hospital_list, LAYOUT_ACTIVITYENTERREQUESTHOSPITALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_evaluate_nonsurgical_consultation_a, LAYOUT_ACTIVITYEVALUATENONSURGICALCONSULTATIONA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_evaluate_nonsurgical_consultation_control, LAYOUT_ACTIVITYEVALUATENONSURGICALCONSULTATIONCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_evaluation_detail, LAYOUT_ACTIVITYEVALUATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_evaluation_review_list, LAYOUT_ACTIVITYEVALUATIONREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_event_group, LAYOUT_ACTIVITYEVENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_event_ranking, LAYOUT_ACTIVITYEVENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_hospital_consultation_result, LAYOUT_ACTIVITYHOSPITALCONSULTATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_hospital_detail_v2, LAYOUT_ACTIVITYHOSPITALDETAILV2);
    // A put with a key that is already present would replace the earlier value. Two layouts
    // sharing one R.layout value would therefore leave only the later local number reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_interested_event, LAYOUT_ACTIVITYINTERESTEDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_japan_event_detail, LAYOUT_ACTIVITYJAPANEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_japan_login, LAYOUT_ACTIVITYJAPANLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_japan_profile_setting, LAYOUT_ACTIVITYJAPANPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_my_page, LAYOUT_ACTIVITYMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_payment_host, LAYOUT_ACTIVITYPAYMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_purchase_detail, LAYOUT_ACTIVITYPURCHASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_purchase_info, LAYOUT_ACTIVITYPURCHASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_question_list, LAYOUT_ACTIVITYQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_real_model_request, LAYOUT_ACTIVITYREALMODELREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_select_area_of_concern, LAYOUT_ACTIVITYSELECTAREAOFCONCERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_splash_jp, LAYOUT_ACTIVITYSPLASHJP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_treatment_bundle_v2_detail, LAYOUT_ACTIVITYTREATMENTBUNDLEV2DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_treatment_product_detail, LAYOUT_ACTIVITYTREATMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_user_auth, LAYOUT_ACTIVITYUSERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_user_auth_new, LAYOUT_ACTIVITYUSERAUTHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_visit_reservation, LAYOUT_ACTIVITYVISITRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_write_answer, LAYOUT_ACTIVITYWRITEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_write_question, LAYOUT_ACTIVITYWRITEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.activity_youtube_view, LAYOUT_ACTIVITYYOUTUBEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.answer_count_view_holder, LAYOUT_ANSWERCOUNTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.answer_empty_view_holder, LAYOUT_ANSWEREMPTYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.answer_item_view_holder, LAYOUT_ANSWERITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.area_of_concern_tag_item_view, LAYOUT_AREAOFCONCERNTAGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.bundle_item_view, LAYOUT_BUNDLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.button_small_select_view, LAYOUT_BUTTONSMALLSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.button_view_holder, LAYOUT_BUTTONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_end_fragment, LAYOUT_CATEGORYENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_end_grid_holder, LAYOUT_CATEGORYENDGRIDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_end_grid_item_holder, LAYOUT_CATEGORYENDGRIDITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_event_item_holder, LAYOUT_CATEGORYEVENTITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_for_search_view_holder, LAYOUT_CATEGORYFORSEARCHVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_sort_holder, LAYOUT_CATEGORYSORTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_sub_fragment, LAYOUT_CATEGORYSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_sub_grid_holder, LAYOUT_CATEGORYSUBGRIDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_sub_grid_item_holder, LAYOUT_CATEGORYSUBGRIDITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.category_view_holder, LAYOUT_CATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.community_banner_view, LAYOUT_COMMUNITYBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.community_header_pager_view, LAYOUT_COMMUNITYHEADERPAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.community_list_sort_view, LAYOUT_COMMUNITYLISTSORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.community_write_photo_add_view, LAYOUT_COMMUNITYWRITEPHOTOADDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.community_write_photo_view, LAYOUT_COMMUNITYWRITEPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.consent_dialog, LAYOUT_CONSENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.consultation_status_header, LAYOUT_CONSULTATIONSTATUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.customer_verified_bottom_sheet, LAYOUT_CUSTOMERVERIFIEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.developer_mode_cell_test_fragment, LAYOUT_DEVELOPERMODECELLTESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.developer_mode_remoteconfig_view, LAYOUT_DEVELOPERMODEREMOTECONFIGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_accept_the_terms, LAYOUT_DIALOGACCEPTTHETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_birth_year_list, LAYOUT_DIALOGBIRTHYEARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_call_request, LAYOUT_DIALOGCALLREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_consultation_success, LAYOUT_DIALOGCONSULTATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_event_call, LAYOUT_DIALOGEVENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_event_chatting_history, LAYOUT_DIALOGEVENTCHATTINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_hospital_call, LAYOUT_DIALOGHOSPITALCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_nationality_list, LAYOUT_DIALOGNATIONALITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_profile_setting_accept_the_terms, LAYOUT_DIALOGPROFILESETTINGACCEPTTHETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_push_nudge, LAYOUT_DIALOGPUSHNUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_receipt_authentication, LAYOUT_DIALOGRECEIPTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.dialog_sign_up_point_pop_up, LAYOUT_DIALOGSIGNUPPOINTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.doctor_item_view_renew, LAYOUT_DOCTORITEMVIEWRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_doctor_view, LAYOUT_ENTERREQUESTHOSPITALDOCTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_filter_item_view, LAYOUT_ENTERREQUESTHOSPITALFILTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_filter_view, LAYOUT_ENTERREQUESTHOSPITALFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_info_view, LAYOUT_ENTERREQUESTHOSPITALINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_menu_product_view, LAYOUT_ENTERREQUESTHOSPITALMENUPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_menu_view, LAYOUT_ENTERREQUESTHOSPITALMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_operation_view, LAYOUT_ENTERREQUESTHOSPITALOPERATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_search_view, LAYOUT_ENTERREQUESTHOSPITALSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.enter_request_hospital_view, LAYOUT_ENTERREQUESTHOSPITALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.eval_review_hospital_comment_item, LAYOUT_EVALREVIEWHOSPITALCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluation_comment_view, LAYOUT_EVALUATIONCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluation_detail_header_view, LAYOUT_EVALUATIONDETAILHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluation_review_empty_view, LAYOUT_EVALUATIONREVIEWEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluation_review_filter_view, LAYOUT_EVALUATIONREVIEWFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluation_review_filter_view_renew, LAYOUT_EVALUATIONREVIEWFILTERVIEWRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluation_review_item_view, LAYOUT_EVALUATIONREVIEWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluation_summary_view, LAYOUT_EVALUATIONSUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.evaluations_view, LAYOUT_EVALUATIONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_detail_eval_more, LAYOUT_EVENTDETAILEVALMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_detail_eval_review_item, LAYOUT_EVENTDETAILEVALREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_detail_event_stat_item, LAYOUT_EVENTDETAILEVENTSTATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_detail_hospital_stat_item, LAYOUT_EVENTDETAILHOSPITALSTATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_eval_more_view, LAYOUT_EVENTEVALMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_group_header, LAYOUT_EVENTGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_group_header_a, LAYOUT_EVENTGROUPHEADERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_item, LAYOUT_EVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_item_view_v2, LAYOUT_EVENTITEMVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_purchase_button_view, LAYOUT_EVENTPURCHASEBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.event_vertical_item, LAYOUT_EVENTVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.favorite_treatment_event_view, LAYOUT_FAVORITETREATMENTEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.favorite_treatment_item_holder, LAYOUT_FAVORITETREATMENTITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.filter_bar_view_holder, LAYOUT_FILTERBARVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_category_tab, LAYOUT_FRAGMENTCATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_community_list, LAYOUT_FRAGMENTCOMMUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_community_tab, LAYOUT_FRAGMENTCOMMUNITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_enter_request_hospital_info, LAYOUT_FRAGMENTENTERREQUESTHOSPITALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_enter_request_hospital_menu, LAYOUT_FRAGMENTENTERREQUESTHOSPITALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_enter_request_hospital_operation_filter, LAYOUT_FRAGMENTENTERREQUESTHOSPITALOPERATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_enter_request_hospital_region_filter, LAYOUT_FRAGMENTENTERREQUESTHOSPITALREGIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_event_tab, LAYOUT_FRAGMENTEVENTTAB);
    // Trace for fragment_home: get(R.layout.fragment_home) returns 130, LAYOUT_FRAGMENTHOME. The
    // switch then accepts the tag "layout/fragment_home_0" and returns a new HomeListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_hospital_v2_event, LAYOUT_FRAGMENTHOSPITALV2EVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_hospital_v2_info, LAYOUT_FRAGMENTHOSPITALV2INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_hospital_v2_menu, LAYOUT_FRAGMENTHOSPITALV2MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_hospital_v2_review, LAYOUT_FRAGMENTHOSPITALV2REVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_jp_hospital_tab, LAYOUT_FRAGMENTJPHOSPITALTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_review_tab, LAYOUT_FRAGMENTREVIEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_search_filter_bottom_sheet_dialog, LAYOUT_FRAGMENTSEARCHFILTERBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_search_region_filter, LAYOUT_FRAGMENTSEARCHREGIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_search_treatment_group_filter, LAYOUT_FRAGMENTSEARCHTREATMENTGROUPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.fragment_search_treatment_group_filter_dialog, LAYOUT_FRAGMENTSEARCHTREATMENTGROUPFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_banner_view, LAYOUT_HOMEBANNERVIEW);
    // Long layout names cost nothing here, since only the integer R.layout value is stored. The
    // name reappears in full only in the tag literal in the switch and in the string key in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_concern_body_part_widget_concern_body_part_item_view, LAYOUT_HOMECONCERNBODYPARTWIDGETCONCERNBODYPARTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_concern_body_part_widget_concern_item_view, LAYOUT_HOMECONCERNBODYPARTWIDGETCONCERNITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_concern_body_part_widget_pager_view, LAYOUT_HOMECONCERNBODYPARTWIDGETPAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_concern_body_part_widget_view, LAYOUT_HOMECONCERNBODYPARTWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_eval_review_view, LAYOUT_HOMEEVALREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_event_group_view, LAYOUT_HOMEEVENTGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_event_group_view_a, LAYOUT_HOMEEVENTGROUPVIEWA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_event_group_view_clean_clinic, LAYOUT_HOMEEVENTGROUPVIEWCLEANCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_event_group_view_test, LAYOUT_HOMEEVENTGROUPVIEWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_event_view, LAYOUT_HOMEEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_favorite_treatment, LAYOUT_HOMEFAVORITETREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_gangun_pick_view, LAYOUT_HOMEGANGUNPICKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_gangun_tv_view, LAYOUT_HOMEGANGUNTVVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_japan_event_view, LAYOUT_HOMEJAPANEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_my_consultation_view, LAYOUT_HOMEMYCONSULTATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_navi_view, LAYOUT_HOMENAVIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_page_group_widget_view, LAYOUT_HOMEPAGEGROUPWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_recommend_operation_groups_view, LAYOUT_HOMERECOMMENDOPERATIONGROUPSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.home_zzims_view, LAYOUT_HOMEZZIMSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_detail_empty_view_holder, LAYOUT_HOSPITALDETAILEMPTYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_detail_renew_activity, LAYOUT_HOSPITALDETAILRENEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_detail_view, LAYOUT_HOSPITALDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_evaluation_review_fragment, LAYOUT_HOSPITALEVALUATIONREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_evaluation_review_item_view, LAYOUT_HOSPITALEVALUATIONREVIEWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_event_renew_fragment, LAYOUT_HOSPITALEVENTRENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_footer_view, LAYOUT_HOSPITALFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_info_renew_fragment, LAYOUT_HOSPITALINFORENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_review_renew_fragment, LAYOUT_HOSPITALREVIEWRENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_summary_view, LAYOUT_HOSPITALSUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_v2_event_item_view, LAYOUT_HOSPITALV2EVENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.hospital_v2_review_item_view, LAYOUT_HOSPITALV2REVIEWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.interested_event_item_view, LAYOUT_INTERESTEDEVENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.interested_jp_event_item_view, LAYOUT_INTERESTEDJPEVENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_before_after_info_item_view, LAYOUT_JAPANEVENTBEFOREAFTERINFOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_before_after_info_view, LAYOUT_JAPANEVENTBEFOREAFTERINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_detail_eval_more, LAYOUT_JAPANEVENTDETAILEVALMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_detail_eval_review_item, LAYOUT_JAPANEVENTDETAILEVALREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_equipment_info_item_view, LAYOUT_JAPANEVENTEQUIPMENTINFOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_equipment_info_view, LAYOUT_JAPANEVENTEQUIPMENTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_group_widget_view, LAYOUT_JAPANEVENTGROUPWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_location_info_view, LAYOUT_JAPANEVENTLOCATIONINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_operation_flow_info_item_view, LAYOUT_JAPANEVENTOPERATIONFLOWINFOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_operation_flow_info_view, LAYOUT_JAPANEVENTOPERATIONFLOWINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_photo_info_item_view, LAYOUT_JAPANEVENTPHOTOINFOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_photo_info_view, LAYOUT_JAPANEVENTPHOTOINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_qna_info_item_view, LAYOUT_JAPANEVENTQNAINFOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_qna_info_view, LAYOUT_JAPANEVENTQNAINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_text_info_item_view, LAYOUT_JAPANEVENTTEXTINFOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_text_info_view, LAYOUT_JAPANEVENTTEXTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_text_list_info_view, LAYOUT_JAPANEVENTTEXTLISTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.japan_event_vertical_item, LAYOUT_JAPANEVENTVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_activity_location_filter, LAYOUT_JPACTIVITYLOCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_category_event_item_holder, LAYOUT_JPCATEGORYEVENTITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_category_for_search_view_holder, LAYOUT_JPCATEGORYFORSEARCHVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_event_empty_view, LAYOUT_JPEVENTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_fragment_location_list, LAYOUT_JPFRAGMENTLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_hospital_item_view, LAYOUT_JPHOSPITALITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_hospital_sort_view, LAYOUT_JPHOSPITALSORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_ranking_event_view_holder, LAYOUT_JPRANKINGEVENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_region_all_check_box_item, LAYOUT_JPREGIONALLCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_region_check_box_item, LAYOUT_JPREGIONCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_search_all_tab_event_page_view_a, LAYOUT_JPSEARCHALLTABEVENTPAGEVIEWA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_search_filter_view, LAYOUT_JPSEARCHFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_search_tab_fragment, LAYOUT_JPSEARCHTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_selected_region_item, LAYOUT_JPSELECTEDREGIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.jp_total_search_activity, LAYOUT_JPTOTALSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.member_broker_report_dialog, LAYOUT_MEMBERBROKERREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.multi_photo_editor_activity, LAYOUT_MULTIPHOTOEDITORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.my_page_header_view, LAYOUT_MYPAGEHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.navi_button_view, LAYOUT_NAVIBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_consultation_status_item, LAYOUT_NONSURGICALCONSULTATIONSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_event, LAYOUT_NONSURGICALEVALUATIONEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_item, LAYOUT_NONSURGICALEVALUATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_operation_tag, LAYOUT_NONSURGICALEVALUATIONOPERATIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_operation_tag_item, LAYOUT_NONSURGICALEVALUATIONOPERATIONTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_photo, LAYOUT_NONSURGICALEVALUATIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_receipt, LAYOUT_NONSURGICALEVALUATIONRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_score, LAYOUT_NONSURGICALEVALUATIONSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.nonsurgical_evaluation_text, LAYOUT_NONSURGICALEVALUATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.page_card_view, LAYOUT_PAGECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.page_vertical_view, LAYOUT_PAGEVERTICALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.page_view, LAYOUT_PAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.photo_crop_activity, LAYOUT_PHOTOCROPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.photo_set_normal_add_item, LAYOUT_PHOTOSETNORMALADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.photo_set_normal_photo_item, LAYOUT_PHOTOSETNORMALPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.photo_view_item, LAYOUT_PHOTOVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.product_summary_view, LAYOUT_PRODUCTSUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.profile_setting_birth_year_item_view, LAYOUT_PROFILESETTINGBIRTHYEARITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.profile_setting_nationality_item_view, LAYOUT_PROFILESETTINGNATIONALITYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_buyer_info_view, LAYOUT_PURCHASEBUYERINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_campaign_view, LAYOUT_PURCHASECAMPAIGNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_item_view, LAYOUT_PURCHASEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_option_item_view, LAYOUT_PURCHASEOPTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_option_view, LAYOUT_PURCHASEOPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_pay_method_item_view, LAYOUT_PURCHASEPAYMETHODITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_pay_method_view, LAYOUT_PURCHASEPAYMETHODVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_redeem_point_view, LAYOUT_PURCHASEREDEEMPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_total_price_view, LAYOUT_PURCHASETOTALPRICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.purchase_warning_view, LAYOUT_PURCHASEWARNINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.qna_empty_view_holder, LAYOUT_QNAEMPTYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.qna_item_view_holder, LAYOUT_QNAITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.qna_summary_view_holder, LAYOUT_QNASUMMARYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.question_count_view_holder, LAYOUT_QUESTIONCOUNTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.question_empty_view_holder, LAYOUT_QUESTIONEMPTYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.question_summary_view_holder, LAYOUT_QUESTIONSUMMARYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.ranking_event_view_holder, LAYOUT_RANKINGEVENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.remote_config_developer_item_view, LAYOUT_REMOTECONFIGDEVELOPERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.remote_config_developer_view, LAYOUT_REMOTECONFIGDEVELOPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.remote_config_value_item_view, LAYOUT_REMOTECONFIGVALUEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.reservation_consultaiton_status_item, LAYOUT_RESERVATIONCONSULTAITONSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.review_event_view, LAYOUT_REVIEWEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.review_main_banner, LAYOUT_REVIEWMAINBANNER);
    // review_view maps to 254. Through the single-view overload, this number reaches the case that
    // wraps the view in a one-element array. Through the View[] overload, it reaches that
    // overload's only case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.review_view, LAYOUT_REVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.rolling_item_view_holder, LAYOUT_ROLLINGITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_community_photo_view, LAYOUT_SEARCHALLTABCOMMUNITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_community_view, LAYOUT_SEARCHALLTABCOMMUNITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_doctor_view, LAYOUT_SEARCHALLTABDOCTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_event_page_view, LAYOUT_SEARCHALLTABEVENTPAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_event_view, LAYOUT_SEARCHALLTABEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_see_more_view, LAYOUT_SEARCHALLTABSEEMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_title_view, LAYOUT_SEARCHALLTABTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_all_tab_total_result_view, LAYOUT_SEARCHALLTABTOTALRESULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_bar_view_holder, LAYOUT_SEARCHBARVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_concern_treatment_filter_view, LAYOUT_SEARCHCONCERNTREATMENTFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_evaluation_review_item_view, LAYOUT_SEARCHEVALUATIONREVIEWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_evaluation_tab_fragment, LAYOUT_SEARCHEVALUATIONTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_filter_item_view, LAYOUT_SEARCHFILTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_filter_view, LAYOUT_SEARCHFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_region_filter_province_item_view, LAYOUT_SEARCHREGIONFILTERPROVINCEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_review_sub_tab_layout, LAYOUT_SEARCHREVIEWSUBTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_review_tab_fragment, LAYOUT_SEARCHREVIEWTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_tab_fragment, LAYOUT_SEARCHTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_treatment_group_filter_category_view, LAYOUT_SEARCHTREATMENTGROUPFILTERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_treatment_group_filter_item_view, LAYOUT_SEARCHTREATMENTGROUPFILTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.search_treatment_group_filter_view, LAYOUT_SEARCHTREATMENTGROUPFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.see_more_view_holder, LAYOUT_SEEMOREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.see_more_view_holder_horizontal, LAYOUT_SEEMOREVIEWHOLDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.simple_toolbar_swipe_recycler, LAYOUT_SIMPLETOOLBARSWIPERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.sns_login_activity, LAYOUT_SNSLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.stat_item_view, LAYOUT_STATITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.surgical_consultation_status_item, LAYOUT_SURGICALCONSULTATIONSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.swipe_recycler_simple, LAYOUT_SWIPERECYCLERSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.total_evaluation_review_view, LAYOUT_TOTALEVALUATIONREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.total_search_activity, LAYOUT_TOTALSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.treatment_bundle_detail_eval_review_item, LAYOUT_TREATMENTBUNDLEDETAILEVALREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.treatment_filter_group_view, LAYOUT_TREATMENTFILTERGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.treatment_page_relation_item, LAYOUT_TREATMENTPAGERELATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.treatment_summary_video_item_view, LAYOUT_TREATMENTSUMMARYVIDEOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.treatment_summary_view, LAYOUT_TREATMENTSUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.webview_bottom_sheet, LAYOUT_WEBVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.write_review_activity, LAYOUT_WRITEREVIEWACTIVITY);
    // The 293rd put, matching the capacity given above. A 294th entry would still be accepted,
    // because SparseIntArray enlarges its arrays when full.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valravo.sister.R.layout.zzim_done_nudge_toast, LAYOUT_ZZIMDONENUDGETOAST);
  }

  /**
   * Turns a layout id and its inflated root view into a binding. The id becomes a local number; 0
   * means the id is not registered here, and the method returns null without reading the view. For
   * a registered id, the root view's tag must equal "layout/<name>_0" for that layout, or an
   * exception is thrown. Example: layoutId = R.layout.page_view gives 223, the tag
   * "layout/page_view_0" matches, and a new PageItemBinding(component, view) is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids handled by the three dependency mappers are absent from this table and come back as 0,
    // just like any other unknown id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every registered number is positive, so this single test separates this mapper's layouts
    // from all others. Anything that fails it skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by whichever case runs. Cases compare it using a string
      // literal's equals, so a non-String tag never matches and ends in that case's
      // IllegalArgumentException, whose message shows the tag's toString.
      final Object tag = view.getTag();
      // The missing-tag check comes before the switch, so it applies to every registered layout.
      // It throws RuntimeException rather than the per-case IllegalArgumentException, which gives
      // callers different exception types for "no tag" and "wrong tag".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // One case per local number, 293 in all. Each case either returns inside its if or throws,
      // so no case falls through into the next. For a registered number, control never reaches the
      // code after the switch.
      switch(localizedLayoutId) {
        // Each tag literal is "layout/" plus the layout name plus "_0". It must equal that
        // layout's key in InnerLayoutIdLookup so that getLayoutId and this check agree. Here
        // activity_blind_restore_request yields RestoreFormBinding, whose name does not repeat the
        // layout name.
        case  LAYOUT_ACTIVITYBLINDRESTOREREQUEST: {
          if ("layout/activity_blind_restore_request_0".equals(tag)) {
            // The binding is constructed from the component and view the caller passed. Nothing is
            // cached, so two calls for the same view produce two separate binding objects.
            return new RestoreFormBinding(component, view);
          }
          // Reached when the id is activity_blind_restore_request but the tag is something else,
          // for instance the same name with a _1 suffix. Each case accepts only the _0 form. The
          // message names the expected layout and echoes the tag received.
          throw new IllegalArgumentException("The tag for activity_blind_restore_request is invalid. Received: " + tag);
        }
        // activity_chatting_consultation_request is bound by ConsultBindingImpl.
        // activity_consultation_request two cases down gets MemberAcceptanceBinding4, so layouts
        // with similar names do not necessarily share a binding family.
        case  LAYOUT_ACTIVITYCHATTINGCONSULTATIONREQUEST: {
          if ("layout/activity_chatting_consultation_request_0".equals(tag)) {
            return new ConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chatting_consultation_request is invalid. Received: " + tag);
        }
        // activity_community_write gets CommunityBinding3. The two photo layouts with the same
        // prefix, community_write_photo_add_view and community_write_photo_view, get
        // AddImageBinding and CommunityImageBinding2 further down.
        case  LAYOUT_ACTIVITYCOMMUNITYWRITE: {
          if ("layout/activity_community_write_0".equals(tag)) {
            return new CommunityBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSULTATIONREQUEST: {
          if ("layout/activity_consultation_request_0".equals(tag)) {
            return new MemberAcceptanceBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consultation_request is invalid. Received: " + tag);
        }
        // Here the class name is the layout name in camel case plus Binding. Most cases pair names
        // that differ, so search this switch by layout name rather than by class name.
        case  LAYOUT_ACTIVITYCONSULTATIONSTATUS: {
          if ("layout/activity_consultation_status_0".equals(tag)) {
            return new ActivityConsultationStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consultation_status is invalid. Received: " + tag);
        }
        // activity_consultation_status_detail gets ConsultationDetailBindingImpl. Its tag must
        // carry the full name including _detail; the shorter activity_consultation_status tag
        // belongs to the previous case.
        case  LAYOUT_ACTIVITYCONSULTATIONSTATUSDETAIL: {
          if ("layout/activity_consultation_status_detail_0".equals(tag)) {
            return new ConsultationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consultation_status_detail is invalid. Received: " + tag);
        }
        // activity_developer_mode gets DeveloperModeBinding4, and
        // activity_developer_mode_device_info in the next case gets DeveloperModeBinding5. The
        // digits in these class names do not follow the order of the cases.
        case  LAYOUT_ACTIVITYDEVELOPERMODE: {
          if ("layout/activity_developer_mode_0".equals(tag)) {
            return new DeveloperModeBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPERMODEDEVICEINFO: {
          if ("layout/activity_developer_mode_device_info_0".equals(tag)) {
            return new DeveloperModeBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_mode_device_info is invalid. Received: " + tag);
        }
        // activity_developer_mode_remote_config binds to DeveloperModeBindingImpl.
        // developer_mode_remoteconfig_view further down is a separate layout with its own binding,
        // DeveloperModeBinding8.
        case  LAYOUT_ACTIVITYDEVELOPERMODEREMOTECONFIG: {
          if ("layout/activity_developer_mode_remote_config_0".equals(tag)) {
            return new DeveloperModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_mode_remote_config is invalid. Received: " + tag);
        }
        // activity_developer_mode_web_view gets WebViewBinding4, not a DeveloperMode class.
        // activity_web_view and webview_bottom_sheet take WebViewBinding2 and WebViewBinding3
        // respectively.
        case  LAYOUT_ACTIVITYDEVELOPERMODEWEBVIEW: {
          if ("layout/activity_developer_mode_web_view_0".equals(tag)) {
            return new WebViewBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_mode_web_view is invalid. Received: " + tag);
        }
        // activity_doctor_detail gets DoctorFragmentBinding even though it is an activity_ layout.
        // The class name is no guide to whether the layout belongs to an activity or a fragment.
        case  LAYOUT_ACTIVITYDOCTORDETAIL: {
          if ("layout/activity_doctor_detail_0".equals(tag)) {
            return new DoctorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_detail is invalid. Received: " + tag);
        }
        // The three activity_enter_request_hospital_ layouts, in this case and the next two, map
        // to HospitalEnterRequestBinding for detail, HospitalEnterBinding7 for filter and
        // HospitalEnterBinding for list.
        case  LAYOUT_ACTIVITYENTERREQUESTHOSPITALDETAIL: {
          if ("layout/activity_enter_request_hospital_detail_0".equals(tag)) {
            return new HospitalEnterRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_request_hospital_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERREQUESTHOSPITALFILTER: {
          if ("layout/activity_enter_request_hospital_filter_0".equals(tag)) {
            return new HospitalEnterBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_request_hospital_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERREQUESTHOSPITALLIST: {
          if ("layout/activity_enter_request_hospital_list_0".equals(tag)) {
            return new HospitalEnterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_request_hospital_list is invalid. Received: " + tag);
        }
        // The _a variant gets NonSurgicalEvaluationBinding. The _control variant in the next case
        // gets EvaluationBinding2, and the tags differ only in that suffix, so a swapped tag
        // throws here rather than building the wrong class.
        case  LAYOUT_ACTIVITYEVALUATENONSURGICALCONSULTATIONA: {
          if ("layout/activity_evaluate_nonsurgical_consultation_a_0".equals(tag)) {
            return new NonSurgicalEvaluationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_nonsurgical_consultation_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATENONSURGICALCONSULTATIONCONTROL: {
          if ("layout/activity_evaluate_nonsurgical_consultation_control_0".equals(tag)) {
            return new EvaluationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_nonsurgical_consultation_control is invalid. Received: " + tag);
        }
        // activity_evaluation_detail gets CommentListBindingImpl. The layout
        // evaluation_detail_header_view is bound separately, by EvaluationItemBinding7.
        case  LAYOUT_ACTIVITYEVALUATIONDETAIL: {
          if ("layout/activity_evaluation_detail_0".equals(tag)) {
            return new CommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation_detail is invalid. Received: " + tag);
        }
        // activity_evaluation_review_list gets EvaluationListBinding3.
        // hospital_evaluation_review_fragment further down gets EvaluationListBinding5.
        case  LAYOUT_ACTIVITYEVALUATIONREVIEWLIST: {
          if ("layout/activity_evaluation_review_list_0".equals(tag)) {
            return new EvaluationListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation_review_list is invalid. Received: " + tag);
        }
        // activity_event_detail gets EventNormalDetailBinding. EventDetailBinding and
        // EventDetailBinding4 belong to favorite_treatment_event_view and
        // japan_event_location_info_view.
        case  LAYOUT_ACTIVITYEVENTDETAIL: {
          if ("layout/activity_event_detail_0".equals(tag)) {
            return new EventNormalDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
        }
        // activity_event_group binds to EventGroupHeaderBinding. The layout event_group_header
        // further down binds to EventGroupItemBinding instead. The class names cross over
        // between these two layouts, so check the layout name before editing either case.
        case  LAYOUT_ACTIVITYEVENTGROUP: {
          if ("layout/activity_event_group_0".equals(tag)) {
            return new EventGroupHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_group is invalid. Received: " + tag);
        }
        // activity_event_ranking gets TreatmentEventBinding. The ranking item layouts have their
        // own bindings: ranking_event_view_holder gets RankingEventViewHolderBinding and
        // jp_ranking_event_view_holder gets JapanEventItemBinding2.
        case  LAYOUT_ACTIVITYEVENTRANKING: {
          if ("layout/activity_event_ranking_0".equals(tag)) {
            return new TreatmentEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_ranking is invalid. Received: " + tag);
        }
        // activity_hospital_consultation_result gets ShareButtonsBinding, a name drawn from
        // something other than the layout name.
        case  LAYOUT_ACTIVITYHOSPITALCONSULTATIONRESULT: {
          if ("layout/activity_hospital_consultation_result_0".equals(tag)) {
            return new ShareButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_consultation_result is invalid. Received: " + tag);
        }
        // activity_hospital_detail_v2 gets HospitalDetailBindingImpl. HospitalDetailBinding itself
        // is built for hospital_summary_view, and HospitalDetailBinding4 for
        // hospital_detail_renew_activity.
        case  LAYOUT_ACTIVITYHOSPITALDETAILV2: {
          if ("layout/activity_hospital_detail_v2_0".equals(tag)) {
            return new HospitalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_detail_v2 is invalid. Received: " + tag);
        }
        // activity_interested_event gets InterestedEventBinding3. The item layouts
        // interested_event_item_view and interested_jp_event_item_view use
        // InterestedEventItemViewBinding and EventInterestedItemBinding.
        case  LAYOUT_ACTIVITYINTERESTEDEVENT: {
          if ("layout/activity_interested_event_0".equals(tag)) {
            return new InterestedEventBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interested_event is invalid. Received: " + tag);
        }
        // activity_japan_event_detail gets JapanEventDetailBindingImpl. Its many section layouts,
        // the japan_event_ views, are separate cases with separate bindings.
        case  LAYOUT_ACTIVITYJAPANEVENTDETAIL: {
          if ("layout/activity_japan_event_detail_0".equals(tag)) {
            return new JapanEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_japan_event_detail is invalid. Received: " + tag);
        }
        // activity_japan_login gets LoginBinding3. The other login layout, sns_login_activity,
        // gets SnsLoginActivityBinding.
        case  LAYOUT_ACTIVITYJAPANLOGIN: {
          if ("layout/activity_japan_login_0".equals(tag)) {
            return new LoginBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_japan_login is invalid. Received: " + tag);
        }
        // activity_japan_profile_setting gets ProfileSettingBinding2. The profile dialogs and
        // their list rows are bound by ProfileDialogBinding, ProfileDialogBinding2,
        // SelectableItemBinding and CountryBinding further down.
        case  LAYOUT_ACTIVITYJAPANPROFILESETTING: {
          if ("layout/activity_japan_profile_setting_0".equals(tag)) {
            return new ProfileSettingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_japan_profile_setting is invalid. Received: " + tag);
        }
        // activity_my_page gets MyPageBinding2. my_page_header_view is a separate layout with
        // MemberInfoBinding2.
        case  LAYOUT_ACTIVITYMYPAGE: {
          if ("layout/activity_my_page_0".equals(tag)) {
            return new MyPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_page is invalid. Received: " + tag);
        }
        // activity_new_splash gets SplashLogoBinding. activity_splash and activity_splash_jp below
        // get GuidelineAnimationBinding and SplashBinding.
        case  LAYOUT_ACTIVITYNEWSPLASH: {
          if ("layout/activity_new_splash_0".equals(tag)) {
            return new SplashLogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
        }
        // activity_notification gets TabPagerBindingImpl.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // activity_payment_host gets PaymentNormalBinding2.
        case  LAYOUT_ACTIVITYPAYMENTHOST: {
          if ("layout/activity_payment_host_0".equals(tag)) {
            return new PaymentNormalBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_host is invalid. Received: " + tag);
        }
        // activity_purchase_detail binds to PurchaseBinding3, while activity_purchase_info in the
        // next case binds to PurchaseDetailBindingImpl. The word "Detail" in a class name does not
        // point to the detail layout here.
        case  LAYOUT_ACTIVITYPURCHASEDETAIL: {
          if ("layout/activity_purchase_detail_0".equals(tag)) {
            return new PurchaseBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_detail is invalid. Received: " + tag);
        }
        // activity_purchase_info binds to PurchaseDetailBindingImpl. See the case above for the
        // crossing names.
        case  LAYOUT_ACTIVITYPURCHASEINFO: {
          if ("layout/activity_purchase_info_0".equals(tag)) {
            // PurchaseDetailBindingImpl is imported from the databinding package, whereas the
            // other bindings here come from app.databinding. Moving or renaming binding packages
            // must update that import on its own.
            return new PurchaseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_info is invalid. Received: " + tag);
        }
        // activity_question_detail gets QuestionDetailBinding2. question_summary_view_holder
        // further down gets QuestionDetailBinding, the class without the suffix.
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new QuestionDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        // activity_question_list gets TreatmentProductBinding7, a name that points to a different
        // screen family.
        case  LAYOUT_ACTIVITYQUESTIONLIST: {
          if ("layout/activity_question_list_0".equals(tag)) {
            return new TreatmentProductBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_list is invalid. Received: " + tag);
        }
        // activity_real_model_request gets RealModelRequestBinding2.
        case  LAYOUT_ACTIVITYREALMODELREQUEST: {
          if ("layout/activity_real_model_request_0".equals(tag)) {
            return new RealModelRequestBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_model_request is invalid. Received: " + tag);
        }
        // activity_select_area_of_concern gets TagFragmentBinding. area_of_concern_tag_item_view
        // further down gets TagItemBinding.
        case  LAYOUT_ACTIVITYSELECTAREAOFCONCERN: {
          if ("layout/activity_select_area_of_concern_0".equals(tag)) {
            return new TagFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_area_of_concern is invalid. Received: " + tag);
        }
        // activity_splash gets GuidelineAnimationBinding, and activity_splash_jp in the next case
        // gets SplashBinding. The tags differ only by the _jp part, which each case checks in
        // full.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new GuidelineAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHJP: {
          if ("layout/activity_splash_jp_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_jp is invalid. Received: " + tag);
        }
        // activity_treatment_bundle_v2_detail gets TreatmentInfoBinding. bundle_item_view gets
        // TreatmentBundleBinding2.
        case  LAYOUT_ACTIVITYTREATMENTBUNDLEV2DETAIL: {
          if ("layout/activity_treatment_bundle_v2_detail_0".equals(tag)) {
            return new TreatmentInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treatment_bundle_v2_detail is invalid. Received: " + tag);
        }
        // activity_treatment_product_detail gets TreatmentProductDetailBinding.
        // product_summary_view further down gets TreatmentProductDetailBinding2.
        case  LAYOUT_ACTIVITYTREATMENTPRODUCTDETAIL: {
          if ("layout/activity_treatment_product_detail_0".equals(tag)) {
            return new TreatmentProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treatment_product_detail is invalid. Received: " + tag);
        }
        // activity_user_auth gets UserAuthBinding. activity_user_auth_new in the next case gets
        // MemberAuthBinding.
        case  LAYOUT_ACTIVITYUSERAUTH: {
          if ("layout/activity_user_auth_0".equals(tag)) {
            return new UserAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAUTHNEW: {
          if ("layout/activity_user_auth_new_0".equals(tag)) {
            return new MemberAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_auth_new is invalid. Received: " + tag);
        }
        // activity_visit_reservation gets ConsultationReservationBinding.
        case  LAYOUT_ACTIVITYVISITRESERVATION: {
          if ("layout/activity_visit_reservation_0".equals(tag)) {
            return new ConsultationReservationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_reservation is invalid. Received: " + tag);
        }
        // activity_web_view gets WebViewBinding2.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // activity_write_answer gets TreatmentQuestionBinding, and activity_write_question in the
        // next case gets QnaWriteBinding.
        case  LAYOUT_ACTIVITYWRITEANSWER: {
          if ("layout/activity_write_answer_0".equals(tag)) {
            return new TreatmentQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEQUESTION: {
          if ("layout/activity_write_question_0".equals(tag)) {
            return new QnaWriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_question is invalid. Received: " + tag);
        }
        // activity_youtube_view gets YouTubeBindingImpl. It is the last activity_ case; the
        // alphabetical run continues with the answer_ view holders.
        case  LAYOUT_ACTIVITYYOUTUBEVIEW: {
          if ("layout/activity_youtube_view_0".equals(tag)) {
            return new YouTubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_view is invalid. Received: " + tag);
        }
        // answer_count_view_holder gets AnswerCountBinding, one of the few item layouts whose
        // class repeats part of its name.
        case  LAYOUT_ANSWERCOUNTVIEWHOLDER: {
          if ("layout/answer_count_view_holder_0".equals(tag)) {
            return new AnswerCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_count_view_holder is invalid. Received: " + tag);
        }
        // answer_empty_view_holder binds to ConstraintBinding. Its neighbours
        // answer_count_view_holder and answer_item_view_holder bind to AnswerCountBinding and
        // AnswerBinding.
        case  LAYOUT_ANSWEREMPTYVIEWHOLDER: {
          if ("layout/answer_empty_view_holder_0".equals(tag)) {
            return new ConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_empty_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERITEMVIEWHOLDER: {
          if ("layout/answer_item_view_holder_0".equals(tag)) {
            return new AnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_item_view_holder is invalid. Received: " + tag);
        }
        // area_of_concern_tag_item_view gets TagItemBinding.
        case  LAYOUT_AREAOFCONCERNTAGITEMVIEW: {
          if ("layout/area_of_concern_tag_item_view_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for area_of_concern_tag_item_view is invalid. Received: " + tag);
        }
        // bundle_item_view gets TreatmentBundleBinding2.
        case  LAYOUT_BUNDLEITEMVIEW: {
          if ("layout/bundle_item_view_0".equals(tag)) {
            return new TreatmentBundleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bundle_item_view is invalid. Received: " + tag);
        }
        // button_small_select_view gets ButtonSmallSelectViewBinding. button_view_holder in the
        // next case gets ClickableTextBinding.
        case  LAYOUT_BUTTONSMALLSELECTVIEW: {
          if ("layout/button_small_select_view_0".equals(tag)) {
            return new ButtonSmallSelectViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_small_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONVIEWHOLDER: {
          if ("layout/button_view_holder_0".equals(tag)) {
            return new ClickableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_view_holder is invalid. Received: " + tag);
        }
        // category_end_fragment gets CategoryListBinding2. The other category list bindings are
        // spread elsewhere: category_sub_fragment gets CategoryListBinding6, and
        // fragment_category_tab gets CategoryListBinding4.
        case  LAYOUT_CATEGORYENDFRAGMENT: {
          if ("layout/category_end_fragment_0".equals(tag)) {
            return new CategoryListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for category_end_fragment is invalid. Received: " + tag);
        }
        // category_end_grid_holder gets CategoryBinding2. category_sub_grid_holder gets
        // CategorySubGridHolderBinding, so the end and sub grid holders are not from one family.
        case  LAYOUT_CATEGORYENDGRIDHOLDER: {
          if ("layout/category_end_grid_holder_0".equals(tag)) {
            return new CategoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for category_end_grid_holder is invalid. Received: " + tag);
        }
        // category_end_grid_item_holder gets CategoryItemBinding, the base name. The numbered
        // CategoryItem bindings 5, 6, 9 and 10 belong to four other layouts.
        case  LAYOUT_CATEGORYENDGRIDITEMHOLDER: {
          if ("layout/category_end_grid_item_holder_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_end_grid_item_holder is invalid. Received: " + tag);
        }
        // category_event_item_holder gets EventItemBinding8. jp_category_event_item_holder gets
        // JpCategoryEventItemHolderBinding.
        case  LAYOUT_CATEGORYEVENTITEMHOLDER: {
          if ("layout/category_event_item_holder_0".equals(tag)) {
            return new EventItemBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for category_event_item_holder is invalid. Received: " + tag);
        }
        // category_for_search_view_holder gets CategoryIconItemBindingImpl.
        // jp_category_for_search_view_holder gets CategoryItemBinding10.
        case  LAYOUT_CATEGORYFORSEARCHVIEWHOLDER: {
          if ("layout/category_for_search_view_holder_0".equals(tag)) {
            return new CategoryIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_for_search_view_holder is invalid. Received: " + tag);
        }
        // category_sort_holder gets SortCheckItemBinding. The other sort layouts,
        // community_list_sort_view and jp_hospital_sort_view, get SortOrderBinding and
        // CountSortBinding.
        case  LAYOUT_CATEGORYSORTHOLDER: {
          if ("layout/category_sort_holder_0".equals(tag)) {
            return new SortCheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_sort_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSUBFRAGMENT: {
          if ("layout/category_sub_fragment_0".equals(tag)) {
            return new CategoryListBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for category_sub_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSUBGRIDHOLDER: {
          if ("layout/category_sub_grid_holder_0".equals(tag)) {
            return new CategorySubGridHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_sub_grid_holder is invalid. Received: " + tag);
        }
        // category_sub_grid_item_holder gets CategoryItemBinding6.
        case  LAYOUT_CATEGORYSUBGRIDITEMHOLDER: {
          if ("layout/category_sub_grid_item_holder_0".equals(tag)) {
            return new CategoryItemBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for category_sub_grid_item_holder is invalid. Received: " + tag);
        }
        // category_view_holder gets CategoryItemBinding9.
        case  LAYOUT_CATEGORYVIEWHOLDER: {
          if ("layout/category_view_holder_0".equals(tag)) {
            return new CategoryItemBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for category_view_holder is invalid. Received: " + tag);
        }
        // community_banner_view gets NoticeBannerBinding.
        case  LAYOUT_COMMUNITYBANNERVIEW: {
          if ("layout/community_banner_view_0".equals(tag)) {
            return new NoticeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for community_banner_view is invalid. Received: " + tag);
        }
        // community_header_pager_view gets CommunityHeaderPagerViewBinding.
        case  LAYOUT_COMMUNITYHEADERPAGERVIEW: {
          if ("layout/community_header_pager_view_0".equals(tag)) {
            return new CommunityHeaderPagerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for community_header_pager_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYLISTSORTVIEW: {
          if ("layout/community_list_sort_view_0".equals(tag)) {
            return new SortOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for community_list_sort_view is invalid. Received: " + tag);
        }
        // community_write_photo_add_view gets AddImageBinding. community_write_photo_view in the
        // next case gets CommunityImageBinding2.
        case  LAYOUT_COMMUNITYWRITEPHOTOADDVIEW: {
          if ("layout/community_write_photo_add_view_0".equals(tag)) {
            return new AddImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for community_write_photo_add_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYWRITEPHOTOVIEW: {
          if ("layout/community_write_photo_view_0".equals(tag)) {
            return new CommunityImageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for community_write_photo_view is invalid. Received: " + tag);
        }
        // consent_dialog gets MemberAcceptanceBinding7.
        case  LAYOUT_CONSENTDIALOG: {
          if ("layout/consent_dialog_0".equals(tag)) {
            return new MemberAcceptanceBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for consent_dialog is invalid. Received: " + tag);
        }
        // consultation_status_header gets PurchaseCountBinding. The class name points to
        // purchases, so search by layout name when tracing this header.
        case  LAYOUT_CONSULTATIONSTATUSHEADER: {
          if ("layout/consultation_status_header_0".equals(tag)) {
            return new PurchaseCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consultation_status_header is invalid. Received: " + tag);
        }
        // customer_verified_bottom_sheet gets CertificationBinding.
        case  LAYOUT_CUSTOMERVERIFIEDBOTTOMSHEET: {
          if ("layout/customer_verified_bottom_sheet_0".equals(tag)) {
            return new CertificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_verified_bottom_sheet is invalid. Received: " + tag);
        }
        // developer_mode_cell_test_fragment gets FilterGroupBinding. FilterGroupBinding2 belongs
        // to fragment_search_treatment_group_filter_dialog.
        case  LAYOUT_DEVELOPERMODECELLTESTFRAGMENT: {
          if ("layout/developer_mode_cell_test_fragment_0".equals(tag)) {
            return new FilterGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for developer_mode_cell_test_fragment is invalid. Received: " + tag);
        }
        // developer_mode_remoteconfig_view gets DeveloperModeBinding8. The nearby remote-config
        // item layouts get RemoteConfigDeveloperItemViewBinding, RecyclerBinding2 and
        // DeveloperModeRadioBindingImpl.
        case  LAYOUT_DEVELOPERMODEREMOTECONFIGVIEW: {
          if ("layout/developer_mode_remoteconfig_view_0".equals(tag)) {
            return new DeveloperModeBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for developer_mode_remoteconfig_view is invalid. Received: " + tag);
        }
        // dialog_accept_the_terms gets MemberAcceptanceBindingImpl.
        // dialog_profile_setting_accept_the_terms gets MemberAcceptanceJoinBinding.
        case  LAYOUT_DIALOGACCEPTTHETERMS: {
          if ("layout/dialog_accept_the_terms_0".equals(tag)) {
            return new MemberAcceptanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_accept_the_terms is invalid. Received: " + tag);
        }
        // dialog_birth_year_list gets ProfileDialogBinding2. dialog_nationality_list gets
        // ProfileDialogBinding, so the numbered class is the birth-year one.
        case  LAYOUT_DIALOGBIRTHYEARLIST: {
          if ("layout/dialog_birth_year_list_0".equals(tag)) {
            return new ProfileDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_birth_year_list is invalid. Received: " + tag);
        }
        // dialog_call_request gets MemberAcceptanceBinding11. dialog_event_call and
        // dialog_hospital_call get DialogEventCallBinding and CallDialogBinding.
        case  LAYOUT_DIALOGCALLREQUEST: {
          if ("layout/dialog_call_request_0".equals(tag)) {
            return new MemberAcceptanceBinding11(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_request is invalid. Received: " + tag);
        }
        // dialog_consultation_success gets TreatmentItemBinding.
        case  LAYOUT_DIALOGCONSULTATIONSUCCESS: {
          if ("layout/dialog_consultation_success_0".equals(tag)) {
            return new TreatmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consultation_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEVENTCALL: {
          if ("layout/dialog_event_call_0".equals(tag)) {
            return new DialogEventCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_event_call is invalid. Received: " + tag);
        }
        // dialog_event_chatting_history gets EventHistoryBinding.
        case  LAYOUT_DIALOGEVENTCHATTINGHISTORY: {
          if ("layout/dialog_event_chatting_history_0".equals(tag)) {
            return new EventHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_event_chatting_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOSPITALCALL: {
          if ("layout/dialog_hospital_call_0".equals(tag)) {
            return new CallDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hospital_call is invalid. Received: " + tag);
        }
        // dialog_nationality_list gets ProfileDialogBinding. Its row layout,
        // profile_setting_nationality_item_view, gets CountryBinding.
        case  LAYOUT_DIALOGNATIONALITYLIST: {
          if ("layout/dialog_nationality_list_0".equals(tag)) {
            return new ProfileDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nationality_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILESETTINGACCEPTTHETERMS: {
          if ("layout/dialog_profile_setting_accept_the_terms_0".equals(tag)) {
            return new MemberAcceptanceJoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_setting_accept_the_terms is invalid. Received: " + tag);
        }
        // dialog_push_nudge gets EventNotiSettingBinding.
        case  LAYOUT_DIALOGPUSHNUDGE: {
          if ("layout/dialog_push_nudge_0".equals(tag)) {
            return new EventNotiSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_nudge is invalid. Received: " + tag);
        }
        // dialog_receipt_authentication gets CheckDialogBinding. nonsurgical_evaluation_receipt
        // gets NonsurgicalEvaluationReceiptBinding.
        case  LAYOUT_DIALOGRECEIPTAUTHENTICATION: {
          if ("layout/dialog_receipt_authentication_0".equals(tag)) {
            return new CheckDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receipt_authentication is invalid. Received: " + tag);
        }
        // dialog_report gets ReportReasonBinding. member_broker_report_dialog gets
        // MemberBrokerReportDialogBinding.
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new ReportReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        // dialog_sign_up_point_pop_up gets TitleImageBinding.
        case  LAYOUT_DIALOGSIGNUPPOINTPOPUP: {
          if ("layout/dialog_sign_up_point_pop_up_0".equals(tag)) {
            return new TitleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_up_point_pop_up is invalid. Received: " + tag);
        }
        // doctor_item_view_renew gets DoctorProfileBinding. search_all_tab_doctor_view gets
        // DoctorProfileBinding2, and enter_request_hospital_doctor_view in the next case gets
        // DoctorBinding2.
        case  LAYOUT_DOCTORITEMVIEWRENEW: {
          if ("layout/doctor_item_view_renew_0".equals(tag)) {
            return new DoctorProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doctor_item_view_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERREQUESTHOSPITALDOCTORVIEW: {
          if ("layout/enter_request_hospital_doctor_view_0".equals(tag)) {
            return new DoctorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_doctor_view is invalid. Received: " + tag);
        }
        // enter_request_hospital_filter_item_view gets HospitalFilterItemBinding.
        // enter_request_hospital_filter_view in the next case gets
        // HospitalFilterParentItemBinding.
        case  LAYOUT_ENTERREQUESTHOSPITALFILTERITEMVIEW: {
          if ("layout/enter_request_hospital_filter_item_view_0".equals(tag)) {
            return new HospitalFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_filter_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERREQUESTHOSPITALFILTERVIEW: {
          if ("layout/enter_request_hospital_filter_view_0".equals(tag)) {
            return new HospitalFilterParentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_filter_view is invalid. Received: " + tag);
        }
        // enter_request_hospital_info_view gets HospitalInfoBinding2.
        // fragment_enter_request_hospital_info gets HospitalInfoBinding3.
        case  LAYOUT_ENTERREQUESTHOSPITALINFOVIEW: {
          if ("layout/enter_request_hospital_info_view_0".equals(tag)) {
            return new HospitalInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_info_view is invalid. Received: " + tag);
        }
        // enter_request_hospital_menu_product_view gets OperationDetailBinding2. The menu view and
        // operation view that follow get OperationBinding2 and OperationItemBinding.
        // fragment_enter_request_hospital_menu gets OperationListBindingImpl.
        case  LAYOUT_ENTERREQUESTHOSPITALMENUPRODUCTVIEW: {
          if ("layout/enter_request_hospital_menu_product_view_0".equals(tag)) {
            return new OperationDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_menu_product_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERREQUESTHOSPITALMENUVIEW: {
          if ("layout/enter_request_hospital_menu_view_0".equals(tag)) {
            return new OperationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERREQUESTHOSPITALOPERATIONVIEW: {
          if ("layout/enter_request_hospital_operation_view_0".equals(tag)) {
            return new OperationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_operation_view is invalid. Received: " + tag);
        }
        // enter_request_hospital_search_view gets EnterRequestHospitalSearchViewBinding.
        // enter_request_hospital_view in the next case gets RequestHospitalBinding.
        case  LAYOUT_ENTERREQUESTHOSPITALSEARCHVIEW: {
          if ("layout/enter_request_hospital_search_view_0".equals(tag)) {
            return new EnterRequestHospitalSearchViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERREQUESTHOSPITALVIEW: {
          if ("layout/enter_request_hospital_view_0".equals(tag)) {
            return new RequestHospitalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_request_hospital_view is invalid. Received: " + tag);
        }
        // eval_review_hospital_comment_item gets CommentBinding. evaluation_comment_view in the
        // next case gets CommentItemBinding2.
        case  LAYOUT_EVALREVIEWHOSPITALCOMMENTITEM: {
          if ("layout/eval_review_hospital_comment_item_0".equals(tag)) {
            return new CommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for eval_review_hospital_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONCOMMENTVIEW: {
          if ("layout/evaluation_comment_view_0".equals(tag)) {
            return new CommentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_comment_view is invalid. Received: " + tag);
        }
        // evaluation_detail_header_view gets EvaluationItemBinding7.
        case  LAYOUT_EVALUATIONDETAILHEADERVIEW: {
          if ("layout/evaluation_detail_header_view_0".equals(tag)) {
            return new EvaluationItemBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_detail_header_view is invalid. Received: " + tag);
        }
        // evaluation_review_empty_view gets OperationButtonBinding.
        case  LAYOUT_EVALUATIONREVIEWEMPTYVIEW: {
          if ("layout/evaluation_review_empty_view_0".equals(tag)) {
            return new OperationButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_review_empty_view is invalid. Received: " + tag);
        }
        // evaluation_review_filter_view gets EvalProcessDetailBinding. The _renew variant in the
        // next case gets EvalProcessDropDownBinding, and each case accepts only its own tag.
        case  LAYOUT_EVALUATIONREVIEWFILTERVIEW: {
          if ("layout/evaluation_review_filter_view_0".equals(tag)) {
            return new EvalProcessDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_review_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONREVIEWFILTERVIEWRENEW: {
          if ("layout/evaluation_review_filter_view_renew_0".equals(tag)) {
            return new EvalProcessDropDownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_review_filter_view_renew is invalid. Received: " + tag);
        }
        // evaluation_review_item_view gets EvaluationItemBinding. Five evaluation item layouts use
        // five different EvaluationItem classes, so match the layout name exactly.
        case  LAYOUT_EVALUATIONREVIEWITEMVIEW: {
          if ("layout/evaluation_review_item_view_0".equals(tag)) {
            return new EvaluationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_review_item_view is invalid. Received: " + tag);
        }
        // evaluation_summary_view gets RatingBinding. EvaluationSummaryBinding belongs to
        // nonsurgical_evaluation_item, and evaluations_view in the next case gets
        // TreatmentEvaluationBinding.
        case  LAYOUT_EVALUATIONSUMMARYVIEW: {
          if ("layout/evaluation_summary_view_0".equals(tag)) {
            return new RatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_summary_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONSVIEW: {
          if ("layout/evaluations_view_0".equals(tag)) {
            return new TreatmentEvaluationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluations_view is invalid. Received: " + tag);
        }
        // event_detail_eval_more gets EventEvalMoreBtnBinding. event_eval_more_view gets
        // EvalMoreBinding, and japan_event_detail_eval_more gets EventMoreButtonBinding.
        case  LAYOUT_EVENTDETAILEVALMORE: {
          if ("layout/event_detail_eval_more_0".equals(tag)) {
            return new EventEvalMoreBtnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_eval_more is invalid. Received: " + tag);
        }
        // event_detail_eval_review_item gets EvaluationItemBinding5.
        case  LAYOUT_EVENTDETAILEVALREVIEWITEM: {
          if ("layout/event_detail_eval_review_item_0".equals(tag)) {
            return new EvaluationItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_eval_review_item is invalid. Received: " + tag);
        }
        // event_detail_event_stat_item gets HelpfulImageBindingImpl.
        // event_detail_hospital_stat_item in the next case gets SimpleTextBinding, and
        // stat_item_view gets HospitalEvalListBinding.
        case  LAYOUT_EVENTDETAILEVENTSTATITEM: {
          if ("layout/event_detail_event_stat_item_0".equals(tag)) {
            return new HelpfulImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_event_stat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILHOSPITALSTATITEM: {
          if ("layout/event_detail_hospital_stat_item_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_hospital_stat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTEVALMOREVIEW: {
          if ("layout/event_eval_more_view_0".equals(tag)) {
            return new EvalMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_eval_more_view is invalid. Received: " + tag);
        }
        // event_group_header binds to EventGroupItemBinding, and event_group_header_a in the
        // next case to EventGroupItemBinding2. EventGroupHeaderBinding belongs to
        // activity_event_group above.
        case  LAYOUT_EVENTGROUPHEADER: {
          if ("layout/event_group_header_0".equals(tag)) {
            return new EventGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_group_header is invalid. Received: " + tag);
        }
        // event_group_header_a gets EventGroupItemBinding2.
        case  LAYOUT_EVENTGROUPHEADERA: {
          if ("layout/event_group_header_a_0".equals(tag)) {
            return new EventGroupItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for event_group_header_a is invalid. Received: " + tag);
        }
        // event_item gets EventCellBinding. event_item_view_v2 in the next case gets
        // EventCardBinding5.
        case  LAYOUT_EVENTITEM: {
          if ("layout/event_item_0".equals(tag)) {
            return new EventCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTITEMVIEWV2: {
          if ("layout/event_item_view_v2_0".equals(tag)) {
            return new EventCardBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for event_item_view_v2 is invalid. Received: " + tag);
        }
        // event_purchase_button_view gets ProductPriceBinding.
        case  LAYOUT_EVENTPURCHASEBUTTONVIEW: {
          if ("layout/event_purchase_button_view_0".equals(tag)) {
            return new ProductPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_purchase_button_view is invalid. Received: " + tag);
        }
        // event_vertical_item gets EventItemBinding2. japan_event_vertical_item gets
        // JapanEventVerticalItemBinding.
        case  LAYOUT_EVENTVERTICALITEM: {
          if ("layout/event_vertical_item_0".equals(tag)) {
            return new EventItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for event_vertical_item is invalid. Received: " + tag);
        }
        // favorite_treatment_event_view gets EventDetailBinding. favorite_treatment_item_holder in
        // the next case gets TreatmentBadgeBinding.
        case  LAYOUT_FAVORITETREATMENTEVENTVIEW: {
          if ("layout/favorite_treatment_event_view_0".equals(tag)) {
            return new EventDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_treatment_event_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITETREATMENTITEMHOLDER: {
          if ("layout/favorite_treatment_item_holder_0".equals(tag)) {
            return new TreatmentBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_treatment_item_holder is invalid. Received: " + tag);
        }
        // filter_bar_view_holder gets ToggleBinding. purchase_pay_method_item_view gets
        // ToggleTextBinding.
        case  LAYOUT_FILTERBARVIEWHOLDER: {
          if ("layout/filter_bar_view_holder_0".equals(tag)) {
            return new ToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_bar_view_holder is invalid. Received: " + tag);
        }
        // fragment_category_tab gets CategoryListBinding4.
        case  LAYOUT_FRAGMENTCATEGORYTAB: {
          if ("layout/fragment_category_tab_0".equals(tag)) {
            return new CategoryListBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_tab is invalid. Received: " + tag);
        }
        // fragment_community_list gets CommunityListBindingImpl. fragment_community_tab in the
        // next case gets CommunityTabBinding.
        case  LAYOUT_FRAGMENTCOMMUNITYLIST: {
          if ("layout/fragment_community_list_0".equals(tag)) {
            return new CommunityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYTAB: {
          if ("layout/fragment_community_tab_0".equals(tag)) {
            return new CommunityTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERREQUESTHOSPITALINFO: {
          if ("layout/fragment_enter_request_hospital_info_0".equals(tag)) {
            return new HospitalInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_request_hospital_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERREQUESTHOSPITALMENU: {
          if ("layout/fragment_enter_request_hospital_menu_0".equals(tag)) {
            return new OperationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_request_hospital_menu is invalid. Received: " + tag);
        }
        // fragment_enter_request_hospital_operation_filter gets HospitalFilterBinding. The region
        // filter in the next case gets FragmentEnterRequestHospitalRegionFilterBinding.
        case  LAYOUT_FRAGMENTENTERREQUESTHOSPITALOPERATIONFILTER: {
          if ("layout/fragment_enter_request_hospital_operation_filter_0".equals(tag)) {
            return new HospitalFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_request_hospital_operation_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERREQUESTHOSPITALREGIONFILTER: {
          if ("layout/fragment_enter_request_hospital_region_filter_0".equals(tag)) {
            return new FragmentEnterRequestHospitalRegionFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_request_hospital_region_filter is invalid. Received: " + tag);
        }
        // fragment_event_tab gets FontTabBinding2.
        case  LAYOUT_FRAGMENTEVENTTAB: {
          if ("layout/fragment_event_tab_0".equals(tag)) {
            return new FontTabBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_tab is invalid. Received: " + tag);
        }
        // fragment_home gets HomeListBinding. The home_ widget layouts below are separate cases
        // with separate bindings.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The four fragment_hospital_v2_ layouts get EventListBinding for event,
        // HospitalInfoBindingImpl for info, EmptyStateBinding2 for menu and ReviewListBinding for
        // review.
        case  LAYOUT_FRAGMENTHOSPITALV2EVENT: {
          if ("layout/fragment_hospital_v2_event_0".equals(tag)) {
            return new EventListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hospital_v2_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSPITALV2INFO: {
          if ("layout/fragment_hospital_v2_info_0".equals(tag)) {
            return new HospitalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hospital_v2_info is invalid. Received: " + tag);
        }
        // fragment_hospital_v2_menu gets EmptyStateBinding2. jp_event_empty_view gets
        // EmptyStateBinding.
        case  LAYOUT_FRAGMENTHOSPITALV2MENU: {
          if ("layout/fragment_hospital_v2_menu_0".equals(tag)) {
            return new EmptyStateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hospital_v2_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSPITALV2REVIEW: {
          if ("layout/fragment_hospital_v2_review_0".equals(tag)) {
            return new ReviewListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hospital_v2_review is invalid. Received: " + tag);
        }
        // fragment_jp_hospital_tab gets HospitalListBinding2.
        case  LAYOUT_FRAGMENTJPHOSPITALTAB: {
          if ("layout/fragment_jp_hospital_tab_0".equals(tag)) {
            return new HospitalListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jp_hospital_tab is invalid. Received: " + tag);
        }
        // fragment_review_tab gets ReviewTabBindingImpl. search_review_sub_tab_layout gets
        // ReviewTabBinding2.
        case  LAYOUT_FRAGMENTREVIEWTAB: {
          if ("layout/fragment_review_tab_0".equals(tag)) {
            return new ReviewTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_tab is invalid. Received: " + tag);
        }
        // fragment_search_filter_bottom_sheet_dialog gets BottomSheetTabBinding.
        case  LAYOUT_FRAGMENTSEARCHFILTERBOTTOMSHEETDIALOG: {
          if ("layout/fragment_search_filter_bottom_sheet_dialog_0".equals(tag)) {
            return new BottomSheetTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_filter_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // fragment_search_region_filter gets RegionListBinding. Its province row layout,
        // search_region_filter_province_item_view, gets CategoryItemBinding5.
        case  LAYOUT_FRAGMENTSEARCHREGIONFILTER: {
          if ("layout/fragment_search_region_filter_0".equals(tag)) {
            return new RegionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_region_filter is invalid. Received: " + tag);
        }
        // fragment_search_treatment_group_filter gets SearchFilterListBindingImpl. The _dialog
        // variant in the next case gets FilterGroupBinding2.
        case  LAYOUT_FRAGMENTSEARCHTREATMENTGROUPFILTER: {
          if ("layout/fragment_search_treatment_group_filter_0".equals(tag)) {
            return new SearchFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_treatment_group_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTREATMENTGROUPFILTERDIALOG: {
          if ("layout/fragment_search_treatment_group_filter_dialog_0".equals(tag)) {
            return new FilterGroupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_treatment_group_filter_dialog is invalid. Received: " + tag);
        }
        // home_banner_view gets HomeBannerViewBinding.
        case  LAYOUT_HOMEBANNERVIEW: {
          if ("layout/home_banner_view_0".equals(tag)) {
            return new HomeBannerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_view is invalid. Received: " + tag);
        }
        // The four home_concern_body_part_widget_ layouts get ConcernFilterItemBinding,
        // ConcernItemBinding, ConcernFilterBinding2 and ConcernBodyPartSearchBinding, in case
        // order.
        case  LAYOUT_HOMECONCERNBODYPARTWIDGETCONCERNBODYPARTITEMVIEW: {
          if ("layout/home_concern_body_part_widget_concern_body_part_item_view_0".equals(tag)) {
            return new ConcernFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_concern_body_part_widget_concern_body_part_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECONCERNBODYPARTWIDGETCONCERNITEMVIEW: {
          if ("layout/home_concern_body_part_widget_concern_item_view_0".equals(tag)) {
            return new ConcernItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_concern_body_part_widget_concern_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECONCERNBODYPARTWIDGETPAGERVIEW: {
          if ("layout/home_concern_body_part_widget_pager_view_0".equals(tag)) {
            return new ConcernFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for home_concern_body_part_widget_pager_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECONCERNBODYPARTWIDGETVIEW: {
          if ("layout/home_concern_body_part_widget_view_0".equals(tag)) {
            return new ConcernBodyPartSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_concern_body_part_widget_view is invalid. Received: " + tag);
        }
        // home_eval_review_view gets WidgetBinding.
        case  LAYOUT_HOMEEVALREVIEWVIEW: {
          if ("layout/home_eval_review_view_0".equals(tag)) {
            return new WidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_eval_review_view is invalid. Received: " + tag);
        }
        // home_event_group_view and home_event_group_view_a get HomeEventGroupViewBinding and
        // HomeEventGroupViewABinding. These class names mirror the layout names, unlike the
        // clean_clinic and test variants that follow.
        case  LAYOUT_HOMEEVENTGROUPVIEW: {
          if ("layout/home_event_group_view_0".equals(tag)) {
            return new HomeEventGroupViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_event_group_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEEVENTGROUPVIEWA: {
          if ("layout/home_event_group_view_a_0".equals(tag)) {
            return new HomeEventGroupViewABinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_event_group_view_a is invalid. Received: " + tag);
        }
        // home_event_group_view_clean_clinic gets CardBannerBinding. home_event_group_view_test in
        // the next case gets WidgetDetailBinding.
        case  LAYOUT_HOMEEVENTGROUPVIEWCLEANCLINIC: {
          if ("layout/home_event_group_view_clean_clinic_0".equals(tag)) {
            return new CardBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_event_group_view_clean_clinic is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEEVENTGROUPVIEWTEST: {
          if ("layout/home_event_group_view_test_0".equals(tag)) {
            return new WidgetDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_event_group_view_test is invalid. Received: " + tag);
        }
        // home_event_view gets EventCardBinding3. home_japan_event_view gets EventCardBinding6,
        // and review_event_view gets EventCardBinding2.
        case  LAYOUT_HOMEEVENTVIEW: {
          if ("layout/home_event_view_0".equals(tag)) {
            return new EventCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for home_event_view is invalid. Received: " + tag);
        }
        // home_favorite_treatment gets HomeWidgetBindingImpl. home_my_consultation_view gets
        // HomeWidgetBinding8.
        case  LAYOUT_HOMEFAVORITETREATMENT: {
          if ("layout/home_favorite_treatment_0".equals(tag)) {
            return new HomeWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_favorite_treatment is invalid. Received: " + tag);
        }
        // home_gangun_pick_view gets ReviewCardBinding. home_gangun_tv_view in the next case gets
        // VideoCardBinding.
        case  LAYOUT_HOMEGANGUNPICKVIEW: {
          if ("layout/home_gangun_pick_view_0".equals(tag)) {
            return new ReviewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_gangun_pick_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEGANGUNTVVIEW: {
          if ("layout/home_gangun_tv_view_0".equals(tag)) {
            return new VideoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_gangun_tv_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEJAPANEVENTVIEW: {
          if ("layout/home_japan_event_view_0".equals(tag)) {
            return new EventCardBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for home_japan_event_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMYCONSULTATIONVIEW: {
          if ("layout/home_my_consultation_view_0".equals(tag)) {
            return new HomeWidgetBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for home_my_consultation_view is invalid. Received: " + tag);
        }
        // home_navi_view gets WidgetTypeBinding. navi_button_view gets HomeActionBindingImpl.
        case  LAYOUT_HOMENAVIVIEW: {
          if ("layout/home_navi_view_0".equals(tag)) {
            return new WidgetTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_navi_view is invalid. Received: " + tag);
        }
        // home_page_group_widget_view gets HomeTitleMoreBinding2.
        case  LAYOUT_HOMEPAGEGROUPWIDGETVIEW: {
          if ("layout/home_page_group_widget_view_0".equals(tag)) {
            return new HomeTitleMoreBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_group_widget_view is invalid. Received: " + tag);
        }
        // home_recommend_operation_groups_view gets OperationGroupWidgetBinding.
        case  LAYOUT_HOMERECOMMENDOPERATIONGROUPSVIEW: {
          if ("layout/home_recommend_operation_groups_view_0".equals(tag)) {
            return new OperationGroupWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_recommend_operation_groups_view is invalid. Received: " + tag);
        }
        // home_zzims_view gets HomeZzimsViewBinding.
        case  LAYOUT_HOMEZZIMSVIEW: {
          if ("layout/home_zzims_view_0".equals(tag)) {
            return new HomeZzimsViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_zzims_view is invalid. Received: " + tag);
        }
        // hospital_detail_empty_view_holder gets HospitalDetailEmptyViewHolderBinding.
        case  LAYOUT_HOSPITALDETAILEMPTYVIEWHOLDER: {
          if ("layout/hospital_detail_empty_view_holder_0".equals(tag)) {
            return new HospitalDetailEmptyViewHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_detail_empty_view_holder is invalid. Received: " + tag);
        }
        // hospital_detail_renew_activity gets HospitalDetailBinding4. hospital_detail_view in the
        // next case gets HospitalProfileBinding.
        case  LAYOUT_HOSPITALDETAILRENEWACTIVITY: {
          if ("layout/hospital_detail_renew_activity_0".equals(tag)) {
            return new HospitalDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_detail_renew_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSPITALDETAILVIEW: {
          if ("layout/hospital_detail_view_0".equals(tag)) {
            return new HospitalProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_detail_view is invalid. Received: " + tag);
        }
        // hospital_evaluation_review_fragment gets EvaluationListBinding5. Its item layout in the
        // next case gets EvaluationItemBinding6.
        case  LAYOUT_HOSPITALEVALUATIONREVIEWFRAGMENT: {
          if ("layout/hospital_evaluation_review_fragment_0".equals(tag)) {
            return new EvaluationListBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_evaluation_review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSPITALEVALUATIONREVIEWITEMVIEW: {
          if ("layout/hospital_evaluation_review_item_view_0".equals(tag)) {
            return new EvaluationItemBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_evaluation_review_item_view is invalid. Received: " + tag);
        }
        // hospital_event_renew_fragment gets SwipeListBinding.
        case  LAYOUT_HOSPITALEVENTRENEWFRAGMENT: {
          if ("layout/hospital_event_renew_fragment_0".equals(tag)) {
            return new SwipeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_event_renew_fragment is invalid. Received: " + tag);
        }
        // hospital_footer_view gets HospitalInfoBinding4.
        case  LAYOUT_HOSPITALFOOTERVIEW: {
          if ("layout/hospital_footer_view_0".equals(tag)) {
            return new HospitalInfoBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_footer_view is invalid. Received: " + tag);
        }
        // hospital_info_renew_fragment gets HospitalInfoRenewFragmentBinding.
        // hospital_review_renew_fragment in the next case gets HospitalReviewBinding.
        case  LAYOUT_HOSPITALINFORENEWFRAGMENT: {
          if ("layout/hospital_info_renew_fragment_0".equals(tag)) {
            return new HospitalInfoRenewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_info_renew_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSPITALREVIEWRENEWFRAGMENT: {
          if ("layout/hospital_review_renew_fragment_0".equals(tag)) {
            return new HospitalReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_review_renew_fragment is invalid. Received: " + tag);
        }
        // hospital_summary_view gets HospitalDetailBinding, the base name of a family whose other
        // members serve hospital_detail_ layouts.
        case  LAYOUT_HOSPITALSUMMARYVIEW: {
          if ("layout/hospital_summary_view_0".equals(tag)) {
            return new HospitalDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_summary_view is invalid. Received: " + tag);
        }
        // hospital_v2_event_item_view gets JapanEventCardBinding, a Japan-named class for a layout
        // without a japan or jp prefix.
        case  LAYOUT_HOSPITALV2EVENTITEMVIEW: {
          if ("layout/hospital_v2_event_item_view_0".equals(tag)) {
            return new JapanEventCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_v2_event_item_view is invalid. Received: " + tag);
        }
        // hospital_v2_review_item_view gets ReviewItemBinding2.
        case  LAYOUT_HOSPITALV2REVIEWITEMVIEW: {
          if ("layout/hospital_v2_review_item_view_0".equals(tag)) {
            return new ReviewItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for hospital_v2_review_item_view is invalid. Received: " + tag);
        }
        // interested_event_item_view gets InterestedEventItemViewBinding.
        // interested_jp_event_item_view in the next case gets EventInterestedItemBinding.
        case  LAYOUT_INTERESTEDEVENTITEMVIEW: {
          if ("layout/interested_event_item_view_0".equals(tag)) {
            return new InterestedEventItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for interested_event_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERESTEDJPEVENTITEMVIEW: {
          if ("layout/interested_jp_event_item_view_0".equals(tag)) {
            return new EventInterestedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for interested_jp_event_item_view is invalid. Received: " + tag);
        }
        // japan_event_before_after_info_item_view gets BeforeAfterBinding. The info view in the
        // next case gets JapanEventBeforeAfterInfoViewBinding.
        case  LAYOUT_JAPANEVENTBEFOREAFTERINFOITEMVIEW: {
          if ("layout/japan_event_before_after_info_item_view_0".equals(tag)) {
            return new BeforeAfterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_before_after_info_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTBEFOREAFTERINFOVIEW: {
          if ("layout/japan_event_before_after_info_view_0".equals(tag)) {
            return new JapanEventBeforeAfterInfoViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_before_after_info_view is invalid. Received: " + tag);
        }
        // japan_event_detail_eval_more gets EventMoreButtonBinding.
        // japan_event_detail_eval_review_item in the next case gets EventEvaluationItemBinding.
        case  LAYOUT_JAPANEVENTDETAILEVALMORE: {
          if ("layout/japan_event_detail_eval_more_0".equals(tag)) {
            return new EventMoreButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_detail_eval_more is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTDETAILEVALREVIEWITEM: {
          if ("layout/japan_event_detail_eval_review_item_0".equals(tag)) {
            return new EventEvaluationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_detail_eval_review_item is invalid. Received: " + tag);
        }
        // japan_event_equipment_info_item_view gets JapanEventEquipmentInfoItemViewBinding. The
        // equipment info view in the next case gets TitledPagerBinding.
        case  LAYOUT_JAPANEVENTEQUIPMENTINFOITEMVIEW: {
          if ("layout/japan_event_equipment_info_item_view_0".equals(tag)) {
            return new JapanEventEquipmentInfoItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_equipment_info_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTEQUIPMENTINFOVIEW: {
          if ("layout/japan_event_equipment_info_view_0".equals(tag)) {
            return new TitledPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_equipment_info_view is invalid. Received: " + tag);
        }
        // japan_event_group_widget_view gets JapanEventGroupWidgetViewBinding.
        case  LAYOUT_JAPANEVENTGROUPWIDGETVIEW: {
          if ("layout/japan_event_group_widget_view_0".equals(tag)) {
            return new JapanEventGroupWidgetViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_group_widget_view is invalid. Received: " + tag);
        }
        // japan_event_location_info_view gets EventDetailBinding4.
        case  LAYOUT_JAPANEVENTLOCATIONINFOVIEW: {
          if ("layout/japan_event_location_info_view_0".equals(tag)) {
            return new EventDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_location_info_view is invalid. Received: " + tag);
        }
        // The operation flow item and view get ImageCardBinding2 and JapanEventTitleBinding. The
        // photo item and view after them get ImageCardBinding3 and TitleViewPagerBinding.
        case  LAYOUT_JAPANEVENTOPERATIONFLOWINFOITEMVIEW: {
          if ("layout/japan_event_operation_flow_info_item_view_0".equals(tag)) {
            return new ImageCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_operation_flow_info_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTOPERATIONFLOWINFOVIEW: {
          if ("layout/japan_event_operation_flow_info_view_0".equals(tag)) {
            return new JapanEventTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_operation_flow_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTPHOTOINFOITEMVIEW: {
          if ("layout/japan_event_photo_info_item_view_0".equals(tag)) {
            return new ImageCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_photo_info_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTPHOTOINFOVIEW: {
          if ("layout/japan_event_photo_info_view_0".equals(tag)) {
            return new TitleViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_photo_info_view is invalid. Received: " + tag);
        }
        // japan_event_qna_info_item_view gets AnswerItemBinding. answer_item_view_holder gets
        // AnswerBinding, so these two answer-related classes are not interchangeable.
        case  LAYOUT_JAPANEVENTQNAINFOITEMVIEW: {
          if ("layout/japan_event_qna_info_item_view_0".equals(tag)) {
            return new AnswerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_qna_info_item_view is invalid. Received: " + tag);
        }
        // japan_event_qna_info_view gets ListTitleBinding.
        case  LAYOUT_JAPANEVENTQNAINFOVIEW: {
          if ("layout/japan_event_qna_info_view_0".equals(tag)) {
            return new ListTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_qna_info_view is invalid. Received: " + tag);
        }
        // japan_event_text_info_item_view gets IconTextBinding. The text info view gets
        // TitleSubtitleBinding2, and the text list info view gets TitledListBinding2.
        case  LAYOUT_JAPANEVENTTEXTINFOITEMVIEW: {
          if ("layout/japan_event_text_info_item_view_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_text_info_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTTEXTINFOVIEW: {
          if ("layout/japan_event_text_info_view_0".equals(tag)) {
            return new TitleSubtitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_text_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JAPANEVENTTEXTLISTINFOVIEW: {
          if ("layout/japan_event_text_list_info_view_0".equals(tag)) {
            return new TitledListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_text_list_info_view is invalid. Received: " + tag);
        }
        // japan_event_vertical_item gets JapanEventVerticalItemBinding. It is the last japan_ case
        // before the jp_ run.
        case  LAYOUT_JAPANEVENTVERTICALITEM: {
          if ("layout/japan_event_vertical_item_0".equals(tag)) {
            return new JapanEventVerticalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for japan_event_vertical_item is invalid. Received: " + tag);
        }
        // jp_activity_location_filter gets RegionSelectBinding. jp_fragment_location_list gets
        // CountryListBinding.
        case  LAYOUT_JPACTIVITYLOCATIONFILTER: {
          if ("layout/jp_activity_location_filter_0".equals(tag)) {
            return new RegionSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_activity_location_filter is invalid. Received: " + tag);
        }
        // jp_category_event_item_holder gets JpCategoryEventItemHolderBinding.
        case  LAYOUT_JPCATEGORYEVENTITEMHOLDER: {
          if ("layout/jp_category_event_item_holder_0".equals(tag)) {
            return new JpCategoryEventItemHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_category_event_item_holder is invalid. Received: " + tag);
        }
        // jp_category_for_search_view_holder gets CategoryItemBinding10.
        case  LAYOUT_JPCATEGORYFORSEARCHVIEWHOLDER: {
          if ("layout/jp_category_for_search_view_holder_0".equals(tag)) {
            return new CategoryItemBinding10(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_category_for_search_view_holder is invalid. Received: " + tag);
        }
        // jp_event_empty_view gets EmptyStateBinding.
        case  LAYOUT_JPEVENTEMPTYVIEW: {
          if ("layout/jp_event_empty_view_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_event_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JPFRAGMENTLOCATIONLIST: {
          if ("layout/jp_fragment_location_list_0".equals(tag)) {
            return new CountryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_fragment_location_list is invalid. Received: " + tag);
        }
        // jp_hospital_item_view gets HospitalCardBinding. jp_hospital_sort_view in the next case
        // gets CountSortBinding.
        case  LAYOUT_JPHOSPITALITEMVIEW: {
          if ("layout/jp_hospital_item_view_0".equals(tag)) {
            return new HospitalCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_hospital_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_JPHOSPITALSORTVIEW: {
          if ("layout/jp_hospital_sort_view_0".equals(tag)) {
            return new CountSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_hospital_sort_view is invalid. Received: " + tag);
        }
        // jp_ranking_event_view_holder gets JapanEventItemBinding2.
        case  LAYOUT_JPRANKINGEVENTVIEWHOLDER: {
          if ("layout/jp_ranking_event_view_holder_0".equals(tag)) {
            return new JapanEventItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_ranking_event_view_holder is invalid. Received: " + tag);
        }
        // jp_region_all_check_box_item gets RegionCheckBinding. jp_region_check_box_item in the
        // next case gets RegionCheckItemBinding, and jp_selected_region_item gets
        // RegionBadgeBinding.
        case  LAYOUT_JPREGIONALLCHECKBOXITEM: {
          if ("layout/jp_region_all_check_box_item_0".equals(tag)) {
            return new RegionCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_region_all_check_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_JPREGIONCHECKBOXITEM: {
          if ("layout/jp_region_check_box_item_0".equals(tag)) {
            return new RegionCheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_region_check_box_item is invalid. Received: " + tag);
        }
        // jp_search_all_tab_event_page_view_a gets JapanEventItemsBinding.
        case  LAYOUT_JPSEARCHALLTABEVENTPAGEVIEWA: {
          if ("layout/jp_search_all_tab_event_page_view_a_0".equals(tag)) {
            return new JapanEventItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_search_all_tab_event_page_view_a is invalid. Received: " + tag);
        }
        // jp_search_filter_view gets SearchFilterBinding5.
        case  LAYOUT_JPSEARCHFILTERVIEW: {
          if ("layout/jp_search_filter_view_0".equals(tag)) {
            return new SearchFilterBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_search_filter_view is invalid. Received: " + tag);
        }
        // jp_search_tab_fragment gets FenveVexTabFragmentBinding. search_tab_fragment gets
        // SearchTabFragmentBinding.
        case  LAYOUT_JPSEARCHTABFRAGMENT: {
          if ("layout/jp_search_tab_fragment_0".equals(tag)) {
            return new FenveVexTabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_search_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JPSELECTEDREGIONITEM: {
          if ("layout/jp_selected_region_item_0".equals(tag)) {
            return new RegionBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_selected_region_item is invalid. Received: " + tag);
        }
        // jp_total_search_activity gets SearchBindingImpl. total_search_activity gets
        // SearchBinding.
        case  LAYOUT_JPTOTALSEARCHACTIVITY: {
          if ("layout/jp_total_search_activity_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jp_total_search_activity is invalid. Received: " + tag);
        }
        // member_broker_report_dialog gets MemberBrokerReportDialogBinding.
        case  LAYOUT_MEMBERBROKERREPORTDIALOG: {
          if ("layout/member_broker_report_dialog_0".equals(tag)) {
            return new MemberBrokerReportDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for member_broker_report_dialog is invalid. Received: " + tag);
        }
        // multi_photo_editor_activity gets PhotoEditorBinding. photo_crop_activity gets
        // PhotoEditorBindingImpl.
        case  LAYOUT_MULTIPHOTOEDITORACTIVITY: {
          if ("layout/multi_photo_editor_activity_0".equals(tag)) {
            return new PhotoEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_photo_editor_activity is invalid. Received: " + tag);
        }
        // my_page_header_view gets MemberInfoBinding2.
        case  LAYOUT_MYPAGEHEADERVIEW: {
          if ("layout/my_page_header_view_0".equals(tag)) {
            return new MemberInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for my_page_header_view is invalid. Received: " + tag);
        }
        // navi_button_view gets HomeActionBindingImpl.
        case  LAYOUT_NAVIBUTTONVIEW: {
          if ("layout/navi_button_view_0".equals(tag)) {
            return new HomeActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navi_button_view is invalid. Received: " + tag);
        }
        // nonsurgical_consultation_status_item gets ConsultationItemBinding2.
        // reservation_consultaiton_status_item gets ConsultationItemBinding3, and
        // surgical_consultation_status_item gets ConsultationItemBinding5.
        case  LAYOUT_NONSURGICALCONSULTATIONSTATUSITEM: {
          if ("layout/nonsurgical_consultation_status_item_0".equals(tag)) {
            return new ConsultationItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_consultation_status_item is invalid. Received: " + tag);
        }
        // nonsurgical_evaluation_event gets ConsultationBinding2.
        case  LAYOUT_NONSURGICALEVALUATIONEVENT: {
          if ("layout/nonsurgical_evaluation_event_0".equals(tag)) {
            return new ConsultationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_event is invalid. Received: " + tag);
        }
        // nonsurgical_evaluation_item gets EvaluationSummaryBinding.
        case  LAYOUT_NONSURGICALEVALUATIONITEM: {
          if ("layout/nonsurgical_evaluation_item_0".equals(tag)) {
            return new EvaluationSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_item is invalid. Received: " + tag);
        }
        // nonsurgical_evaluation_operation_tag gets TreatmentListBinding. The tag item in the next
        // case gets TreatmentButtonBinding.
        case  LAYOUT_NONSURGICALEVALUATIONOPERATIONTAG: {
          if ("layout/nonsurgical_evaluation_operation_tag_0".equals(tag)) {
            return new TreatmentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_operation_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSURGICALEVALUATIONOPERATIONTAGITEM: {
          if ("layout/nonsurgical_evaluation_operation_tag_item_0".equals(tag)) {
            return new TreatmentButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_operation_tag_item is invalid. Received: " + tag);
        }
        // nonsurgical_evaluation_photo gets PhotoSetBinding. Its add and photo item layouts,
        // photo_set_normal_add_item and photo_set_normal_photo_item, get ActionButtonBinding and
        // ImageActionBinding.
        case  LAYOUT_NONSURGICALEVALUATIONPHOTO: {
          if ("layout/nonsurgical_evaluation_photo_0".equals(tag)) {
            return new PhotoSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSURGICALEVALUATIONRECEIPT: {
          if ("layout/nonsurgical_evaluation_receipt_0".equals(tag)) {
            return new NonsurgicalEvaluationReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_receipt is invalid. Received: " + tag);
        }
        // nonsurgical_evaluation_score gets NonSurgicalEvaluationBinding3.
        // nonsurgical_evaluation_text in the next case gets InputSetBigTextBoxBinding.
        case  LAYOUT_NONSURGICALEVALUATIONSCORE: {
          if ("layout/nonsurgical_evaluation_score_0".equals(tag)) {
            return new NonSurgicalEvaluationBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_score is invalid. Received: " + tag);
        }
        case  LAYOUT_NONSURGICALEVALUATIONTEXT: {
          if ("layout/nonsurgical_evaluation_text_0".equals(tag)) {
            return new InputSetBigTextBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nonsurgical_evaluation_text is invalid. Received: " + tag);
        }
        // page_card_view gets PageCardViewBindingImpl. page_vertical_view and page_view in the
        // next two cases get EventItemBinding5 and PageItemBinding.
        case  LAYOUT_PAGECARDVIEW: {
          if ("layout/page_card_view_0".equals(tag)) {
            return new PageCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEVERTICALVIEW: {
          if ("layout/page_vertical_view_0".equals(tag)) {
            return new EventItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for page_vertical_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEVIEW: {
          if ("layout/page_view_0".equals(tag)) {
            return new PageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_view is invalid. Received: " + tag);
        }
        // photo_crop_activity gets PhotoEditorBindingImpl.
        case  LAYOUT_PHOTOCROPACTIVITY: {
          if ("layout/photo_crop_activity_0".equals(tag)) {
            return new PhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_crop_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOSETNORMALADDITEM: {
          if ("layout/photo_set_normal_add_item_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_set_normal_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOSETNORMALPHOTOITEM: {
          if ("layout/photo_set_normal_photo_item_0".equals(tag)) {
            return new ImageActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_set_normal_photo_item is invalid. Received: " + tag);
        }
        // photo_view_item gets ShimmerImageBinding. rolling_item_view_holder gets
        // PhotoItemBinding.
        case  LAYOUT_PHOTOVIEWITEM: {
          if ("layout/photo_view_item_0".equals(tag)) {
            return new ShimmerImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_view_item is invalid. Received: " + tag);
        }
        // product_summary_view gets TreatmentProductDetailBinding2.
        case  LAYOUT_PRODUCTSUMMARYVIEW: {
          if ("layout/product_summary_view_0".equals(tag)) {
            return new TreatmentProductDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for product_summary_view is invalid. Received: " + tag);
        }
        // profile_setting_birth_year_item_view gets SelectableItemBinding. The nationality item in
        // the next case gets CountryBinding.
        case  LAYOUT_PROFILESETTINGBIRTHYEARITEMVIEW: {
          if ("layout/profile_setting_birth_year_item_view_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_setting_birth_year_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESETTINGNATIONALITYITEMVIEW: {
          if ("layout/profile_setting_nationality_item_view_0".equals(tag)) {
            return new CountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_setting_nationality_item_view is invalid. Received: " + tag);
        }
        // purchase_buyer_info_view gets BuyerInfoFragmentBinding, a fragment-style class name for
        // a view layout.
        case  LAYOUT_PURCHASEBUYERINFOVIEW: {
          if ("layout/purchase_buyer_info_view_0".equals(tag)) {
            return new BuyerInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_buyer_info_view is invalid. Received: " + tag);
        }
        // purchase_campaign_view gets RoundedImageItemBinding2.
        case  LAYOUT_PURCHASECAMPAIGNVIEW: {
          if ("layout/purchase_campaign_view_0".equals(tag)) {
            return new RoundedImageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_campaign_view is invalid. Received: " + tag);
        }
        // purchase_item_view gets PurchaseItemBinding. The option item and option view in the next
        // two cases get PurchaseOptionItemViewBinding and PurchaseOptionBinding3.
        case  LAYOUT_PURCHASEITEMVIEW: {
          if ("layout/purchase_item_view_0".equals(tag)) {
            return new PurchaseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEOPTIONITEMVIEW: {
          if ("layout/purchase_option_item_view_0".equals(tag)) {
            return new PurchaseOptionItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_option_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEOPTIONVIEW: {
          if ("layout/purchase_option_view_0".equals(tag)) {
            return new PurchaseOptionBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_option_view is invalid. Received: " + tag);
        }
        // purchase_pay_method_item_view gets ToggleTextBinding. purchase_pay_method_view in the
        // next case gets PurchaseBindingImpl.
        case  LAYOUT_PURCHASEPAYMETHODITEMVIEW: {
          if ("layout/purchase_pay_method_item_view_0".equals(tag)) {
            return new ToggleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_pay_method_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEPAYMETHODVIEW: {
          if ("layout/purchase_pay_method_view_0".equals(tag)) {
            return new PurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_pay_method_view is invalid. Received: " + tag);
        }
        // purchase_redeem_point_view gets PurchaseInputBinding2. purchase_total_price_view in the
        // next case gets PurchasePriceBinding.
        case  LAYOUT_PURCHASEREDEEMPOINTVIEW: {
          if ("layout/purchase_redeem_point_view_0".equals(tag)) {
            return new PurchaseInputBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_redeem_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASETOTALPRICEVIEW: {
          if ("layout/purchase_total_price_view_0".equals(tag)) {
            return new PurchasePriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_total_price_view is invalid. Received: " + tag);
        }
        // purchase_warning_view gets PolicyWarningBinding.
        case  LAYOUT_PURCHASEWARNINGVIEW: {
          if ("layout/purchase_warning_view_0".equals(tag)) {
            return new PolicyWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_warning_view is invalid. Received: " + tag);
        }
        // The qna_ holders get TitleDescriptionButtonBinding for empty, QuestionItemBinding2 for
        // item and LongValueBinding for summary.
        case  LAYOUT_QNAEMPTYVIEWHOLDER: {
          if ("layout/qna_empty_view_holder_0".equals(tag)) {
            return new TitleDescriptionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qna_empty_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_QNAITEMVIEWHOLDER: {
          if ("layout/qna_item_view_holder_0".equals(tag)) {
            return new QuestionItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for qna_item_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_QNASUMMARYVIEWHOLDER: {
          if ("layout/qna_summary_view_holder_0".equals(tag)) {
            return new LongValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qna_summary_view_holder is invalid. Received: " + tag);
        }
        // The question_ holders get TotalCountBinding for count, CellButtonBinding2 for empty and
        // QuestionDetailBinding for summary.
        case  LAYOUT_QUESTIONCOUNTVIEWHOLDER: {
          if ("layout/question_count_view_holder_0".equals(tag)) {
            return new TotalCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_count_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONEMPTYVIEWHOLDER: {
          if ("layout/question_empty_view_holder_0".equals(tag)) {
            return new CellButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for question_empty_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONSUMMARYVIEWHOLDER: {
          if ("layout/question_summary_view_holder_0".equals(tag)) {
            return new QuestionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_summary_view_holder is invalid. Received: " + tag);
        }
        // ranking_event_view_holder gets RankingEventViewHolderBinding.
        case  LAYOUT_RANKINGEVENTVIEWHOLDER: {
          if ("layout/ranking_event_view_holder_0".equals(tag)) {
            return new RankingEventViewHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_event_view_holder is invalid. Received: " + tag);
        }
        // remote_config_developer_item_view gets RemoteConfigDeveloperItemViewBinding.
        // remote_config_developer_view gets RecyclerBinding2, and remote_config_value_item_view
        // gets DeveloperModeRadioBindingImpl.
        case  LAYOUT_REMOTECONFIGDEVELOPERITEMVIEW: {
          if ("layout/remote_config_developer_item_view_0".equals(tag)) {
            return new RemoteConfigDeveloperItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_config_developer_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTECONFIGDEVELOPERVIEW: {
          if ("layout/remote_config_developer_view_0".equals(tag)) {
            return new RecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_config_developer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTECONFIGVALUEITEMVIEW: {
          if ("layout/remote_config_value_item_view_0".equals(tag)) {
            return new DeveloperModeRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_config_value_item_view is invalid. Received: " + tag);
        }
        // reservation_consultaiton_status_item gets ConsultationItemBinding3. The tag literal, the
        // lookup put and the string key in InnerLayoutIdLookup all use this exact spelling, and
        // they must keep matching one another.
        case  LAYOUT_RESERVATIONCONSULTAITONSTATUSITEM: {
          if ("layout/reservation_consultaiton_status_item_0".equals(tag)) {
            return new ConsultationItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_consultaiton_status_item is invalid. Received: " + tag);
        }
        // review_event_view gets EventCardBinding2.
        case  LAYOUT_REVIEWEVENTVIEW: {
          if ("layout/review_event_view_0".equals(tag)) {
            return new EventCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for review_event_view is invalid. Received: " + tag);
        }
        // review_main_banner gets RollingBannerBinding3.
        case  LAYOUT_REVIEWMAINBANNER: {
          if ("layout/review_main_banner_0".equals(tag)) {
            return new RollingBannerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for review_main_banner is invalid. Received: " + tag);
        }
        // review_view is the only case whose binding is built from a View array. The single-view
        // overload reaches it with one root view, and the View[] overload below handles the same
        // layout.
        case  LAYOUT_REVIEWVIEW: {
          if ("layout/review_view_0".equals(tag)) {
            // Wraps the lone view in a one-element array, because CommunityFeedItemBinding is
            // constructed from an array of views. The View[] overload passes the caller's whole
            // array to the same constructor.
            return new CommunityFeedItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for review_view is invalid. Received: " + tag);
        }
        // rolling_item_view_holder gets PhotoItemBinding.
        case  LAYOUT_ROLLINGITEMVIEWHOLDER: {
          if ("layout/rolling_item_view_holder_0".equals(tag)) {
            return new PhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rolling_item_view_holder is invalid. Received: " + tag);
        }
        // search_all_tab_community_photo_view gets CardBinding. search_all_tab_community_view in
        // the next case gets SearchAllTabBinding.
        case  LAYOUT_SEARCHALLTABCOMMUNITYPHOTOVIEW: {
          if ("layout/search_all_tab_community_photo_view_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_community_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHALLTABCOMMUNITYVIEW: {
          if ("layout/search_all_tab_community_view_0".equals(tag)) {
            return new SearchAllTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_community_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHALLTABDOCTORVIEW: {
          if ("layout/search_all_tab_doctor_view_0".equals(tag)) {
            return new DoctorProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_doctor_view is invalid. Received: " + tag);
        }
        // search_all_tab_event_page_view gets EventItemsBinding. search_all_tab_event_view in the
        // next case gets SearchAllTabEventViewBinding.
        case  LAYOUT_SEARCHALLTABEVENTPAGEVIEW: {
          if ("layout/search_all_tab_event_page_view_0".equals(tag)) {
            return new EventItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_event_page_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHALLTABEVENTVIEW: {
          if ("layout/search_all_tab_event_view_0".equals(tag)) {
            return new SearchAllTabEventViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_event_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHALLTABSEEMOREVIEW: {
          if ("layout/search_all_tab_see_more_view_0".equals(tag)) {
            return new SearchAllTabSeeMoreViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_see_more_view is invalid. Received: " + tag);
        }
        // search_all_tab_title_view gets SearchTitleBinding. search_all_tab_total_result_view in
        // the next case gets ContentTextBinding.
        case  LAYOUT_SEARCHALLTABTITLEVIEW: {
          if ("layout/search_all_tab_title_view_0".equals(tag)) {
            return new SearchTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHALLTABTOTALRESULTVIEW: {
          if ("layout/search_all_tab_total_result_view_0".equals(tag)) {
            return new ContentTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_all_tab_total_result_view is invalid. Received: " + tag);
        }
        // search_bar_view_holder gets TreatmentProductInputBinding.
        case  LAYOUT_SEARCHBARVIEWHOLDER: {
          if ("layout/search_bar_view_holder_0".equals(tag)) {
            return new TreatmentProductInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_bar_view_holder is invalid. Received: " + tag);
        }
        // search_concern_treatment_filter_view gets SearchFilterBinding4. search_filter_view gets
        // SearchFilterBinding7, and jp_search_filter_view gets SearchFilterBinding5.
        case  LAYOUT_SEARCHCONCERNTREATMENTFILTERVIEW: {
          if ("layout/search_concern_treatment_filter_view_0".equals(tag)) {
            return new SearchFilterBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for search_concern_treatment_filter_view is invalid. Received: " + tag);
        }
        // search_evaluation_review_item_view gets EvalReviewItemBinding. The evaluation tab
        // fragment in the next case gets SearchEvaluationTabFragmentBinding.
        case  LAYOUT_SEARCHEVALUATIONREVIEWITEMVIEW: {
          if ("layout/search_evaluation_review_item_view_0".equals(tag)) {
            return new EvalReviewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_evaluation_review_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHEVALUATIONTABFRAGMENT: {
          if ("layout/search_evaluation_tab_fragment_0".equals(tag)) {
            return new SearchEvaluationTabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_evaluation_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFILTERITEMVIEW: {
          if ("layout/search_filter_item_view_0".equals(tag)) {
            return new SearchFilterItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filter_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFILTERVIEW: {
          if ("layout/search_filter_view_0".equals(tag)) {
            return new SearchFilterBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filter_view is invalid. Received: " + tag);
        }
        // search_region_filter_province_item_view gets CategoryItemBinding5.
        case  LAYOUT_SEARCHREGIONFILTERPROVINCEITEMVIEW: {
          if ("layout/search_region_filter_province_item_view_0".equals(tag)) {
            return new CategoryItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for search_region_filter_province_item_view is invalid. Received: " + tag);
        }
        // search_review_sub_tab_layout gets ReviewTabBinding2. search_review_tab_fragment in the
        // next case gets SearchReviewBinding.
        case  LAYOUT_SEARCHREVIEWSUBTABLAYOUT: {
          if ("layout/search_review_sub_tab_layout_0".equals(tag)) {
            return new ReviewTabBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_review_sub_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHREVIEWTABFRAGMENT: {
          if ("layout/search_review_tab_fragment_0".equals(tag)) {
            return new SearchReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_review_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTABFRAGMENT: {
          if ("layout/search_tab_fragment_0".equals(tag)) {
            return new SearchTabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_tab_fragment is invalid. Received: " + tag);
        }
        // The three search_treatment_group_filter_ views get
        // SearchTreatmentGroupFilterCategoryViewBinding for category, FilterGroupItemBinding for
        // item and FilterGroupItemBinding2 for view.
        case  LAYOUT_SEARCHTREATMENTGROUPFILTERCATEGORYVIEW: {
          if ("layout/search_treatment_group_filter_category_view_0".equals(tag)) {
            return new SearchTreatmentGroupFilterCategoryViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_treatment_group_filter_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTREATMENTGROUPFILTERITEMVIEW: {
          if ("layout/search_treatment_group_filter_item_view_0".equals(tag)) {
            return new FilterGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_treatment_group_filter_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTREATMENTGROUPFILTERVIEW: {
          if ("layout/search_treatment_group_filter_view_0".equals(tag)) {
            return new FilterGroupItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_treatment_group_filter_view is invalid. Received: " + tag);
        }
        // see_more_view_holder gets SeeMoreBinding. The _horizontal variant in the next case gets
        // SeeMoreButtonBinding.
        case  LAYOUT_SEEMOREVIEWHOLDER: {
          if ("layout/see_more_view_holder_0".equals(tag)) {
            return new SeeMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for see_more_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEMOREVIEWHOLDERHORIZONTAL: {
          if ("layout/see_more_view_holder_horizontal_0".equals(tag)) {
            return new SeeMoreButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for see_more_view_holder_horizontal is invalid. Received: " + tag);
        }
        // simple_toolbar_swipe_recycler gets ListPageBinding. swipe_recycler_simple gets
        // RecyclerRefreshBinding.
        case  LAYOUT_SIMPLETOOLBARSWIPERECYCLER: {
          if ("layout/simple_toolbar_swipe_recycler_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_toolbar_swipe_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_SNSLOGINACTIVITY: {
          if ("layout/sns_login_activity_0".equals(tag)) {
            return new SnsLoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sns_login_activity is invalid. Received: " + tag);
        }
        // stat_item_view gets HospitalEvalListBinding.
        case  LAYOUT_STATITEMVIEW: {
          if ("layout/stat_item_view_0".equals(tag)) {
            return new HospitalEvalListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stat_item_view is invalid. Received: " + tag);
        }
        // surgical_consultation_status_item gets ConsultationItemBinding5.
        case  LAYOUT_SURGICALCONSULTATIONSTATUSITEM: {
          if ("layout/surgical_consultation_status_item_0".equals(tag)) {
            return new ConsultationItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for surgical_consultation_status_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPERECYCLERSIMPLE: {
          if ("layout/swipe_recycler_simple_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_recycler_simple is invalid. Received: " + tag);
        }
        // total_evaluation_review_view gets EvaluationRatingBinding.
        case  LAYOUT_TOTALEVALUATIONREVIEWVIEW: {
          if ("layout/total_evaluation_review_view_0".equals(tag)) {
            return new EvaluationRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for total_evaluation_review_view is invalid. Received: " + tag);
        }
        // total_search_activity gets SearchBinding.
        case  LAYOUT_TOTALSEARCHACTIVITY: {
          if ("layout/total_search_activity_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for total_search_activity is invalid. Received: " + tag);
        }
        // treatment_bundle_detail_eval_review_item gets EvaluationItemBinding3.
        case  LAYOUT_TREATMENTBUNDLEDETAILEVALREVIEWITEM: {
          if ("layout/treatment_bundle_detail_eval_review_item_0".equals(tag)) {
            return new EvaluationItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for treatment_bundle_detail_eval_review_item is invalid. Received: " + tag);
        }
        // treatment_filter_group_view gets TreatmentFilterGroupViewBinding.
        case  LAYOUT_TREATMENTFILTERGROUPVIEW: {
          if ("layout/treatment_filter_group_view_0".equals(tag)) {
            return new TreatmentFilterGroupViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for treatment_filter_group_view is invalid. Received: " + tag);
        }
        // treatment_page_relation_item gets FavoriteTreatmentEventsBindingImpl.
        case  LAYOUT_TREATMENTPAGERELATIONITEM: {
          if ("layout/treatment_page_relation_item_0".equals(tag)) {
            return new FavoriteTreatmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for treatment_page_relation_item is invalid. Received: " + tag);
        }
        // treatment_summary_video_item_view gets TreatmentVideoBinding. treatment_summary_view in
        // the next case gets TreatmentSummaryBinding.
        case  LAYOUT_TREATMENTSUMMARYVIDEOITEMVIEW: {
          if ("layout/treatment_summary_video_item_view_0".equals(tag)) {
            return new TreatmentVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for treatment_summary_video_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TREATMENTSUMMARYVIEW: {
          if ("layout/treatment_summary_view_0".equals(tag)) {
            return new TreatmentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for treatment_summary_view is invalid. Received: " + tag);
        }
        // webview_bottom_sheet gets WebViewBinding3.
        case  LAYOUT_WEBVIEWBOTTOMSHEET: {
          if ("layout/webview_bottom_sheet_0".equals(tag)) {
            return new WebViewBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_bottom_sheet is invalid. Received: " + tag);
        }
        // write_review_activity gets BottomBarBinding. Like hospital_detail_renew_activity, it
        // sorts by its own name rather than among the activity_ layouts.
        case  LAYOUT_WRITEREVIEWACTIVITY: {
          if ("layout/write_review_activity_0".equals(tag)) {
            return new BottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for write_review_activity is invalid. Received: " + tag);
        }
        // The case for the highest number, 293. A new layout needs a case here that matches its
        // constant, lookup put and tag key, or getDataBinder will return null for its id.
        case  LAYOUT_ZZIMDONENUDGETOAST: {
          if ("layout/zzim_done_nudge_toast_0".equals(tag)) {
            return new ZzimDoneNudgeToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zzim_done_nudge_toast is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning layoutId is not one of the 293 registered
    // here. A registered id never gets here, since its case either returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It returns null for a null or empty
   * array and for any id without a case here. The only case is review_view, whose tag is read from
   * the first view. Example: layoutId = R.layout.review_view with tag "layout/review_view_0"
   * returns a new CommunityFeedItemBinding built from the whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so an empty array returns null even for a registered id and never
    // reaches the tag check or its exceptions.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload. A number outside the switch below falls through
    // to return null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag. The other views in the array are passed on to the binding
      // without being checked here.
      final Object tag = views[0].getTag();
      // A missing tag on the first view throws RuntimeException, the same type the single-view
      // overload uses for the same condition.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only review_view (254) has a case. Other registered numbers leave the switch and return
      // null: asking this overload for page_view (223) gives null, while the single-view overload
      // would build a PageItemBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_REVIEWVIEW: {
          if ("layout/review_view_0".equals(tag)) {
            // Passes the caller's array unchanged. The single-view overload builds the same class
            // from a one-element array, so both paths end in the same constructor.
            return new CommunityFeedItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for review_view is invalid. Received: " + tag);
        }
      }
    }
    // Covers an unregistered id, and also a registered id other than review_view.
    return null;
  }

  /**
   * The reverse of the tag check: maps a tag string such as "layout/review_view_0" back to
   * R.layout.review_view. Returns 0 for null and for any string not in the table, including a bare
   * layout name without the "layout/" prefix or the _0 suffix. The first call initializes
   * InnerLayoutIdLookup, so its 293 string keys are built only when this method is first used.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null lookup and return null, since no null key is stored, giving 0
    // anyway. This early return reaches the same 0 without initializing or consulting the table.
    if (tag == null) {
      return 0;
    }
    // Held as a boxed Integer so that a missing key arrives as null; the ternary below turns null
    // into 0 before unboxing, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name string stored for an integer id in InnerBrLookup. Ids 0 to 235 return a name,
   * for example 104 gives "item" and 227 gives "vm". Any other id, whether negative or 236 and up,
   * returns null. The first call initializes the nested table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get without a default returns null for an absent key. The value goes back to the
    // caller as is, so callers receive null for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested static class, so its table is built the first time sKeys is touched rather than when
   * DataBinderMapperImpl itself loads. Java initializes a nested class only on its first active
   * use.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 236 matches the entry count, keys 0 through 235 with no gaps. A further entry
     * at 236 would still fit, because SparseArray grows when full.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(236);

    static {
      // The names are in case-sensitive character order. "_all" comes first because the underscore
      // sorts before lowercase letters, and "acceptType" follows at 1. Ids therefore rise with the
      // sort order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptType");
      sKeys.put(2, "actionButtonTitle");
      sKeys.put(3, "addListener");
      sKeys.put(4, "afterImgUrl");
      sKeys.put(5, "answer");
      sKeys.put(6, "answerCount");
      sKeys.put(7, "answerListener");
      sKeys.put(8, "applicationEventItemHolder");
      sKeys.put(9, "badge");
      sKeys.put(10, "bannerUrl");
      sKeys.put(11, "beforeAfterList");
      sKeys.put(12, "beforeAfterTagSize");
      sKeys.put(13, "beforeImgUrl");
      sKeys.put(14, "birthYear");
      sKeys.put(15, "birthYearList");
      sKeys.put(16, "bundleRatingCount");
      sKeys.put(17, "cardImage");
      sKeys.put(18, "cardSearchType");
      sKeys.put(19, "category");
      sKeys.put(20, "categoryClickListener");
      sKeys.put(21, "categoryType");
      sKeys.put(22, "cctv");
      sKeys.put(23, "cctvToggleChecked");
      // "checked" (24) and "isChecked" (100) are different keys with different ids. Each name here
      // appears once, so a name maps back to exactly one id through this table.
      sKeys.put(24, "checked");
      sKeys.put(25, "childIndex");
      sKeys.put(26, "clearFilterClickListener");
      sKeys.put(27, "clickBtnListener");
      sKeys.put(28, "clickChattingBtn");
      sKeys.put(29, "clickConsultationItem");
      sKeys.put(30, "clickEvalConsultationBtn");
      sKeys.put(31, "clickEventSlot");
      sKeys.put(32, "clickListener");
      sKeys.put(33, "clickReservationItem");
      sKeys.put(34, "clickWishEventNudgeListener");
      sKeys.put(35, "colorDrawable");
      sKeys.put(36, "comment");
      sKeys.put(37, "completeBtnName");
      sKeys.put(38, "concern");
      sKeys.put(39, "concernBodyPart");
      sKeys.put(40, "concernBodyPartClickListener");
      sKeys.put(41, "concernBodyPartList");
      sKeys.put(42, "concernClickListener");
      sKeys.put(43, "concernList");
      sKeys.put(44, "concernSearchFilter");
      sKeys.put(45, "concernTreatmentFilterItemClickListener");
      sKeys.put(46, "concernTreatmentFilterState");
      sKeys.put(47, "concernTreatmentItemClickListener");
      sKeys.put(48, "consultListener");
      sKeys.put(49, "consultation");
      sKeys.put(50, "content");
      sKeys.put(51, "contentList");
      sKeys.put(52, "count");
      sKeys.put(53, "createTime");
      sKeys.put(54, "currentBundleName");
      sKeys.put(55, "currentTab");
      sKeys.put(56, "data");
      sKeys.put(57, "day");
      sKeys.put(58, "deleteListener");
      sKeys.put(59, "descString");
      sKeys.put(60, "doctor");
      sKeys.put(61, "editListener");
      sKeys.put(62, "equipmentList");
      sKeys.put(63, "eval");
      sKeys.put(64, "evalInfo");
      sKeys.put(65, "evalList");
      sKeys.put(66, "evalReview");
      sKeys.put(67, "evalReviewInfoDescription");
      sKeys.put(68, "evalReviewItemListener");
      sKeys.put(69, "evaluationId");
      sKeys.put(70, "evaluationItem");
      sKeys.put(71, "evaluationItemGroup");
      sKeys.put(72, "event");
      sKeys.put(73, "eventGroup");
      sKeys.put(74, "eventGroupId");
      sKeys.put(75, "eventList");
      sKeys.put(76, "eventName");
      sKeys.put(77, "filterCount");
      sKeys.put(78, "filterType");
      sKeys.put(79, "fixedRatio");
      sKeys.put(80, "globalSearchViewModel");
      sKeys.put(81, "goDetailListener");
      sKeys.put(82, "goHospitalListener");
      sKeys.put(83, "goQnaDetailListener");
      sKeys.put(84, "groups");
      // An example of the case-sensitive order: "hasRank" (85) precedes "hashtagNormal" (86),
      // because uppercase R sorts before lowercase h.
      sKeys.put(85, "hasRank");
      sKeys.put(86, "hashtagNormal");
      sKeys.put(87, "hashtagSelected");
      sKeys.put(88, "helpfulListener");
      sKeys.put(89, "hideConsent");
      sKeys.put(90, "holder");
      sKeys.put(91, "hospital");
      sKeys.put(92, "hospitalInfoType");
      sKeys.put(93, "hospitalName");
      sKeys.put(94, "id");
      sKeys.put(95, "image");
      sKeys.put(96, "imageViewSize");
      sKeys.put(97, "imgUrl");
      sKeys.put(98, "impressionScannerForRecycler");
      sKeys.put(99, "index");
      sKeys.put(100, "isChecked");
      sKeys.put(101, "isFocused");
      sKeys.put(102, "isPurchasable");
      sKeys.put(103, "isSelected");
      // "item" is id 104, the value convertBrIdToString returns for 104.
      sKeys.put(104, "item");
      sKeys.put(105, "itemClickListener");
      sKeys.put(106, "key");
      sKeys.put(107, "keyword");
      sKeys.put(108, "label");
      sKeys.put(109, "likeClickCallback");
      sKeys.put(110, "likeClickListener");
      sKeys.put(111, "list");
      sKeys.put(112, "listener");
      sKeys.put(113, "locale");
      sKeys.put(114, "member");
      sKeys.put(115, "memberPoint");
      sKeys.put(116, "name");
      sKeys.put(117, "nationality");
      sKeys.put(118, "nationalitySelectionModel");
      sKeys.put(119, "navi");
      sKeys.put(120, "nicknameCallText");
      sKeys.put(121, "nonSurgicalEvaluation");
      sKeys.put(122, "nonSurgicalEvaluationList");
      sKeys.put(123, "notHelpfulListener");
      sKeys.put(124, "onApplyButtonClickListener");
      // "onCCTVClick" (125) sorts before "onClickBannerListener" (126), because uppercase C comes
      // before lowercase l.
      sKeys.put(125, "onCCTVClick");
      sKeys.put(126, "onClickBannerListener");
      sKeys.put(127, "onClickBundle");
      sKeys.put(128, "onClickCloseBtnListener");
      sKeys.put(129, "onClickContinueListener");
      sKeys.put(130, "onClickListener");
      sKeys.put(131, "onClickOpTagFilterListener");
      sKeys.put(132, "onClickRcmdOrRecentListener");
      sKeys.put(133, "onClickReason");
      sKeys.put(134, "onClickRecentRemoveListener");
      sKeys.put(135, "onClickRemoveAllListener");
      sKeys.put(136, "onClickSeeDetailListener");
      sKeys.put(137, "onMenuItemClickListener");
      sKeys.put(138, "onSortClick");
      sKeys.put(139, "onTreatmentGroupClickListener");
      sKeys.put(140, "onTreatmentGroupItemClickListener");
      sKeys.put(141, "operation");
      sKeys.put(142, "operationDetail");
      sKeys.put(143, "operationFlowList");
      sKeys.put(144, "operationTime");
      sKeys.put(145, "optionalLayout");
      sKeys.put(146, "pagerData");
      sKeys.put(147, "parentIndex");
      sKeys.put(148, "parentPosition");
      sKeys.put(149, "photo");
      sKeys.put(150, "photoList");
      sKeys.put(151, "photos");
      sKeys.put(152, "position");
      sKeys.put(153, "purchase");
      sKeys.put(154, "purchaseListener");
      sKeys.put(155, "qnaList");
      sKeys.put(156, "queryInterface");
      sKeys.put(157, "queryString");
      sKeys.put(158, "question");
      sKeys.put(159, "questionCount");
      sKeys.put(160, "ranking");
      sKeys.put(161, "rating");
      sKeys.put(162, "ratioTransformEnabled");
      sKeys.put(163, "realValue");
      sKeys.put(164, "reason");
      sKeys.put(165, "recommendData");
      sKeys.put(166, "region");
      sKeys.put(167, "regionItemClickListener");
      sKeys.put(168, "remoteConfigKey");
      sKeys.put(169, "reportListener");
      sKeys.put(170, "result");
      sKeys.put(171, "resultCallback");
      sKeys.put(172, "review");
      sKeys.put(173, "reviewList");
      sKeys.put(174, "scrollToTypeListener");
      sKeys.put(175, "searchFilterInterface");
      sKeys.put(176, "searchTabType");
      sKeys.put(177, "seeAllEvalListener");
      sKeys.put(178, "seeMoreState");
      sKeys.put(179, "seeMoreStateList");
      // "selected" (180) and "isSelected" (103) are separate entries, like the checked pair, and
      // do not share an id.
      sKeys.put(180, "selected");
      sKeys.put(181, "selectedBirthYear");
      sKeys.put(182, "selectedConcernBodyPart");
      sKeys.put(183, "selectedConcernTreatmentSearchFilter");
      sKeys.put(184, "showCCTV");
      sKeys.put(185, "showCCTVIcon");
      sKeys.put(186, "showChatButtonSeperately");
      sKeys.put(187, "showLikeButton");
      sKeys.put(188, "showSkip");
      sKeys.put(189, "sort");
      sKeys.put(190, "sortType");
      sKeys.put(191, "stat");
      sKeys.put(192, "state");
      sKeys.put(193, "subOperations");
      sKeys.put(194, "summary");
      sKeys.put(195, "summaryTitle");
      sKeys.put(196, "tabPosition");
      sKeys.put(197, "tabViewModel");
      sKeys.put(198, "tag");
      sKeys.put(199, "targetUserNickname");
      sKeys.put(200, "test");
      sKeys.put(201, "title");
      sKeys.put(202, "titleClickListener");
      sKeys.put(203, "titleString");
      sKeys.put(204, "titleValue");
      sKeys.put(205, "toggleInterface");
      sKeys.put(206, "totalCnt");
      // "totalCnt" (206) precedes "totalCount" (207): n sorts before o at the first differing
      // position.
      sKeys.put(207, "totalCount");
      sKeys.put(208, "totalImgCnt");
      sKeys.put(209, "trackable");
      sKeys.put(210, "trackableViewContainer");
      sKeys.put(211, "translate");
      sKeys.put(212, "translateList");
      sKeys.put(213, "translateStatus");
      sKeys.put(214, "treatment");
      sKeys.put(215, "treatmentCategory");
      sKeys.put(216, "treatmentFilterGroupViewModel");
      sKeys.put(217, "treatmentGroup");
      sKeys.put(218, "treatmentGroupFilterData");
      sKeys.put(219, "treatmentPageRelations");
      sKeys.put(220, "treatmentSummary");
      sKeys.put(221, "url");
      sKeys.put(222, "useVatBadge");
      sKeys.put(223, "value");
      sKeys.put(224, "video");
      sKeys.put(225, "videoItemClickListener");
      sKeys.put(226, "videoUrl");
      // "vm" is id 227. It sorts after "videoUrl" (226) because m comes before o in "votedHelpful"
      // at 228.
      sKeys.put(227, "vm");
      sKeys.put(228, "votedHelpful");
      sKeys.put(229, "votedNotHelpful");
      sKeys.put(230, "webViewParam");
      sKeys.put(231, "widgetFavoriteTreatment");
      sKeys.put(232, "widgetId");
      sKeys.put(233, "widgetType");
      sKeys.put(234, "wishEventAnimationVisible");
      // The last entry, id 235, which sets the upper end of the range that convertBrIdToString can
      // answer.
      sKeys.put(235, "writeQuestionListener");
    }
  }

  /**
   * Nested for the same lazy initialization as InnerBrLookup, so its HashMap is filled on the
   * first getLayoutId call. Both getDataBinder overloads use INTERNAL_LAYOUT_ID_LOOKUP instead and
   * never touch this table.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 293 up to a table of 512. At the default load
     * factor of 0.75, that allows 384 entries before a resize. The 293 puts below therefore fit
     * without rehashing, with room for 91 more.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(293);

    static {
      // Each key is the literal its layout's case compares against in getDataBinder, and each
      // value is an R.layout key of INTERNAL_LAYOUT_ID_LOOKUP. Chaining the two:
      // getLayoutId("layout/page_view_0") gives R.layout.page_view, and INTERNAL_LAYOUT_ID_LOOKUP
      // turns that into 223.
      sKeys.put("layout/activity_blind_restore_request_0", com.valravo.sister.R.layout.activity_blind_restore_request);
      sKeys.put("layout/activity_chatting_consultation_request_0", com.valravo.sister.R.layout.activity_chatting_consultation_request);
      sKeys.put("layout/activity_community_write_0", com.valravo.sister.R.layout.activity_community_write);
      sKeys.put("layout/activity_consultation_request_0", com.valravo.sister.R.layout.activity_consultation_request);
      sKeys.put("layout/activity_consultation_status_0", com.valravo.sister.R.layout.activity_consultation_status);
      sKeys.put("layout/activity_consultation_status_detail_0", com.valravo.sister.R.layout.activity_consultation_status_detail);
      sKeys.put("layout/activity_developer_mode_0", com.valravo.sister.R.layout.activity_developer_mode);
      sKeys.put("layout/activity_developer_mode_device_info_0", com.valravo.sister.R.layout.activity_developer_mode_device_info);
      sKeys.put("layout/activity_developer_mode_remote_config_0", com.valravo.sister.R.layout.activity_developer_mode_remote_config);
      sKeys.put("layout/activity_developer_mode_web_view_0", com.valravo.sister.R.layout.activity_developer_mode_web_view);
      sKeys.put("layout/activity_doctor_detail_0", com.valravo.sister.R.layout.activity_doctor_detail);
      sKeys.put("layout/activity_enter_request_hospital_detail_0", com.valravo.sister.R.layout.activity_enter_request_hospital_detail);
      sKeys.put("layout/activity_enter_request_hospital_filter_0", com.valravo.sister.R.layout.activity_enter_request_hospital_filter);
      sKeys.put("layout/activity_enter_request_hospital_list_0", com.valravo.sister.R.layout.activity_enter_request_hospital_list);
      sKeys.put("layout/activity_evaluate_nonsurgical_consultation_a_0", com.valravo.sister.R.layout.activity_evaluate_nonsurgical_consultation_a);
      sKeys.put("layout/activity_evaluate_nonsurgical_consultation_control_0", com.valravo.sister.R.layout.activity_evaluate_nonsurgical_consultation_control);
      sKeys.put("layout/activity_evaluation_detail_0", com.valravo.sister.R.layout.activity_evaluation_detail);
      sKeys.put("layout/activity_evaluation_review_list_0", com.valravo.sister.R.layout.activity_evaluation_review_list);
      sKeys.put("layout/activity_event_detail_0", com.valravo.sister.R.layout.activity_event_detail);
      sKeys.put("layout/activity_event_group_0", com.valravo.sister.R.layout.activity_event_group);
      sKeys.put("layout/activity_event_ranking_0", com.valravo.sister.R.layout.activity_event_ranking);
      sKeys.put("layout/activity_hospital_consultation_result_0", com.valravo.sister.R.layout.activity_hospital_consultation_result);
      sKeys.put("layout/activity_hospital_detail_v2_0", com.valravo.sister.R.layout.activity_hospital_detail_v2);
      sKeys.put("layout/activity_interested_event_0", com.valravo.sister.R.layout.activity_interested_event);
      sKeys.put("layout/activity_japan_event_detail_0", com.valravo.sister.R.layout.activity_japan_event_detail);
      sKeys.put("layout/activity_japan_login_0", com.valravo.sister.R.layout.activity_japan_login);
      sKeys.put("layout/activity_japan_profile_setting_0", com.valravo.sister.R.layout.activity_japan_profile_setting);
      sKeys.put("layout/activity_my_page_0", com.valravo.sister.R.layout.activity_my_page);
      sKeys.put("layout/activity_new_splash_0", com.valravo.sister.R.layout.activity_new_splash);
      sKeys.put("layout/activity_notification_0", com.valravo.sister.R.layout.activity_notification);
      sKeys.put("layout/activity_payment_host_0", com.valravo.sister.R.layout.activity_payment_host);
      // The purchase detail and info tags map back to their own layouts here, whatever the binding
      // class names in their cases suggest. Only the layout name links a tag to its entry.
      sKeys.put("layout/activity_purchase_detail_0", com.valravo.sister.R.layout.activity_purchase_detail);
      sKeys.put("layout/activity_purchase_info_0", com.valravo.sister.R.layout.activity_purchase_info);
      sKeys.put("layout/activity_question_detail_0", com.valravo.sister.R.layout.activity_question_detail);
      sKeys.put("layout/activity_question_list_0", com.valravo.sister.R.layout.activity_question_list);
      sKeys.put("layout/activity_real_model_request_0", com.valravo.sister.R.layout.activity_real_model_request);
      sKeys.put("layout/activity_select_area_of_concern_0", com.valravo.sister.R.layout.activity_select_area_of_concern);
      sKeys.put("layout/activity_splash_0", com.valravo.sister.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_jp_0", com.valravo.sister.R.layout.activity_splash_jp);
      sKeys.put("layout/activity_treatment_bundle_v2_detail_0", com.valravo.sister.R.layout.activity_treatment_bundle_v2_detail);
      sKeys.put("layout/activity_treatment_product_detail_0", com.valravo.sister.R.layout.activity_treatment_product_detail);
      sKeys.put("layout/activity_user_auth_0", com.valravo.sister.R.layout.activity_user_auth);
      sKeys.put("layout/activity_user_auth_new_0", com.valravo.sister.R.layout.activity_user_auth_new);
      sKeys.put("layout/activity_visit_reservation_0", com.valravo.sister.R.layout.activity_visit_reservation);
      sKeys.put("layout/activity_web_view_0", com.valravo.sister.R.layout.activity_web_view);
      sKeys.put("layout/activity_write_answer_0", com.valravo.sister.R.layout.activity_write_answer);
      sKeys.put("layout/activity_write_question_0", com.valravo.sister.R.layout.activity_write_question);
      sKeys.put("layout/activity_youtube_view_0", com.valravo.sister.R.layout.activity_youtube_view);
      sKeys.put("layout/answer_count_view_holder_0", com.valravo.sister.R.layout.answer_count_view_holder);
      sKeys.put("layout/answer_empty_view_holder_0", com.valravo.sister.R.layout.answer_empty_view_holder);
      sKeys.put("layout/answer_item_view_holder_0", com.valravo.sister.R.layout.answer_item_view_holder);
      sKeys.put("layout/area_of_concern_tag_item_view_0", com.valravo.sister.R.layout.area_of_concern_tag_item_view);
      sKeys.put("layout/bundle_item_view_0", com.valravo.sister.R.layout.bundle_item_view);
      sKeys.put("layout/button_small_select_view_0", com.valravo.sister.R.layout.button_small_select_view);
      sKeys.put("layout/button_view_holder_0", com.valravo.sister.R.layout.button_view_holder);
      sKeys.put("layout/category_end_fragment_0", com.valravo.sister.R.layout.category_end_fragment);
      sKeys.put("layout/category_end_grid_holder_0", com.valravo.sister.R.layout.category_end_grid_holder);
      sKeys.put("layout/category_end_grid_item_holder_0", com.valravo.sister.R.layout.category_end_grid_item_holder);
      sKeys.put("layout/category_event_item_holder_0", com.valravo.sister.R.layout.category_event_item_holder);
      sKeys.put("layout/category_for_search_view_holder_0", com.valravo.sister.R.layout.category_for_search_view_holder);
      sKeys.put("layout/category_sort_holder_0", com.valravo.sister.R.layout.category_sort_holder);
      sKeys.put("layout/category_sub_fragment_0", com.valravo.sister.R.layout.category_sub_fragment);
      sKeys.put("layout/category_sub_grid_holder_0", com.valravo.sister.R.layout.category_sub_grid_holder);
      sKeys.put("layout/category_sub_grid_item_holder_0", com.valravo.sister.R.layout.category_sub_grid_item_holder);
      sKeys.put("layout/category_view_holder_0", com.valravo.sister.R.layout.category_view_holder);
      sKeys.put("layout/community_banner_view_0", com.valravo.sister.R.layout.community_banner_view);
      sKeys.put("layout/community_header_pager_view_0", com.valravo.sister.R.layout.community_header_pager_view);
      sKeys.put("layout/community_list_sort_view_0", com.valravo.sister.R.layout.community_list_sort_view);
      sKeys.put("layout/community_write_photo_add_view_0", com.valravo.sister.R.layout.community_write_photo_add_view);
      sKeys.put("layout/community_write_photo_view_0", com.valravo.sister.R.layout.community_write_photo_view);
      sKeys.put("layout/consent_dialog_0", com.valravo.sister.R.layout.consent_dialog);
      sKeys.put("layout/consultation_status_header_0", com.valravo.sister.R.layout.consultation_status_header);
      sKeys.put("layout/customer_verified_bottom_sheet_0", com.valravo.sister.R.layout.customer_verified_bottom_sheet);
      sKeys.put("layout/developer_mode_cell_test_fragment_0", com.valravo.sister.R.layout.developer_mode_cell_test_fragment);
      sKeys.put("layout/developer_mode_remoteconfig_view_0", com.valravo.sister.R.layout.developer_mode_remoteconfig_view);
      sKeys.put("layout/dialog_accept_the_terms_0", com.valravo.sister.R.layout.dialog_accept_the_terms);
      sKeys.put("layout/dialog_birth_year_list_0", com.valravo.sister.R.layout.dialog_birth_year_list);
      sKeys.put("layout/dialog_call_request_0", com.valravo.sister.R.layout.dialog_call_request);
      sKeys.put("layout/dialog_consultation_success_0", com.valravo.sister.R.layout.dialog_consultation_success);
      sKeys.put("layout/dialog_event_call_0", com.valravo.sister.R.layout.dialog_event_call);
      sKeys.put("layout/dialog_event_chatting_history_0", com.valravo.sister.R.layout.dialog_event_chatting_history);
      sKeys.put("layout/dialog_hospital_call_0", com.valravo.sister.R.layout.dialog_hospital_call);
      sKeys.put("layout/dialog_nationality_list_0", com.valravo.sister.R.layout.dialog_nationality_list);
      sKeys.put("layout/dialog_profile_setting_accept_the_terms_0", com.valravo.sister.R.layout.dialog_profile_setting_accept_the_terms);
      sKeys.put("layout/dialog_push_nudge_0", com.valravo.sister.R.layout.dialog_push_nudge);
      sKeys.put("layout/dialog_receipt_authentication_0", com.valravo.sister.R.layout.dialog_receipt_authentication);
      sKeys.put("layout/dialog_report_0", com.valravo.sister.R.layout.dialog_report);
      sKeys.put("layout/dialog_sign_up_point_pop_up_0", com.valravo.sister.R.layout.dialog_sign_up_point_pop_up);
      sKeys.put("layout/doctor_item_view_renew_0", com.valravo.sister.R.layout.doctor_item_view_renew);
      sKeys.put("layout/enter_request_hospital_doctor_view_0", com.valravo.sister.R.layout.enter_request_hospital_doctor_view);
      sKeys.put("layout/enter_request_hospital_filter_item_view_0", com.valravo.sister.R.layout.enter_request_hospital_filter_item_view);
      sKeys.put("layout/enter_request_hospital_filter_view_0", com.valravo.sister.R.layout.enter_request_hospital_filter_view);
      sKeys.put("layout/enter_request_hospital_info_view_0", com.valravo.sister.R.layout.enter_request_hospital_info_view);
      sKeys.put("layout/enter_request_hospital_menu_product_view_0", com.valravo.sister.R.layout.enter_request_hospital_menu_product_view);
      sKeys.put("layout/enter_request_hospital_menu_view_0", com.valravo.sister.R.layout.enter_request_hospital_menu_view);
      sKeys.put("layout/enter_request_hospital_operation_view_0", com.valravo.sister.R.layout.enter_request_hospital_operation_view);
      sKeys.put("layout/enter_request_hospital_search_view_0", com.valravo.sister.R.layout.enter_request_hospital_search_view);
      sKeys.put("layout/enter_request_hospital_view_0", com.valravo.sister.R.layout.enter_request_hospital_view);
      sKeys.put("layout/eval_review_hospital_comment_item_0", com.valravo.sister.R.layout.eval_review_hospital_comment_item);
      sKeys.put("layout/evaluation_comment_view_0", com.valravo.sister.R.layout.evaluation_comment_view);
      sKeys.put("layout/evaluation_detail_header_view_0", com.valravo.sister.R.layout.evaluation_detail_header_view);
      sKeys.put("layout/evaluation_review_empty_view_0", com.valravo.sister.R.layout.evaluation_review_empty_view);
      sKeys.put("layout/evaluation_review_filter_view_0", com.valravo.sister.R.layout.evaluation_review_filter_view);
      sKeys.put("layout/evaluation_review_filter_view_renew_0", com.valravo.sister.R.layout.evaluation_review_filter_view_renew);
      sKeys.put("layout/evaluation_review_item_view_0", com.valravo.sister.R.layout.evaluation_review_item_view);
      sKeys.put("layout/evaluation_summary_view_0", com.valravo.sister.R.layout.evaluation_summary_view);
      sKeys.put("layout/evaluations_view_0", com.valravo.sister.R.layout.evaluations_view);
      sKeys.put("layout/event_detail_eval_more_0", com.valravo.sister.R.layout.event_detail_eval_more);
      sKeys.put("layout/event_detail_eval_review_item_0", com.valravo.sister.R.layout.event_detail_eval_review_item);
      sKeys.put("layout/event_detail_event_stat_item_0", com.valravo.sister.R.layout.event_detail_event_stat_item);
      sKeys.put("layout/event_detail_hospital_stat_item_0", com.valravo.sister.R.layout.event_detail_hospital_stat_item);
      sKeys.put("layout/event_eval_more_view_0", com.valravo.sister.R.layout.event_eval_more_view);
      sKeys.put("layout/event_group_header_0", com.valravo.sister.R.layout.event_group_header);
      sKeys.put("layout/event_group_header_a_0", com.valravo.sister.R.layout.event_group_header_a);
      sKeys.put("layout/event_item_0", com.valravo.sister.R.layout.event_item);
      sKeys.put("layout/event_item_view_v2_0", com.valravo.sister.R.layout.event_item_view_v2);
      sKeys.put("layout/event_purchase_button_view_0", com.valravo.sister.R.layout.event_purchase_button_view);
      sKeys.put("layout/event_vertical_item_0", com.valravo.sister.R.layout.event_vertical_item);
      sKeys.put("layout/favorite_treatment_event_view_0", com.valravo.sister.R.layout.favorite_treatment_event_view);
      sKeys.put("layout/favorite_treatment_item_holder_0", com.valravo.sister.R.layout.favorite_treatment_item_holder);
      sKeys.put("layout/filter_bar_view_holder_0", com.valravo.sister.R.layout.filter_bar_view_holder);
      sKeys.put("layout/fragment_category_tab_0", com.valravo.sister.R.layout.fragment_category_tab);
      sKeys.put("layout/fragment_community_list_0", com.valravo.sister.R.layout.fragment_community_list);
      sKeys.put("layout/fragment_community_tab_0", com.valravo.sister.R.layout.fragment_community_tab);
      sKeys.put("layout/fragment_enter_request_hospital_info_0", com.valravo.sister.R.layout.fragment_enter_request_hospital_info);
      sKeys.put("layout/fragment_enter_request_hospital_menu_0", com.valravo.sister.R.layout.fragment_enter_request_hospital_menu);
      sKeys.put("layout/fragment_enter_request_hospital_operation_filter_0", com.valravo.sister.R.layout.fragment_enter_request_hospital_operation_filter);
      sKeys.put("layout/fragment_enter_request_hospital_region_filter_0", com.valravo.sister.R.layout.fragment_enter_request_hospital_region_filter);
      sKeys.put("layout/fragment_event_tab_0", com.valravo.sister.R.layout.fragment_event_tab);
      // Trace: getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home. Passing that
      // to getDataBinder with a view carrying the same tag returns HomeListBinding.
      sKeys.put("layout/fragment_home_0", com.valravo.sister.R.layout.fragment_home);
      sKeys.put("layout/fragment_hospital_v2_event_0", com.valravo.sister.R.layout.fragment_hospital_v2_event);
      sKeys.put("layout/fragment_hospital_v2_info_0", com.valravo.sister.R.layout.fragment_hospital_v2_info);
      sKeys.put("layout/fragment_hospital_v2_menu_0", com.valravo.sister.R.layout.fragment_hospital_v2_menu);
      sKeys.put("layout/fragment_hospital_v2_review_0", com.valravo.sister.R.layout.fragment_hospital_v2_review);
      sKeys.put("layout/fragment_jp_hospital_tab_0", com.valravo.sister.R.layout.fragment_jp_hospital_tab);
      sKeys.put("layout/fragment_review_tab_0", com.valravo.sister.R.layout.fragment_review_tab);
      sKeys.put("layout/fragment_search_filter_bottom_sheet_dialog_0", com.valravo.sister.R.layout.fragment_search_filter_bottom_sheet_dialog);
      sKeys.put("layout/fragment_search_region_filter_0", com.valravo.sister.R.layout.fragment_search_region_filter);
      sKeys.put("layout/fragment_search_treatment_group_filter_0", com.valravo.sister.R.layout.fragment_search_treatment_group_filter);
      sKeys.put("layout/fragment_search_treatment_group_filter_dialog_0", com.valravo.sister.R.layout.fragment_search_treatment_group_filter_dialog);
      sKeys.put("layout/home_banner_view_0", com.valravo.sister.R.layout.home_banner_view);
      sKeys.put("layout/home_concern_body_part_widget_concern_body_part_item_view_0", com.valravo.sister.R.layout.home_concern_body_part_widget_concern_body_part_item_view);
      sKeys.put("layout/home_concern_body_part_widget_concern_item_view_0", com.valravo.sister.R.layout.home_concern_body_part_widget_concern_item_view);
      sKeys.put("layout/home_concern_body_part_widget_pager_view_0", com.valravo.sister.R.layout.home_concern_body_part_widget_pager_view);
      sKeys.put("layout/home_concern_body_part_widget_view_0", com.valravo.sister.R.layout.home_concern_body_part_widget_view);
      sKeys.put("layout/home_eval_review_view_0", com.valravo.sister.R.layout.home_eval_review_view);
      sKeys.put("layout/home_event_group_view_0", com.valravo.sister.R.layout.home_event_group_view);
      sKeys.put("layout/home_event_group_view_a_0", com.valravo.sister.R.layout.home_event_group_view_a);
      sKeys.put("layout/home_event_group_view_clean_clinic_0", com.valravo.sister.R.layout.home_event_group_view_clean_clinic);
      sKeys.put("layout/home_event_group_view_test_0", com.valravo.sister.R.layout.home_event_group_view_test);
      sKeys.put("layout/home_event_view_0", com.valravo.sister.R.layout.home_event_view);
      sKeys.put("layout/home_favorite_treatment_0", com.valravo.sister.R.layout.home_favorite_treatment);
      sKeys.put("layout/home_gangun_pick_view_0", com.valravo.sister.R.layout.home_gangun_pick_view);
      sKeys.put("layout/home_gangun_tv_view_0", com.valravo.sister.R.layout.home_gangun_tv_view);
      sKeys.put("layout/home_japan_event_view_0", com.valravo.sister.R.layout.home_japan_event_view);
      sKeys.put("layout/home_my_consultation_view_0", com.valravo.sister.R.layout.home_my_consultation_view);
      sKeys.put("layout/home_navi_view_0", com.valravo.sister.R.layout.home_navi_view);
      sKeys.put("layout/home_page_group_widget_view_0", com.valravo.sister.R.layout.home_page_group_widget_view);
      sKeys.put("layout/home_recommend_operation_groups_view_0", com.valravo.sister.R.layout.home_recommend_operation_groups_view);
      sKeys.put("layout/home_zzims_view_0", com.valravo.sister.R.layout.home_zzims_view);
      sKeys.put("layout/hospital_detail_empty_view_holder_0", com.valravo.sister.R.layout.hospital_detail_empty_view_holder);
      sKeys.put("layout/hospital_detail_renew_activity_0", com.valravo.sister.R.layout.hospital_detail_renew_activity);
      sKeys.put("layout/hospital_detail_view_0", com.valravo.sister.R.layout.hospital_detail_view);
      sKeys.put("layout/hospital_evaluation_review_fragment_0", com.valravo.sister.R.layout.hospital_evaluation_review_fragment);
      sKeys.put("layout/hospital_evaluation_review_item_view_0", com.valravo.sister.R.layout.hospital_evaluation_review_item_view);
      sKeys.put("layout/hospital_event_renew_fragment_0", com.valravo.sister.R.layout.hospital_event_renew_fragment);
      sKeys.put("layout/hospital_footer_view_0", com.valravo.sister.R.layout.hospital_footer_view);
      sKeys.put("layout/hospital_info_renew_fragment_0", com.valravo.sister.R.layout.hospital_info_renew_fragment);
      sKeys.put("layout/hospital_review_renew_fragment_0", com.valravo.sister.R.layout.hospital_review_renew_fragment);
      sKeys.put("layout/hospital_summary_view_0", com.valravo.sister.R.layout.hospital_summary_view);
      sKeys.put("layout/hospital_v2_event_item_view_0", com.valravo.sister.R.layout.hospital_v2_event_item_view);
      sKeys.put("layout/hospital_v2_review_item_view_0", com.valravo.sister.R.layout.hospital_v2_review_item_view);
      sKeys.put("layout/interested_event_item_view_0", com.valravo.sister.R.layout.interested_event_item_view);
      sKeys.put("layout/interested_jp_event_item_view_0", com.valravo.sister.R.layout.interested_jp_event_item_view);
      sKeys.put("layout/japan_event_before_after_info_item_view_0", com.valravo.sister.R.layout.japan_event_before_after_info_item_view);
      sKeys.put("layout/japan_event_before_after_info_view_0", com.valravo.sister.R.layout.japan_event_before_after_info_view);
      sKeys.put("layout/japan_event_detail_eval_more_0", com.valravo.sister.R.layout.japan_event_detail_eval_more);
      sKeys.put("layout/japan_event_detail_eval_review_item_0", com.valravo.sister.R.layout.japan_event_detail_eval_review_item);
      sKeys.put("layout/japan_event_equipment_info_item_view_0", com.valravo.sister.R.layout.japan_event_equipment_info_item_view);
      sKeys.put("layout/japan_event_equipment_info_view_0", com.valravo.sister.R.layout.japan_event_equipment_info_view);
      sKeys.put("layout/japan_event_group_widget_view_0", com.valravo.sister.R.layout.japan_event_group_widget_view);
      sKeys.put("layout/japan_event_location_info_view_0", com.valravo.sister.R.layout.japan_event_location_info_view);
      sKeys.put("layout/japan_event_operation_flow_info_item_view_0", com.valravo.sister.R.layout.japan_event_operation_flow_info_item_view);
      sKeys.put("layout/japan_event_operation_flow_info_view_0", com.valravo.sister.R.layout.japan_event_operation_flow_info_view);
      sKeys.put("layout/japan_event_photo_info_item_view_0", com.valravo.sister.R.layout.japan_event_photo_info_item_view);
      sKeys.put("layout/japan_event_photo_info_view_0", com.valravo.sister.R.layout.japan_event_photo_info_view);
      sKeys.put("layout/japan_event_qna_info_item_view_0", com.valravo.sister.R.layout.japan_event_qna_info_item_view);
      sKeys.put("layout/japan_event_qna_info_view_0", com.valravo.sister.R.layout.japan_event_qna_info_view);
      sKeys.put("layout/japan_event_text_info_item_view_0", com.valravo.sister.R.layout.japan_event_text_info_item_view);
      sKeys.put("layout/japan_event_text_info_view_0", com.valravo.sister.R.layout.japan_event_text_info_view);
      sKeys.put("layout/japan_event_text_list_info_view_0", com.valravo.sister.R.layout.japan_event_text_list_info_view);
      sKeys.put("layout/japan_event_vertical_item_0", com.valravo.sister.R.layout.japan_event_vertical_item);
      sKeys.put("layout/jp_activity_location_filter_0", com.valravo.sister.R.layout.jp_activity_location_filter);
      sKeys.put("layout/jp_category_event_item_holder_0", com.valravo.sister.R.layout.jp_category_event_item_holder);
      sKeys.put("layout/jp_category_for_search_view_holder_0", com.valravo.sister.R.layout.jp_category_for_search_view_holder);
      sKeys.put("layout/jp_event_empty_view_0", com.valravo.sister.R.layout.jp_event_empty_view);
      sKeys.put("layout/jp_fragment_location_list_0", com.valravo.sister.R.layout.jp_fragment_location_list);
      sKeys.put("layout/jp_hospital_item_view_0", com.valravo.sister.R.layout.jp_hospital_item_view);
      sKeys.put("layout/jp_hospital_sort_view_0", com.valravo.sister.R.layout.jp_hospital_sort_view);
      sKeys.put("layout/jp_ranking_event_view_holder_0", com.valravo.sister.R.layout.jp_ranking_event_view_holder);
      sKeys.put("layout/jp_region_all_check_box_item_0", com.valravo.sister.R.layout.jp_region_all_check_box_item);
      sKeys.put("layout/jp_region_check_box_item_0", com.valravo.sister.R.layout.jp_region_check_box_item);
      sKeys.put("layout/jp_search_all_tab_event_page_view_a_0", com.valravo.sister.R.layout.jp_search_all_tab_event_page_view_a);
      sKeys.put("layout/jp_search_filter_view_0", com.valravo.sister.R.layout.jp_search_filter_view);
      sKeys.put("layout/jp_search_tab_fragment_0", com.valravo.sister.R.layout.jp_search_tab_fragment);
      sKeys.put("layout/jp_selected_region_item_0", com.valravo.sister.R.layout.jp_selected_region_item);
      sKeys.put("layout/jp_total_search_activity_0", com.valravo.sister.R.layout.jp_total_search_activity);
      sKeys.put("layout/member_broker_report_dialog_0", com.valravo.sister.R.layout.member_broker_report_dialog);
      sKeys.put("layout/multi_photo_editor_activity_0", com.valravo.sister.R.layout.multi_photo_editor_activity);
      sKeys.put("layout/my_page_header_view_0", com.valravo.sister.R.layout.my_page_header_view);
      sKeys.put("layout/navi_button_view_0", com.valravo.sister.R.layout.navi_button_view);
      sKeys.put("layout/nonsurgical_consultation_status_item_0", com.valravo.sister.R.layout.nonsurgical_consultation_status_item);
      sKeys.put("layout/nonsurgical_evaluation_event_0", com.valravo.sister.R.layout.nonsurgical_evaluation_event);
      sKeys.put("layout/nonsurgical_evaluation_item_0", com.valravo.sister.R.layout.nonsurgical_evaluation_item);
      sKeys.put("layout/nonsurgical_evaluation_operation_tag_0", com.valravo.sister.R.layout.nonsurgical_evaluation_operation_tag);
      sKeys.put("layout/nonsurgical_evaluation_operation_tag_item_0", com.valravo.sister.R.layout.nonsurgical_evaluation_operation_tag_item);
      sKeys.put("layout/nonsurgical_evaluation_photo_0", com.valravo.sister.R.layout.nonsurgical_evaluation_photo);
      sKeys.put("layout/nonsurgical_evaluation_receipt_0", com.valravo.sister.R.layout.nonsurgical_evaluation_receipt);
      sKeys.put("layout/nonsurgical_evaluation_score_0", com.valravo.sister.R.layout.nonsurgical_evaluation_score);
      sKeys.put("layout/nonsurgical_evaluation_text_0", com.valravo.sister.R.layout.nonsurgical_evaluation_text);
      sKeys.put("layout/page_card_view_0", com.valravo.sister.R.layout.page_card_view);
      sKeys.put("layout/page_vertical_view_0", com.valravo.sister.R.layout.page_vertical_view);
      sKeys.put("layout/page_view_0", com.valravo.sister.R.layout.page_view);
      sKeys.put("layout/photo_crop_activity_0", com.valravo.sister.R.layout.photo_crop_activity);
      sKeys.put("layout/photo_set_normal_add_item_0", com.valravo.sister.R.layout.photo_set_normal_add_item);
      sKeys.put("layout/photo_set_normal_photo_item_0", com.valravo.sister.R.layout.photo_set_normal_photo_item);
      sKeys.put("layout/photo_view_item_0", com.valravo.sister.R.layout.photo_view_item);
      sKeys.put("layout/product_summary_view_0", com.valravo.sister.R.layout.product_summary_view);
      sKeys.put("layout/profile_setting_birth_year_item_view_0", com.valravo.sister.R.layout.profile_setting_birth_year_item_view);
      sKeys.put("layout/profile_setting_nationality_item_view_0", com.valravo.sister.R.layout.profile_setting_nationality_item_view);
      sKeys.put("layout/purchase_buyer_info_view_0", com.valravo.sister.R.layout.purchase_buyer_info_view);
      sKeys.put("layout/purchase_campaign_view_0", com.valravo.sister.R.layout.purchase_campaign_view);
      sKeys.put("layout/purchase_item_view_0", com.valravo.sister.R.layout.purchase_item_view);
      sKeys.put("layout/purchase_option_item_view_0", com.valravo.sister.R.layout.purchase_option_item_view);
      sKeys.put("layout/purchase_option_view_0", com.valravo.sister.R.layout.purchase_option_view);
      sKeys.put("layout/purchase_pay_method_item_view_0", com.valravo.sister.R.layout.purchase_pay_method_item_view);
      sKeys.put("layout/purchase_pay_method_view_0", com.valravo.sister.R.layout.purchase_pay_method_view);
      sKeys.put("layout/purchase_redeem_point_view_0", com.valravo.sister.R.layout.purchase_redeem_point_view);
      sKeys.put("layout/purchase_total_price_view_0", com.valravo.sister.R.layout.purchase_total_price_view);
      sKeys.put("layout/purchase_warning_view_0", com.valravo.sister.R.layout.purchase_warning_view);
      sKeys.put("layout/qna_empty_view_holder_0", com.valravo.sister.R.layout.qna_empty_view_holder);
      sKeys.put("layout/qna_item_view_holder_0", com.valravo.sister.R.layout.qna_item_view_holder);
      sKeys.put("layout/qna_summary_view_holder_0", com.valravo.sister.R.layout.qna_summary_view_holder);
      sKeys.put("layout/question_count_view_holder_0", com.valravo.sister.R.layout.question_count_view_holder);
      sKeys.put("layout/question_empty_view_holder_0", com.valravo.sister.R.layout.question_empty_view_holder);
      sKeys.put("layout/question_summary_view_holder_0", com.valravo.sister.R.layout.question_summary_view_holder);
      sKeys.put("layout/ranking_event_view_holder_0", com.valravo.sister.R.layout.ranking_event_view_holder);
      sKeys.put("layout/remote_config_developer_item_view_0", com.valravo.sister.R.layout.remote_config_developer_item_view);
      sKeys.put("layout/remote_config_developer_view_0", com.valravo.sister.R.layout.remote_config_developer_view);
      sKeys.put("layout/remote_config_value_item_view_0", com.valravo.sister.R.layout.remote_config_value_item_view);
      sKeys.put("layout/reservation_consultaiton_status_item_0", com.valravo.sister.R.layout.reservation_consultaiton_status_item);
      sKeys.put("layout/review_event_view_0", com.valravo.sister.R.layout.review_event_view);
      sKeys.put("layout/review_main_banner_0", com.valravo.sister.R.layout.review_main_banner);
      // review_view's key. It is the one tag both getDataBinder overloads accept, and it maps back
      // to the layout whose binding takes an array of views.
      sKeys.put("layout/review_view_0", com.valravo.sister.R.layout.review_view);
      sKeys.put("layout/rolling_item_view_holder_0", com.valravo.sister.R.layout.rolling_item_view_holder);
      sKeys.put("layout/search_all_tab_community_photo_view_0", com.valravo.sister.R.layout.search_all_tab_community_photo_view);
      sKeys.put("layout/search_all_tab_community_view_0", com.valravo.sister.R.layout.search_all_tab_community_view);
      sKeys.put("layout/search_all_tab_doctor_view_0", com.valravo.sister.R.layout.search_all_tab_doctor_view);
      sKeys.put("layout/search_all_tab_event_page_view_0", com.valravo.sister.R.layout.search_all_tab_event_page_view);
      sKeys.put("layout/search_all_tab_event_view_0", com.valravo.sister.R.layout.search_all_tab_event_view);
      sKeys.put("layout/search_all_tab_see_more_view_0", com.valravo.sister.R.layout.search_all_tab_see_more_view);
      sKeys.put("layout/search_all_tab_title_view_0", com.valravo.sister.R.layout.search_all_tab_title_view);
      sKeys.put("layout/search_all_tab_total_result_view_0", com.valravo.sister.R.layout.search_all_tab_total_result_view);
      sKeys.put("layout/search_bar_view_holder_0", com.valravo.sister.R.layout.search_bar_view_holder);
      sKeys.put("layout/search_concern_treatment_filter_view_0", com.valravo.sister.R.layout.search_concern_treatment_filter_view);
      sKeys.put("layout/search_evaluation_review_item_view_0", com.valravo.sister.R.layout.search_evaluation_review_item_view);
      sKeys.put("layout/search_evaluation_tab_fragment_0", com.valravo.sister.R.layout.search_evaluation_tab_fragment);
      sKeys.put("layout/search_filter_item_view_0", com.valravo.sister.R.layout.search_filter_item_view);
      sKeys.put("layout/search_filter_view_0", com.valravo.sister.R.layout.search_filter_view);
      sKeys.put("layout/search_region_filter_province_item_view_0", com.valravo.sister.R.layout.search_region_filter_province_item_view);
      sKeys.put("layout/search_review_sub_tab_layout_0", com.valravo.sister.R.layout.search_review_sub_tab_layout);
      sKeys.put("layout/search_review_tab_fragment_0", com.valravo.sister.R.layout.search_review_tab_fragment);
      sKeys.put("layout/search_tab_fragment_0", com.valravo.sister.R.layout.search_tab_fragment);
      sKeys.put("layout/search_treatment_group_filter_category_view_0", com.valravo.sister.R.layout.search_treatment_group_filter_category_view);
      sKeys.put("layout/search_treatment_group_filter_item_view_0", com.valravo.sister.R.layout.search_treatment_group_filter_item_view);
      sKeys.put("layout/search_treatment_group_filter_view_0", com.valravo.sister.R.layout.search_treatment_group_filter_view);
      sKeys.put("layout/see_more_view_holder_0", com.valravo.sister.R.layout.see_more_view_holder);
      sKeys.put("layout/see_more_view_holder_horizontal_0", com.valravo.sister.R.layout.see_more_view_holder_horizontal);
      sKeys.put("layout/simple_toolbar_swipe_recycler_0", com.valravo.sister.R.layout.simple_toolbar_swipe_recycler);
      sKeys.put("layout/sns_login_activity_0", com.valravo.sister.R.layout.sns_login_activity);
      sKeys.put("layout/stat_item_view_0", com.valravo.sister.R.layout.stat_item_view);
      sKeys.put("layout/surgical_consultation_status_item_0", com.valravo.sister.R.layout.surgical_consultation_status_item);
      sKeys.put("layout/swipe_recycler_simple_0", com.valravo.sister.R.layout.swipe_recycler_simple);
      sKeys.put("layout/total_evaluation_review_view_0", com.valravo.sister.R.layout.total_evaluation_review_view);
      sKeys.put("layout/total_search_activity_0", com.valravo.sister.R.layout.total_search_activity);
      sKeys.put("layout/treatment_bundle_detail_eval_review_item_0", com.valravo.sister.R.layout.treatment_bundle_detail_eval_review_item);
      sKeys.put("layout/treatment_filter_group_view_0", com.valravo.sister.R.layout.treatment_filter_group_view);
      sKeys.put("layout/treatment_page_relation_item_0", com.valravo.sister.R.layout.treatment_page_relation_item);
      sKeys.put("layout/treatment_summary_video_item_view_0", com.valravo.sister.R.layout.treatment_summary_video_item_view);
      sKeys.put("layout/treatment_summary_view_0", com.valravo.sister.R.layout.treatment_summary_view);
      sKeys.put("layout/webview_bottom_sheet_0", com.valravo.sister.R.layout.webview_bottom_sheet);
      sKeys.put("layout/write_review_activity_0", com.valravo.sister.R.layout.write_review_activity);
      // The 293rd key, matching the count of constants, lookup puts and switch cases. A layout
      // added elsewhere without a key here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/zzim_done_nudge_toast_0", com.valravo.sister.R.layout.zzim_done_nudge_toast);
    }
  }
}
