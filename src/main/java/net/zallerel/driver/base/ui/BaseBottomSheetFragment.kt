/*
 * Inflates layoutId through data binding, runs the subclass hooks at fixed points of the
 * fragment's view lifecycle, and releases the binding with the view. It also takes the default
 * error and confirm-popup behaviour of ErrorHandler and ConfirmDialogHost.
 */
package net.zallerel.driver.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for data-bound bottom sheet dialogs: [bindViews] runs while the view is created, as in
 * [BaseFragment], and [observeViewModels] once it exists.
 */
abstract class BaseBottomSheetFragment<DataBinding : ViewDataBinding> : BottomSheetDialogFragment(),
    ErrorHandler, ConfirmDialogHost {

    /**
     * Null before onCreateView and after onDestroyView, so code that may run outside the view's
     * lifetime must check it.
     */
    var binding: DataBinding? = null

    abstract val layoutId: Int

    open fun bindViews() {}

    open fun observeViewModels() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null)
        bindViews()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed views alive.
        binding = null
        super.onDestroyView()
    }
}
