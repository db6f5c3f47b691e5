/*
 * Defines the comparison data that list rows expose. areItemsTheSame supplies identifying values,
 * contentsCompare supplies pairs, and listCompare joins both through ViewItemCompare.
 */
package net.zallerel.driver.base.ui.adapters

import androidx.annotation.Keep
import java.util.UUID

@Keep
interface ViewItem {

    val listCompare: List<*> get() = ViewItemCompare.buildCompareList(this)
    val contentsCompare: List<Pair<Any?, String>?>? get() = emptyList()

    fun areItemsTheSame(): List<Any?> = emptyList()

    object ViewItemCompare {
        //标识数据加上contentsCompare中每项的比较值
        fun buildCompareList(`this`: ViewItem): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            list.addAll(`this`.areItemsTheSame())
            // A null contentsCompare counts as empty, and a null pair adds a null entry. For
            // SpaceViewItem the result is just [id, width, height, background or 0].
            list.addAll(`this`.contentsCompare.orEmpty().map { it?.first })
            return list
        }

        fun randomIdList(): List<String?> {
            return listOf(UUID.randomUUID().toString())
        }
    }
}
