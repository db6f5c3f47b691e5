/*
 * This confirmation dialog takes its title, message and two button labels from its argument
 * bundle. setupViews applies the PARAM_CANCEL flag to the dialog. bindViews fills each text view
 * and hides any view whose string is null or blank. Only the positive button reports back: it
 * posts a fragment result with PARAM_RESULT_CODE 1 under the PARAM_KEY_REQUEST key and then
 * dismisses. The negative button only dismisses, so a listener gets no result on cancel.
 */
package app.ui.dialog

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.res2.LayoutIds
import app.ui.binding2.QuadTextBindingBase
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class ConfirmDialogFragment : HiltBindingFragment<QuadTextBindingBase>() {

    @LayoutRes
    private val layoutRes: Int = LayoutIds.dialog_confirm

    override fun getLayoutId() = layoutRes

    /** setArguments under the name the compiled callers use (chat.ConnectionStateCollector). */
    fun c0(args: android.os.Bundle?) {
        arguments = args
    }

    override fun setupViews() {
        // If the arguments or the flag are absent, the value is false, and neither back press nor
        // an outside touch closes the dialog.
        val cancel = arguments?.getBoolean("PARAM_CANCEL") ?: false
        dialog?.apply {
            setCancelable(cancel)
            setCanceledOnTouchOutside(cancel)
        }
    }

    override fun bindViews() {
        // When the binding has not been inflated yet, nothing is bound.
        val b = binding ?: return
        val bundle = arguments
        bundle?.getString("PARAM_TITLE").also {
            b.tvTitle.text = it
            b.tvTitle.setVisibleOrGone(!it.isNullOrBlank())
        }

        bundle?.getString("PARAM_MESSAGE").also {
            b.tvValue.text = it
            b.tvValue.setVisibleOrGone(!it.isNullOrBlank())
        }

        bundle?.getString("PARAM_NEGATIVE").also {
            b.tvNegative.apply {
                setVisibleOrGone(!it.isNullOrBlank())
                text = it
                setDebouncedClickListener {
                    dismiss()
                }
            }
        }

        bundle?.getString("PARAM_POSITIVE").also {
            b.tvPositive.apply {
                setVisibleOrGone(!it.isNullOrBlank())
                text = it
                setDebouncedClickListener {
                    // The result key is read at click time, so arguments replaced through c0
                    // before the click take effect.
                    val enableBackPress = arguments?.getString("PARAM_KEY_REQUEST").orEmpty()
                    setFragmentResult(
                        enableBackPress,
                        bundleOf("PARAM_RESULT_CODE" to 1)
                    )
                    dismiss()
                }
            }
        }
    }
}
