package net.zallerel.driver.base.ui.adapters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import app.ui.adapter.BindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiAdapterTest {
    data class TextItem(val id: Int, val text: String) : ViewItem {
        override fun areItemsTheSame(): List<Any> = listOf(id)
        override val contentsCompare: List<Pair<Any?, String>> get() = listOf(Pair(text, "TEXT"))
    }

    data class GapItem(val id: Int) : ViewItem {
        override fun areItemsTheSame(): List<Any> = listOf(id)
        override val contentsCompare: List<Pair<Any?, String>> get() = emptyList()
    }

    class RootBinding<V : View>(private val view: V) : ViewBinding {
        override fun getRoot(): V = view
    }

    class TextAdapter : BindingAdapter<TextItem, RootBinding<TextView>>() {
        val payloads = mutableListOf<List<Any>>()
        override fun createViewItem(parent: ViewGroup, viewType: Int) = RootBinding(TextView(parent.context))
        override fun bind(binding: RootBinding<TextView>, viewType: Int, position: Int, item: TextItem) {
            binding.root.text = item.text
        }
        override fun bind(binding: RootBinding<TextView>, viewType: Int, position: Int, item: TextItem, payloads: List<Any>) {
            this.payloads += payloads
            if (payloads.contains("TEXT")) binding.root.text = item.text
        }
    }

    class GapAdapter : BindingAdapter<GapItem, RootBinding<Space>>() {
        override fun createViewItem(parent: ViewGroup, viewType: Int) = RootBinding(Space(parent.context))
    }

    private fun RecyclerView.show(adapter: MultiAdapter, items: List<ViewItem>) {
        adapter.submitList(items)
        shadowOf(Looper.getMainLooper()).idle()
        measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 500, 500)
    }

    @Test
    fun twoRowKindsShareOneListAndAnUpdateIsDiffed() {
        val texts = TextAdapter()
        val adapter = MultiAdapter(texts, GapAdapter(), executor = { it.run() })
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
        recyclerView.itemAnimator = null
        adapter.setRecyclerView(recyclerView)

        recyclerView.show(adapter, listOf(TextItem(1, "a"), GapItem(2)))
        assertEquals("a", (recyclerView.getChildAt(0) as TextView).text)
        assertTrue(recyclerView.getChildAt(1) is Space)

        recyclerView.show(adapter, listOf(TextItem(1, "b"), GapItem(2)))
        assertEquals("b", (recyclerView.getChildAt(0) as TextView).text)
        assertEquals(listOf<Any>("TEXT", Int.MAX_VALUE), texts.payloads.single())
    }
}
