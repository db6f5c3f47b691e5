package app.ui.bottomsheet

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Looper
import android.view.Display
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.auth.repository.AuthRepositoryImpl
import app.data.config.LanguageVersionStore
import app.language.LanguageRepositoryImpl
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import auth.AuthUseCase
import auth.ProviderHolder
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import language.LanguageAsyncUseCase
import net.zallerel.driver.app.R
import net.zallerel.driver.app.data.api.ConfigApi
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl
import net.zallerel.driver.app.ui.home.HomeViewModel
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.language.LanguageApi
import net.zallerel.driver.base.db.AppDatabase
import net.zallerel.driver.base.ui.BaseActivity
import net.zallerel.driver.base.use_case.language.UpdateLanguageUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = ChooseCountryDialogFragmentTest.App::class)
class ChooseCountryDialogFragmentTest {
    /** The application component (normally Hilt's) as a Hilt fragment asks it for the getContext() fix. */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** The login activity as the picker sees it: it holds the HomeViewModel, built on the backend stand-in. */
    class Host : BaseActivity<ViewDataBinding>(), GeneratedComponentManager<Any> {
        override val layoutId = R.layout.dialog_confirm
        override fun init() {}
        override fun createViewModel(): ViewModel = object : ViewModel() {}
        override fun attachBaseContext(base: Context) = super.attachBaseContext(
            base.createDisplayContext(base.getSystemService(DisplayManager::class.java).getDisplay(Display.DEFAULT_DISPLAY)))
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = viewModelFactory { initializer { home() } }
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, app.ui.bottomsheet.FragmentComponent,
                    DefaultViewModelFactories.FragmentEntryPoint {
                    // No key is Hilt's, so the picker's own view model is made by the default factory.
                    override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory
                        .newInstance(emptySet(), null as ViewModelComponentBuilder?)
                }
            }
        }
    }

    private val backend = Backend().start().also { server = it }

    @After
    fun stop() = backend.close()

    @Test
    fun pickedCountryGoesToTheLoginScreenAndThePickerCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ChooseCountryDialogFragment().show(host.supportFragmentManager, "country")
        var rows: RecyclerView? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rows = host.supportFragmentManager.findFragmentByTag("country")?.view?.findViewById(R.id.recycler_view)
            if ((rows?.childCount ?: 0) >= 2) break
            Thread.sleep(20)
        }
        val laos = rows!!.getChildAt(1)
        assertEquals("Laos", laos.findViewById<TextView>(R.id.txt_name).text.toString())
        laos.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("LA", (host.viewModels().countryData.value)?.countryCode)
        assertNull(host.supportFragmentManager.findFragmentByTag("country"))
    }

    private fun Host.viewModels() = ViewModelProvider(this)[HomeViewModel::class.java]

    companion object {
        lateinit var server: Backend

        fun home(): HomeViewModel {
            val app = RuntimeEnvironment.getApplication()
            val store = PrefsStore(app)
            val prefs = SharedPrefsAppPreferences(store)
            val dao = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build().getSecondaryDao()
            val auth = AuthUseCase(prefs, AuthRepositoryImpl(server.api(AuthApi::class.java)))
            return HomeViewModel(auth, prefs, ProviderHolder(AuthRepositoryImpl(server.api(AuthApi::class.java))), LanguageAsyncUseCase(dao, prefs), UpdateLanguageUseCase(LanguageVersionStore(store),
                ConfigRepositoryImpl(server.api(ConfigApi::class.java), prefs), LanguageRepositoryImpl(app, server.api(LanguageApi::class.java), dao, prefs)))
        }
    }
}
