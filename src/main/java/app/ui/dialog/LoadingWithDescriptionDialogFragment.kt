/*
 * This loading sheet shows a description from PARAM_TEXT_DES_DIALOG_RELOADS, with the same width
 * rule as the vertical confirm title. All the work happens in setupViews, and bindViews is empty.
 */
package app.ui.dialog

import androidx.annotation.LayoutRes
import app.res2.LayoutIds
import app.ui.binding2.SingleTextBindingBase
import app.ui4.dpToPx
import app.ui4.getDimen24
import app.ui4.getDisplayWidth
import app.ui4.intOrDefault
import kotlin.math.max

class LoadingWithDescriptionDialogFragment : HiltBindingSheetFragment<SingleTextBindingBase>() {

    @LayoutRes
    private val layoutRes: Int = LayoutIds.dialog_load_has_des

    override fun getLayoutId() = layoutRes

    override fun setupViews() {
        val cancel = arguments?.getBoolean("PARAM_CANCEL") ?: false
        val textDes = arguments?.getString("PARAM_TEXT_DES_DIALOG_RELOADS")
        binding?.textDes?.apply {
            val layoutParams = this.layoutParams
            layoutParams.width = max(
                this@LoadingWithDescriptionDialogFragment.context?.getDisplayWidth().intOrDefault() -
                        4 * getDimen24(),
                250.dpToPx()
            )
            this.layoutParams = layoutParams
            text = textDes
        } ?: return
        // This line is reached only when the binding exists. Without it, setupViews returns early,
        // the cancel flag is never applied, and the dialog keeps its default cancelability.
        dialog?.apply {
            setCancelable(cancel)
            setCanceledOnTouchOutside(cancel)
        }
    }

    override fun bindViews() {
    }
}
