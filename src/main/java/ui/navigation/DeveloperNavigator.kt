/*
 * Routes developer-mode navigation events to screen launchers that are all built once from the
 * same Context.
 */
package ui.navigation

import android.content.Context
import app.analytics3.NavigationEvent
import app.navigation.DeveloperModeNavigator
import app.navigation.NationalitySelectionNavigator
import app.navigation.WebViewLauncher
import app.state2.Navigation

class DeveloperNavigator(
    context: Context,
) {
    private val developerSettings = DeveloperModeNavigator(context)
    private val nationality = NationalitySelectionNavigator(context)
    private val developerTools = WebViewLauncher(context)

    /**
     * Only the six listed event types do anything, and any other type is silently ignored.
     */
    fun navigate(navigation: Navigation) {
        when (navigation.type) {
            NavigationEvent.GO_DEVELOPER_MODE_REMOTE_CONFIG -> developerSettings.openRemoteConfig()
            NavigationEvent.GO_DEVELOPER_MODE_DEVICE_INFO -> developerSettings.openDeviceInfo()
            // Always passes true to openNationalitySelection.
            NavigationEvent.GO_NATIONALITY_SELECTION -> nationality.openNationalitySelection(true)
            NavigationEvent.GO_DEVELOPER_MODE_WEB_VIEW -> developerSettings.openWebView()
            // The concern survey opens through the web view launcher, while the general web view
            // entry goes through developerSettings.
            NavigationEvent.GO_DEVELOPER_MODE_CONCERN_SURVEY_WEB_VIEW -> developerTools.openConcernSurvey()
            NavigationEvent.GO_DEVELOPER_MODE_CELL_TEST -> developerSettings.openDeveloperModeCellTest()
            else -> {}
        }
    }
}
