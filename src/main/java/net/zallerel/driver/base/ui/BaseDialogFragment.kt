/*
 * Abstract dialog fragment base that inflates a data-binding layout and styles the dialog window
 * to draw edge to edge, with transparent status and navigation bars. The subclass hooks run in a
 * fixed order: bindViews runs in onCreateView right after the binding is made, and setupViews runs
 * in onViewCreated after the window is styled. Dismissal is passed on to an optional
 * dismissListener. Dialog and error requests go to the shared defaults on ConfirmDialogHost and
 * ErrorHandler, with this fragment as host.
 */
package net.zallerel.driver.base.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialogs.ViewClickListener
import app.core.queue.Resource

abstract class BaseDialogFragment<DataBinding : ViewDataBinding>  : DialogFragment(),
   ErrorHandler, ConfirmDialogHost {
    abstract fun getLayoutId(): Int
    abstract fun setupViews()
    abstract fun bindViews()

    @JvmField var binding: DataBinding? = null
    /**
     * Notified after the fragment's own dismiss handling, and cleared on detach so a detached
     * fragment no longer holds a reference to it.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container supplies layout params, but attachToRoot is false because the fragment
        // framework adds the returned view itself.
        binding = DataBindingUtil.inflate<DataBinding>(
            inflater, getLayoutId(), container, false,null
        )
        bindViews()


        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        this.dismissListener = null
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so the binding does not outlive its views; it stays
        // null until the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener(ViewClickListener())

        
        // The dialog is null when the fragment is not shown as a dialog, and then no window
        // styling happens.
        dialog?.window?.apply {
             
            // Lets the window extend past the screen decorations, so content can draw behind the
            // system bars that are made transparent below.
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        setupViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the fragment finishes its own dismissal before the
        // listener is told.
        dismissListener?.onDismiss(dialog)
    }

    override fun showError(context: FragmentActivity, msg: String?, throwable: Throwable?) {
        // Uses the context passed in, not this fragment.
        ErrorHandler.ErrorHandlerDefaults.handleError(context, msg, throwable)
    }

    override fun showErrorMessage(msg: String?, resource: Resource<*>?) {
        ErrorHandler.ErrorHandlerDefaults.showErrorResult(this, msg, resource)
    }

    override suspend fun showConfirmSuspend(
        fragmentManager: FragmentManager?,
        cancelable: Boolean,
        showBtnClose: Boolean,
        title: String?,
        message: String?,
        iconResId: Int?,
        btnOkText: String?,
        btnCancelText: String?,
        btnSignText: String?,
        dialogTag: String?
    ): Any? {
        return ConfirmDialogHost.ConfirmDialogDefaults.runConfirmSuspend(
            this,
            fragmentManager,  // 传进来的 FragmentManager
            cancelable,
            showBtnClose,
            title,
            message,
            iconResId,
            btnOkText,
            btnCancelText,
            btnSignText,
            dialogTag
        )
    }

    override fun showDialog(
        cancelable: Boolean,
        title: String,
        message: String?,
        btnOk: String?,
        btnCancel: String?,
        dialogKey: String?
    ): ConfirmDialogFragment? {
        return ConfirmDialogHost.ConfirmDialogDefaults.showKeyRequestDialog(
            this, cancelable, title, message, btnOk, btnCancel, dialogKey
        )
    }

    override fun showConfirm(
        cancelable: Boolean,
        showBtnClose: Boolean,
        title: String?,
        message: String?,
        btnOkRes: Int?,
        btnOkText: String?,
        btnCancelText: String?,
        btnSignText: String?,
        dialogTag: String?
    ): BaseDialogFragment<*>? {
        return ConfirmDialogHost.ConfirmDialogDefaults.showConfirmDialog(
            this,
            cancelable,
            showBtnClose,
            title,
            message,
            btnOkRes,
            btnOkText,
            btnCancelText,
            btnSignText,
            dialogTag
        )
    }
}
