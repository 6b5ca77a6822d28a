/*
 * Opens in-app web pages by building an Intent for WebViewActivity that carries a WebViewParam: a
 * page URL plus, depending on the method, a type or a title. URLs and titles come from string
 * resources through Resource.getString, so changing a page is a resource edit. Two methods append
 * the hospital name as an hname query parameter. Most methods start the page with
 * context.startActivity. openConcernSurvey, openMyPoint and openUrl instead go through launch,
 * which starts the page for a result. The only state is the Context given at construction.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valravo.sister.R
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.model.Resource
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType
import com.kotlin.web.ui.activity.WebViewActivity

/**
 * None of the intents built here set FLAG_ACTIVITY_NEW_TASK, so the platform expects context to be
 * an Activity for startActivity. launch also casts context to Activity outright.
 */
class WebViewLauncher(private val context: Context) {
    companion object {
        /**
         * launch passes this code for every page it opens, including the concern survey, My Point
         * and openUrl pages. The calling Activity sees 230 in onActivityResult for all of them.
         */
        val channelTalkRequestCode = 230
        val concernSurveyRequestCode = 3719
    }

    fun openChannelTalk() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            // The extra key is WebViewParam's fully qualified class name. The receiving activity
            // must read the param under that same key, and every method here uses it.
            putExtra(
                WebViewParam::class.java.name, WebViewParam(
                    Resource.getString(R.string.channel_talk_url),
                    WebViewType.CHANNEL_TALK,
                    null,
                    false
                )
            )
        }
        context.startActivity(intent)
    }

    fun openChannelTalkLogin() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra(
                WebViewParam::class.java.name, WebViewParam(
                    Resource.getString(R.string.channel_talk_login_url),
                    WebViewType.CHANNEL_TALK_LOGIN,
                    null,
                    false
                )
            )
        }
        context.startActivity(intent)
    }

    fun openChannelTalkPurchase() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra(
                WebViewParam::class.java.name, WebViewParam(
                    Resource.getString(R.string.channel_talk_purchase_url),
                    WebViewType.CHANNEL_TALK_LOGIN,
                    null,
                    false
                )
            )
        }
        context.startActivity(intent)
    }

    /**
     * Unlike the policy pages, the survey goes through launch. It opens for a result under
     * channelTalkRequestCode and fails with a ClassCastException if context is not an Activity.
     */
    fun openConcernSurvey() {
        WebViewParam(
            Resource.getString(R.string.CONCERN_SURVEY_PROCESS_URL),
            WebViewType.CONCERN_SURVEY,
            null,
            false
        ).run {
            launch(this)
        }
    }

    fun openMarketingPolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.marketing_policy_url),
                title = Resource.getString(R.string.marketing_terms)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openForeignerPrivacyCollectionPolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.foreigner_privacy_collection_policy_url),
                title = Resource.getString(R.string.collect_privacy_terms)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openForeignerPrivacyPolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.foreigner_privacy_policy_url),
                title = Resource.getString(R.string.privacy_statement_terms)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openProvidePolicy(hospitalName: String?) {
        context.run {
            // The outer run makes the Context the receiver and the inner run makes the Intent the
            // receiver. So startActivity(this) calls Context.startActivity with this Intent.
            Intent(this, WebViewActivity::class.java).run {
                // The hospital name is appended unchanged. For example, with hospitalName "A" the
                // URL becomes the resource URL followed by "?hname=A". When hospitalName is null,
                // the resource URL is used as is.
                val url = StringBuilder(Resource.getString(R.string.foreigner_privacy_provide_policy_url))
                    .apply {
                        if (hospitalName != null) {
                            append("?hname=")
                            append(hospitalName)
                        }
                    }
                    .toString()

                WebViewParam(url = url, title = Resource.getString(R.string.provide_privacy_terms))
                    .run { putExtra(WebViewParam::class.java.name, this) }

                startActivity(this)
            }
        }
    }

    fun openForeignerServicePolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.foreigner_service_policy_url),
                title = Resource.getString(R.string.service_terms)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openPurchasePrivacyPolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.privacy_statement_policy_purchase_hospital_url),
                title = Resource.getString(R.string.member_acceptance_provide_personal_info_chk)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openMarketingPrivacyPolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.marketing_privacy_collection_policy_url),
                title = Resource.getString(R.string.member_acceptance_marketing_privacy_collection_optional_chk)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    //마이페이지 개인정보이용동의
    fun openMyPagePrivacyPolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.my_page_privacy_collection_policy_url),
                title = Resource.getString(R.string.member_acceptance_mypage_privacy_collection_chk)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }


    /**
     * My Point is launched for a result through launch, so the same Activity requirement and
     * request code apply.
     */
    fun openMyPoint() {
        WebViewParam(
            url = Resource.getString(R.string.MY_POINT_URL),
            type = WebViewType.MY_POINT
        ).run {
            launch(this)
        }
    }

    fun openJoinPolicy(type: MemberAcceptanceType?) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            // JOIN and JOIN_EMAIL share the sign-up URL. A null type, and any type not listed,
            // falls through to the consultation URL.
            val url = when (type) {
                MemberAcceptanceType.JOIN, MemberAcceptanceType.JOIN_EMAIL -> Resource.getString(R.string.privacy_statement_policy_sign_up_required_url)
                MemberAcceptanceType.PURCHASE -> Resource.getString(R.string.privacy_statement_policy_purchase_url)
                MemberAcceptanceType.REALMODEL -> Resource.getString(R.string.realmodel_privacy_collection_policy_url)
                else -> Resource.getString(R.string.privacy_statement_policy_consultation_required_url)
            }
            // Only REALMODEL gets its own title. Every other type, including null, uses the
            // general privacy-collection title even though its URL differs.
            val title = if (type == MemberAcceptanceType.REALMODEL) {
                Resource.getString(R.string.member_acceptance_realmodel_privacy_collection_chk)
            } else {
                Resource.getString(R.string.member_acceptance_privacy_collection_chk)
            }

            WebViewParam(url, title = title).apply {
                putExtra(WebViewParam::class.java.name, this)
            }
        }
        context.startActivity(intent)
    }

    fun openSignUpOptionalPolicy(type: MemberAcceptanceType?) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val param = WebViewParam(
                url = Resource.getString(R.string.privacy_statement_policy_sign_up_optinonal_url),
                title = Resource.getString(R.string.member_acceptance_marketing_privacy_collection_optional_chk)
            )
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openConsultationPolicy(type: MemberAcceptanceType?, hospitalName: String?) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            // For REALMODEL the hospital name is not used at all. Only the consultation URL gets
            // the "?hname=" suffix, and only when hospitalName is not null.
            val url = if (type == MemberAcceptanceType.REALMODEL) {
                Resource.getString(R.string.realmodel_privacy_policy_url)
            } else {
                StringBuilder(Resource.getString(R.string.privacy_provide_policy_consultation_url)).apply {
                    if (hospitalName != null) {
                        append("?hname=")
                        append(hospitalName)
                    }
                }.toString()
            }
            // The title follows the same REALMODEL split as the URL above, so the two always
            // match.
            val title = if (type == MemberAcceptanceType.REALMODEL) {
                Resource.getString(R.string.member_acceptance_realmodel_provide_personal_info_chk)
            } else {
                Resource.getString(R.string.member_acceptance_provide_personal_info_chk)
            }

            WebViewParam(url, title = title).apply {
                putExtra(WebViewParam::class.java.name, this)
            }
        }
        context.startActivity(intent)
    }

    fun openAfterCareForm(queryMap: HashMap<String, String>) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            // The page URL is two resources joined directly, with no separator added. Any slash
            // must already be in one of the strings.
            val param = WebViewParam(
                url = Resource.getString(R.string.GN_WEB_VIEW_URL) + Resource.getString(R.string.pumpkin_package_request_form_url),
                title = Resource.getString(R.string.after_care_apply)
            ).apply {
                // The caller's entries are copied into the param's own queryMap with putAll. For a
                // key that already exists there, the caller's value replaces it.
                this.queryMap.putAll(queryMap)
            }
            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openWelveVik() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val url = Resource.getString(R.string.receipt_auth_url)
            // Only the URL is given. Every other WebViewParam field takes its default.
            val param = WebViewParam(url)

            putExtra(WebViewParam::class.java.name, param)
        }
        context.startActivity(intent)
    }

    fun openServicePolicy() {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val url = Resource.getString(R.string.service_policy_url)
            val title = Resource.getString(R.string.member_acceptance_service_chk)
            WebViewParam(url, title = title).apply {
                putExtra(WebViewParam::class.java.name, this)
            }
        }
        context.startActivity(intent)
    }


    /**
     * Every page opened here returns its result under channelTalkRequestCode, whatever its type.
     * The cast to Activity throws ClassCastException for any other Context, such as an application
     * context.
     */
    fun launch(webViewParam: WebViewParam) {
        Intent(context, WebViewActivity::class.java).apply {
            putExtra(WebViewParam::class.java.name, webViewParam)
        }.run {
            (context as Activity).startActivityForResult(this, channelTalkRequestCode)
        }
    }

    /**
     * Opens an arbitrary URL with default title and type. It inherits launch's Activity
     * requirement and result code.
     */
    fun openUrl(url: String) {
        val webViewParam = WebViewParam(
            url = url
        )
        launch(webViewParam)
    }
}
