package app.ui.confirm

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import net.zallerel.driver.app.R
import net.zallerel.driver.base.ui.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = ConfirmDialogFragmentTest.App::class)
class ConfirmDialogFragmentTest {
    /** The application component (normally Hilt's) as a Hilt fragment asks it for the getContext() fix. */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** An activity whose component (normally Hilt's) builds the dialog's empty fragment component. */
    class Host : BaseActivity<ViewDataBinding>(), GeneratedComponentManager<Any> {
        override val layoutId = R.layout.dialog_confirm
        override fun init() {}
        override fun createViewModel(): ViewModel = object : ViewModel() {}
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, ConfirmDialogFragmentInjector {}
            }
        }
    }

    @Test
    fun messageDialogShowsTheErrorAndClosesOnItsAction() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ConfirmDialogFragment.newInstance("Could not log out", "Close").show(host.supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = host.supportFragmentManager.findFragmentByTag("error") as ConfirmDialogFragment
        assertEquals("Could not log out", dialog.requireDialog().findViewById<TextView>(R.id.tv_value).text.toString())
        val action = dialog.requireDialog().findViewById<TextView>(R.id.tv_positive)
        assertEquals("Close", action.text.toString())
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("error"))
    }
}
