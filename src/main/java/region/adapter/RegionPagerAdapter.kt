/*
 * Supplies a two-page ViewPager2 in which each page is a LocationListFragment created for its
 * position, with page titles taken from string resources.
 */
package region.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valravo.sister.R
import com.kotlin.fenvevex.japan.ui.fragment.LocationListFragment
import com.kotlin.model.Resource

class RegionPagerAdapter(activity: FragmentActivity):FragmentStateAdapter(activity) {
    private val fragments:ArrayList<LocationListFragment> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        val fragment:LocationListFragment = LocationListFragment.newInstance(position)
        fragments.add(fragment)
        return fragment
    }

    override fun getItemCount() = 2

    fun getTitle(position: Int): String {
        // Position 0 is titled with R.string.japan; any other position uses R.string.korea.
        return Resource.getString(if(position == 0) R.string.japan else R.string.korea)
    }
}
