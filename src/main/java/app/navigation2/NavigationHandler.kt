/*
 * Turns a NavigationEvent into a screen change. GO_MARKETING_FUNNEL and GO_CONCERN_SURVEY_PROCESS
 * are routed through AppRouter, and every other event is ignored.
 */
package app.navigation2

import android.content.Context
import app.analytics3.NavigationEvent
import com.valravo.sister.util.AppRouter

class NavigationHandler(
    private val context: Context
) {

    private val launcher = AppRouter(context)

    private fun goConcernSurvey() {
        launcher.webViewLauncher.openConcernSurvey()
    }

    private fun goMarketingFunnel() {
        AppRouter.openMarketingFunnel(context)
    }


    /**
     * The data argument is never read. Events not matched below do nothing.
     */
    fun handle(type: NavigationEvent, data: Any?) {
        when (type) {
            NavigationEvent.GO_MARKETING_FUNNEL -> goMarketingFunnel()
            NavigationEvent.GO_CONCERN_SURVEY_PROCESS -> goConcernSurvey()
            else -> Unit
        }
    }


}
