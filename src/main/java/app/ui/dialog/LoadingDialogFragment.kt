/*
 * This blocking loading dialog has an empty binding and nothing to bind. setupViews only applies
 * PARAM_CANCEL, which defaults to false, so back press and outside touches are ignored.
 */
package app.ui.dialog

import androidx.annotation.LayoutRes
import app.res2.LayoutIds
import app.ui.binding2.EmptyBindingBase

class LoadingDialogFragment : HiltBindingScreenFragment<EmptyBindingBase>() {

    @LayoutRes
    private val layoutRes: Int = LayoutIds.dialog_loading

    override fun getLayoutId() = layoutRes

    override fun setupViews() {
        val cancel = arguments?.getBoolean("PARAM_CANCEL") ?: false
        dialog?.apply {
            setCancelable(cancel)
            setCanceledOnTouchOutside(cancel)
        }
    }

    override fun bindViews() {
    }
}
