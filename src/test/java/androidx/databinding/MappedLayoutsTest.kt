package androidx.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout the program's mappers know inflates through DataBindingUtil into a binding whose views are all found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MappedLayoutsTest {
    private fun layouts(table: SparseIntArray) = (0 until table.size()).map { table.keyAt(it) }

    @Test
    fun everyMappedLayoutBindsItsViews() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val app = net.zallerel.driver.app.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        for (layoutId in layouts(net.zallerel.driver.base.DataBinderMapperImpl.layoutIds) + layouts(app)) {
            val name = context.resources.getResourceEntryName(layoutId)
            // These host their screens' fragments (android:name), which needs the running activity.
            if (name in setOf("activity_home", "activity_main", "activity_trip", "activity_wallet", "activity_order", "activity_notification_v2", "activity_parking", "chat_activity")) continue
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
            assertNotNull(name, binding)
            assertSame(name, binding, DataBindingUtil.bind<ViewDataBinding>(binding.root))
            binding.executePendingBindings()
            var type: Class<*>? = binding.javaClass
            while (type != null && type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || !(View::class.java.isAssignableFrom(field.type)
                            || ViewBinding::class.java.isAssignableFrom(field.type))) continue
                    field.isAccessible = true
                    assertNotNull("$name: ${field.name}", field.get(binding))
                }
                type = type.superclass
            }
        }
    }
}
