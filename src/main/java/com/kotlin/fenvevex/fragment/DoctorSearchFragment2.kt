/*
 * Wires a doctor search list between its adapter and a fragment-scoped DoctorViewModel. Taps on
 * doctors and survey answers go from the adapter to the view model together with their adapter
 * position. The view model's results come back through one-shot LiveData observers that remove a
 * survey row, append doctors, replace the results, toggle aliases or open a doctor's detail
 * screen. Each observer acts only when take() yields a non-null value. The observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.kotlin.fenvevex.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valravo.sister.util.AppRouter
import com.kotlin.fenvevex.adapter.DoctorSearchAdapter
import com.kotlin.fenvevex.util.DividerDecorations
import com.kotlin.fenvevex.viewmodel.DoctorViewModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import app.databinding.FenveVexBinding

class DoctorSearchFragment2 : SearchTabFragment() {

    /**
     * The factory builds the view model from the shared view model's fenveVexManager, and
     * viewModels() keeps one instance per fragment.
     */
    override val viewModel: DoctorViewModel by viewModels { createViewModelFactory { DoctorViewModel(sharedViewModel.fenveVexManager) } }

    /**
     * A lazy property on the fragment, so the same adapter is reused when the view is recreated
     * and only reattached to the new list.
     */
    override val searchAdapter by lazy { DoctorSearchAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchAdapter.apply {
            setDoctorClickListener { position ->
                (getItemAt(position) as Doctor?)?.run {
                    viewModel.doctorClickHandler(this, position)
                }
            }
            setSurveyClickListener { position, isUsefulSelected ->
                (getItemAt(position) as FeatureSurvey?)?.run {
                    viewModel.surveyClickHandler(this, position, isUsefulSelected)
                }
            }
            setHelperClickListener(viewModel.refreshAction)
        }

        viewModel.apply {
            // The emitted position comes from surveyClickHandler and removes that survey row from
            // the adapter.
            surveyPosition.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { position ->
                    searchAdapter.removeItem(position)
                }
            }
            // Doctors are appended to the rows already shown, whereas searchResult replaces the
            // result set.
            doctors.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { items ->
                    searchAdapter.appendDoctors(items)
                }
            }
            searchResult.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { data ->
                    searchAdapter.setSearchResults(data.searchAlias, data.data, data.survey)
                }
            }
            alias.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { isAliasEnabled ->
                    searchAdapter.setAliasEnabled(isAliasEnabled)
                }
            }
            // A selected id opens the doctor detail screen through AppRouter with the current
            // context.
            selectedDoctorId.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let(::navigateToDetail)
            }
        }

        (binding as FenveVexBinding).listView.apply {
            adapter = searchAdapter
            // searchHelper and the shared scrollListener both receive every scroll event of this
            // list.
            addOnScrollListener(viewModel.searchHelper)
            addOnScrollListener(sharedViewModel.scrollListener)
            // The decoration gets the adapter's helper, doctor and survey view types so it can
            // apply side margins per row type.
            addItemDecoration(
                DividerDecorations.createSideMarginDecoration(
                    searchAdapter.getHelperViewType(),
                    searchAdapter.getDoctorViewType(),
                    searchAdapter.getSurveyViewType(),
                )
            )
        }
    }

    private fun navigateToDetail(id: Long) {
        AppRouter.openDoctorDetailById(requireContext(), id)
    }

    companion object {
        fun newInstance() = DoctorSearchFragment2()
    }
}
