package app.ui.hilt

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import language.LanguageAsyncUseCase
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripViewModel
import net.zallerel.driver.base.db.AppDatabase
import net.zallerel.driver.base.entity.Language
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.ui.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = NewTripDialogTest.App::class)
class NewTripDialogTest {
    /** The application component (normally Hilt's) as a Hilt fragment asks it for the getContext() fix. */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** An activity whose component (normally Hilt's) gives the popup its view model from [languages]. */
    class Host : BaseActivity<ViewDataBinding>(), GeneratedComponentManager<Any> {
        override val layoutId = R.layout.dialog_confirm
        override fun init() {}
        override fun createViewModel(): ViewModel = object : ViewModel() {}
        // Robolectric's activity context has no display, which the popup reads for its width.
        override fun attachBaseContext(base: Context) = super.attachBaseContext(
            base.createDisplayContext(base.getSystemService(DisplayManager::class.java).getDisplay(Display.DEFAULT_DISPLAY)))
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }
        private val viewModels = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
                    mapOf(NewTripViewModel::class.java.name to Provider { NewTripViewModel(languages) })
                override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
            }
        }
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, BaseFragment_GeneratedInjector,
                    app.ui.dialog.HiltBaseInjector, DefaultViewModelFactories.FragmentEntryPoint {
                    override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory
                        .newInstance(setOf(NewTripViewModel::class.java.name), viewModels)
                }
            }
        }
    }

    @Test
    fun popupShowsTheTakenTripAndClosesOnItsButton() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val prefs = SharedPrefsAppPreferences(PrefsStore(app)).apply { language = "en" }
        runBlocking {
            db.getSecondaryDao().replaceLanguages(arrayListOf(
                Language("popup_autoacceptride_des", "en", "A ride was taken for you", "popup", 1),
                Language("popup_autoaccept_btn", "en", "Got it", "popup", 1),
            ), "en")
        }
        languages = LanguageAsyncUseCase(db.getSecondaryDao(), prefs)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        var closed = false
        val dialog = NewTripDialog().apply {
            arguments = bundleOf("DATA" to OrderDetail(id = "O1"))
            dismissListener = android.content.DialogInterface.OnDismissListener { closed = true }
        }
        dialog.show(host.supportFragmentManager, "popup_trip_new")
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (dialog.dialog?.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true) break
            Thread.sleep(20)
        }
        val popup = dialog.requireDialog()
        assertEquals("A ride was taken for you", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        val button = popup.findViewById<TextView>(R.id.tv_positive)
        assertEquals("Got it", button.text.toString())
        // The button ignores taps in the first 900 ms of the (test) clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(closed)
        db.close()
    }

    companion object {
        lateinit var languages: LanguageAsyncUseCase
    }
}
