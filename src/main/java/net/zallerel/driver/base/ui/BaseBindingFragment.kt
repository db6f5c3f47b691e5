package net.zallerel.driver.base.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for data-bound bottom sheets, which are also hosted full screen as plain fragments. The view
 * is inflated from [layoutId]; [initView] and then [observeViewModels] run once it exists.
 */
abstract class BaseBindingFragment<DataBinding : ViewDataBinding> : BottomSheetDialogFragment(),
    ErrorHandler, ConfirmDialogHost, FragmentSuspendHost {

    /** How a screen shows its own loading state; NONE shows none. */
    enum class LoadingMode { NONE }

    @JvmField var binding: DataBinding? = null

    /** [binding] for the Java callers that read it through its getter. */
    fun getBinding(): DataBinding? = binding

    abstract val layoutId: Int

    open val loadingMode: LoadingMode
        get() = LoadingMode.NONE

    open fun initView() {}

    /** Sizes the sheet and starts observing once the view exists, after [initView]. */
    open fun initData() {}

    open fun observeViewModels() {}

    /** The singular name some sheets observe under; runs right after [observeViewModels]. */
    open fun observeViewModel() {}

    /** The dialog-style names some sheets use: [bindViews] while the view is created, [setupViews] and [observeData] once it exists. */
    open fun bindViews() {}

    open fun setupViews() {}

    open fun observeData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null)
        bindViews()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupViews()
        observeViewModels()
        observeViewModel()
        observeData()
    }

    /** Told of every dismissal, after the sheet's own dismiss handling (deep links wait on it). */
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /** Pops the top entry of the parent's fragment manager, or else of the activity's (as [BaseFragment.clearBackStack]). */
    fun clearBackStack() {
        val fragmentManager = parentFragment?.parentFragmentManager ?: activity?.supportFragmentManager
        if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Drop the binding so it does not hold the destroyed view.
        binding = null
        super.onDestroyView()
    }
}
