package net.zallerel.driver.base.ui

import analytics.tracking.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.base.viewmodel.BaseViewModel
import app.lifecycle.helpers.launchInOwnerScope
import kotlin.coroutines.EmptyCoroutineContext
import app.ui.dialogs.ViewClickListener

/**
 * Base for data-bound fragments. Keeps the owner's BaseViewModel visibility flags in step with the
 * fragment's animations and its pause/resume.
 */
public abstract class BaseFragment<DataBinding : ViewDataBinding> : Fragment(), ErrorHandler, ConfirmDialogHost,
    FragmentSuspendHost {
    @JvmField var binding: DataBinding? = null

    /**
     * Resolved once, on first access. It holds null for the fragment's lifetime if the owner's
     * model is not a BaseViewModel.
     */
    val hostLazy: Lazy<BaseViewModel?> = lazy { getViewModelOwner() as? BaseViewModel }

    // View model of the owner, only when it is a BaseViewModel
    val hostModel: BaseViewModel?
        get() = hostLazy.value

    abstract val layoutId: Int

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // 0 means no animation resource, so visibility follows enter at once.
        if (nextAnim == 0) {
            hostModel?.setUiVisible(enter)
            return null
        }
        return AnimationUtils.loadAnimation(activity, nextAnim).apply {
            // UI stays hidden while the animation runs; the listener gets enter to act on when it
            // ends.
            hostModel?.setUiVisible(false)
            setAnimationListener(ConfirmAnimationListener(this@BaseFragment, enter))
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null)
        bindViews()
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        // Drop the binding so it does not hold the destroyed view; binding is null until the next
        // onCreateView.
        binding = null
        super.onDestroyView()
    }

    /** The screen's view model, declared by either form: a `viewModel` property or getViewModelOwner(). */
    open val viewModel: ViewModel get() = getViewModelOwner()
    open fun getViewModelOwner(): ViewModel = viewModel
    open fun bindViews() {}

    /** Runs right after bindViews(), for subclasses that set their views up under this name. */
    open fun initView() {}

    override fun onPause() {
        super.onPause()
        hostModel?.also {
            // Write only on change so observers are not told the same value again; null counts as
            // a change.
            if (it.secondaryVisible.value != false) {
                it.secondaryVisible.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hostModel?.also {
            if (it.secondaryVisible.value != true) {
                it.secondaryVisible.value = true
            }
        }
    }

    open fun setupViews() {}

    /** Runs right after setupViews(), for subclasses that start observing their view models under this name. */
    open fun initData() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener(ViewClickListener())
        setupViews()
        initData()
        viewLifecycleOwner.launchInOwnerScope(EmptyCoroutineContext) {
            // Only when no visibility has been set yet, for example when no animation callback has
            // run.
            if (hostModel?.primaryVisible?.value == null) {
                hostModel?.setUiVisible(true)
            }
        }
        AnalyticsLogger.logAnalytics(
            "fragment",
            Pair("name", javaClass.simpleName)
        )
    }

    // Pops the top entry of the parent's fragment manager, or else of the activity's
    fun clearBackStack() {
        val fragmentManager = parentFragment?.parentFragmentManager ?: activity?.supportFragmentManager
        if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }
}
