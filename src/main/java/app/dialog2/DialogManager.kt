/*
 * Opens and closes the profile-setting dialogs for TermsItem types, keeping the latest instance of
 * each so that dismissDialog can reach it. The birth-year and nationality dialogs are rebuilt on
 * every show and are delayed only on their first show for each manager. The terms dialog is shown
 * at once, and types other than these three are ignored.
 */
package app.dialog2

import android.content.Context
import android.os.Handler
import com.kotlin.profile.viewmodel.ProfileSettingViewModel
import signup.TermsItem
import ui.profile.BirthYearSelectionModel
import ui.profile.NationalitySelectionModel

class DialogManager(private val context: Context, private val viewModel: ProfileSettingViewModel) {
    /**
     * Null until the matching show call, and replaced, not reused, by each later show.
     */
    private var birthYearDialog: BirthYearDialog? = null
    private var nationalityDialog: NationalityDialog? = null
    private var acceptTermsDialog: AcceptTermsDialog? = null
    /**
     * Never reset, so only the first show of each kind per manager is delayed.
     */
    private var isFirstShowBirthYearDialog = true
    private var isFirstShowNationalityDialog = true

    /**
     * For BIRTH_YEAR and NATIONALITY, model must be the matching selection model; for
     * ACCEPT_THE_TERMS it is unused.
     */
    fun showDialog(type: TermsItem, model: Any?) {
        when (type) {
            TermsItem.ACCEPT_THE_TERMS -> showAcceptTermsDialog()
            TermsItem.BIRTH_YEAR -> showBirthYearDialog(model as BirthYearSelectionModel)
            TermsItem.NATIONALITY -> showNationalityDialog(model as NationalitySelectionModel)
            else -> {}
        }
    }


    private fun showBirthYearDialog(birthYearModel: BirthYearSelectionModel) {
        birthYearDialog = BirthYearDialog(
            context,
            viewModel,
            birthYearModel.birthYearList,
            birthYearModel.selectedBirthYear
        )
        if (isFirstShowBirthYearDialog) {
            // 처음 띄울 때만 0.5초 지연한 뒤 보여준다
            Handler().postDelayed({ this.showBirthYearDelayed() }, 500)
            isFirstShowBirthYearDialog = false
        } else {
            birthYearDialog!!.show()
        }
    }

    private fun showBirthYearDelayed() {
        // The field is read when the post fires, so the dialog shown is whichever one was built
        // last.
        if (birthYearDialog != null) {
            birthYearDialog!!.show()
        }
    }

    private fun showNationalityDialog(nationalitySelectionModel: NationalitySelectionModel) {
        nationalityDialog = NationalityDialog(context, viewModel, nationalitySelectionModel)
        if (isFirstShowNationalityDialog) {
            // 처음 띄울 때만 0.5초 지연한 뒤 보여준다
            Handler().postDelayed({ this.showNationalityDelayed() }, 500)
            isFirstShowNationalityDialog = false
        } else {
            nationalityDialog!!.show()
        }
    }

    private fun showNationalityDelayed() {
        if (nationalityDialog != null) {
            nationalityDialog!!.show()
        }
    }

    private fun showAcceptTermsDialog() {
        acceptTermsDialog = AcceptTermsDialog(context, viewModel)
        acceptTermsDialog!!.show()
    }

    /**
     * The null checks cover types never shown, so dismissing a type that was never shown does
     * nothing.
     */
    fun dismissDialog(type: TermsItem) {
        when (type) {
            TermsItem.BIRTH_YEAR -> {
                if (birthYearDialog != null) {
                    birthYearDialog!!.dismiss()
                }
            }

            TermsItem.NATIONALITY -> {
                if (nationalityDialog != null) {
                    nationalityDialog!!.dismiss()
                }
            }

            TermsItem.ACCEPT_THE_TERMS -> {
                if (acceptTermsDialog != null) {
                    acceptTermsDialog!!.dismiss()
                }
            }

            else -> {
            }
        }
    }
}
