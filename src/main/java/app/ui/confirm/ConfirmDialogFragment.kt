/*
 * Shows a confirmation view filled from arguments that newInstance puts in a bundle: the message
 * and action name go into two text views, and tapping the action view dismisses it. The title
 * argument fills a third view that is shown only when non-blank, and the title view itself is
 * always hidden.
 */
package app.ui.confirm

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.resources2.LayoutRes
import app.ui.binding3.ProgressBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.app.ui.main.MainViewModel

class ConfirmDialogFragment : BaseHiltFragment<ProgressBinding>() {
    private val mainViewModel: MainViewModel by activityViewModels()

    val dialogTitleResId = LayoutRes.dialog_confirm_logout_account

    override fun getLayoutId(): Int
        = dialogTitleResId

    override fun setupViews() {
    }

    override fun bindViews() {
        binding?.let { binding ->
            val title = arguments?.getString("PARAM_TITLE")
            binding.negativeButton.text = title
            // newInstance passes a null title, so through it this view is gone.
            binding.negativeButton.setVisibleOrGone(!title.isNullOrBlank())

            val message = arguments?.getString("PARAM_MESSAGE")
            binding.positiveButton.text = message

            val action = arguments?.getString("PARAM_ACTION")
            binding.valueView.text = action

            binding.titleView.setVisibleOrGone(false)

            binding.valueView.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    companion object ConfirmDialogFactory {
        fun newInstance(message: String?, positiveActionName: String?): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                // Bundle arguments survive fragment recreation, which constructor parameters would
                // not.
                arguments = bundleOf(
                    "PARAM_TITLE" to null,
                    "PARAM_MESSAGE" to message,
                    "PARAM_ACTION" to positiveActionName
                )
            }
        }
    }
}
