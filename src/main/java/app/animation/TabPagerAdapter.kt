/*
 * Fragment pager adapter backed by two parallel lists, so a title and its fragment share one
 * index.
 */
package app.animation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    : FragmentPagerAdapter(fm, behavior) {

    /**
     * tabs的标题
     */
    private val titles = ArrayList<String>()
    /**
     * tab对应的fragment
     */
    private val fragments = ArrayList<Fragment>()


    /**
     * 添加到适配器中
     * @param title tab的标题
     * @param fragment 该tab对应的fragment
     */
    fun addFragment(title: String, fragment: Fragment) {
        titles.add(title)
        fragments.add(fragment)
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
       return fragments[position]
    }

    /**
     * Returns -1 when the fragment was not added, following ArrayList.indexOf.
     */
    fun indexOfFragment(fragment: Fragment): Int {

        return  fragments.indexOf(fragment)

    }


}
