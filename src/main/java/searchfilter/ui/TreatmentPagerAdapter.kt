/*
 * Feeds a ViewPager2 with a single page. That page is a SearchTreatmentGroupFilterFragment built
 * from the treatment id and selected list given at construction. The adapter keeps no per-position
 * state, so every fragment it creates receives the same two arguments.
 */
package searchfilter.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.kotlin.searchfilter.fragment.SearchTreatmentGroupFilterFragment
import com.kotlin.searchfilter.model.TreatmentList

class TreatmentPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val treatmentId : Long,
    private val selectedTreatmentList : TreatmentList
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // The position is not used; each call builds a new fragment from the same stored values.
        return SearchTreatmentGroupFilterFragment(treatmentId,
            selectedTreatmentList)
    }

    companion object{

    }

    override fun getItemCount(): Int {
        // Always one page, so createFragment is only ever asked for position 0.
        return 1
    }

}
