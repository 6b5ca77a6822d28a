/*
 * Lets the user pick a hospital from a searchable list and returns the choice to the calling
 * activity as a result. reloadData fetches the hospital list in one request on an IO thread.
 * onHospitalsLoaded turns each hospital into an (id, name) pair and passes the pairs to
 * updateResults. The SearchPresenter created in createAdapter is searched as the query changes. A
 * click puts the pair into the result intent and finishes the activity, and the pending request is
 * held in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.valravo.sister.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Pair;

import com.valravo.sister.model.PagingModel;
import com.kotlin.fragment.SimpleSearchFragment;
import com.kotlin.http.ApiServices;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.hospital.Hospital;
import com.kotlin.util.DeepLinkHandler;

import recycler.BaseRecyclerAdapter;
import adapter.SearchPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** hospital 선택 fragment */
public class HospitalSelectFragment extends SimpleSearchFragment {

    /**
     * Holds the in-flight hospital request so onDestroyView can cancel it; clear() rather than
     * dispose() leaves the container usable if reloadData runs again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by createAdapter; onQueryChanged skips the search while it is still null.
     */
    private SearchPresenter presenter;

    /**
     * Maps each hospital to an (id, name) pair; a null list yields an empty list, so updateResults
     * never gets null.
     */
    private List<Pair<Long, String>> toPairs(ArrayList<Hospital> hospitals) {
        List<Pair<Long, String>> pairs = new ArrayList<>();

        if (hospitals != null) {
            for (Hospital h : hospitals) {
                pairs.add(new Pair<>(h.getId(), h.getName()));
            }
        }

        return pairs;
    }

    /**
     * Runs on the main thread; a failed response shows the server's reason and leaves the current
     * results unchanged.
     */
    private void onHospitalsLoaded(ResponseListModel<Hospital> model) throws Exception {
        if (!model.isSucceeded()) {
            DeepLinkHandler.showMessage(model.reason);
            return;
        }

        updateResults(toPairs(model.getData()));
    }

    @Override
    protected void onItemClicked(int position, Object value) {
        Intent intent = new Intent();
        Pair<Long, String> pair = (Pair<Long, String>) value;

        // A pair with an id sends that id as hid, and a pair with only a name sends hid -1 with
        // the name. A pair with no name adds no extras, yet the result is still RESULT_OK.
        if (pair.first != null && pair.second != null) {
            intent.putExtra("hid", (Serializable) pair.first);
            intent.putExtra("hospitalName", pair.second);
        } else if (pair.first == null && pair.second != null) {
            intent.putExtra("hid", -1);
            intent.putExtra("hospitalName", pair.second);
        }

        ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

        // The search helper, when present, gets the chosen value after the activity has already
        // been asked to finish.
        if (getSearchHelper() != null) {
            getSearchHelper().onResult(value);
        }
    }

    @Override
    protected void onQueryChanged(String query) {
        if (presenter != null) {
            presenter.search(query);
        }
    }

    @Override
    protected void reloadData() {
        PagingModel paging = PagingModel.getDefault(0);

        // Setting the length to Integer.MAX_VALUE makes the single request ask for every hospital
        // in one page.
        paging.setLength(Integer.MAX_VALUE);

        // The request runs on the IO scheduler and delivers on the main thread, because
        // onHospitalsLoaded updates the list; errors go to DeepLinkHandler.handleError.
        disposables.add(
                ApiServices.hospitalService.getHospitalInfos(null, paging.toMap())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res -> onHospitalsLoaded(res),
                                DeepLinkHandler::handleError
                        )
        );
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            disposables.clear();
        }

        super.onDestroyView();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        presenter = new SearchPresenter();
        return presenter;
    }
}
