package app.ui.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per item of [dataList]; the list is kept by reference, so later changes to it change
 * getItemCount. [setTabText] gives a page's tab title, [fragmentFactory] its fragment.
 */
class PagerStateAdapter<T>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val dataList: List<T>,
    private val setTabText: (T) -> String,
    private val fragmentFactory: (T) -> Fragment
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment = fragmentFactory(dataList[position])

    fun getPageTitle(position: Int): String = setTabText(dataList[position])
}
