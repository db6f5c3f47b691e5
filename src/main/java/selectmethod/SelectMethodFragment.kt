/*
 * Shows a bottom-sheet dialog where a method is picked from a list and handed back to the caller
 * as a fragment result. setupViews inflates a separate action bar and builds the list adapter, and
 * observeData binds the shared view model's title, list and button state to them. onViewCreated
 * collects bottom insets to pad both the list and the bar, and attaches the bar to the bottom of
 * the sheet's container. Pressing accept sends the selected method under the request key from the
 * arguments and closes the sheet. onCreateDialog adds a show listener that clears the sheet's
 * default backgrounds.
 */
package selectmethod

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import delegates.weak
import app.ui4.AndroidUtils
import app.ui4.SheetSizes as ScreenSizes
import app.ui4.collectInLifecycle
import extensions.nullIfBlank
import net.zallerel.driver.app.R
import net.zallerel.driver.app.databinding.FragmentSelectMethodBinding
import net.zallerel.driver.app.databinding.LayoutActionBinding
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel
import net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel
import net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodStateObserver
import net.zallerel.driver.app.ui.wallet.fragment.select_method.adapters.MethodAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.ui.view.setDebouncedClickListener
import com.google.android.material.R as MaterialR

class SelectMethodFragment : HiltInjectedFragment<FragmentSelectMethodBinding>() {
    override val layoutId: Int = R.layout.fragment_select_method
    /** The wallet's shared method list, as the wallet screen's click handler reads it. */
    @JvmField val selectMethodViewModel = activityViewModels<SelectMethodViewModel>()
    /**
     * Reads through the same activity-scoped delegate as the public field, so both names give one
     * view model instance.
     */
    private val messageExtensionManager_viewModel by selectMethodViewModel
    private val walletGlobalViewModel by activityViewModels<WalletGlobalViewModel>()
    private var adapter by weak<MultiAdapter?>()
    /**
     * Inflated in setupViews with no parent, then attached to the dialog's container by the inset
     * collector.
     */
    var bindingAction: LayoutActionBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // Each inset emission recomputes padding: the list ends clear of the bar (dimen16 +
        // dimen56 + dimen16 plus the inset), while the bar itself pads by dimen16 plus the inset.
        collectInLifecycle { _, bottomInset ->
            binding.recyclerView.updatePadding(
                bottom = ScreenSizes.dimen16 + ScreenSizes.dimen56 + bottomInset + ScreenSizes.dimen16,
            )

            // Until setupViews has built the bar, an emission only pads the list.
            val bindingAction = bindingAction ?: return@collectInLifecycle
            val root = bindingAction.root
            root.updatePadding(
                bottom = ScreenSizes.dimen16 + bottomInset,
            )

            (dialog as? BottomSheetDialog)?.apply {
                // With no container found, the bar stays detached for this emission, and the next
                // emission tries again.
                val container = findViewById<FrameLayout>(MaterialR.id.container)
                    ?: return@apply

                // Gắn thanh hành động vào đáy container của bottom sheet một lần
                if (root.parent == null) {
                    container.addView(
                        root, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).also {
                            // Bottom gravity holds the bar at the bottom edge of the container,
                            // above the padded end of the list.
                            it.gravity = Gravity.BOTTOM
                        })
                }
            }
        }
    }

    /**
     * The title, list and button observers are registered only when binding exists, while language
     * changes are forwarded to the view model in either case.
     */
    override fun observeData() {
        messageExtensionManager_viewModel.apply {
            binding?.let { binding ->
                buttonInfo.observe(viewLifecycleOwner) {
                    // The accept button's enabled flag follows the button info, and
                    // SelectMethodStateObserver then handles the same value.
                    bindingAction?.acceptView?.isEnabled = it.isEnable
                    SelectMethodStateObserver(this@SelectMethodFragment).invoke(it)
                }
                titleInfo.observe(viewLifecycleOwner) {
                    binding.tvTitle.text = it
                }
                viewItemDisplay.observe(viewLifecycleOwner) {
                    adapter?.submitList(it)
                }
            }
        }

        walletGlobalViewModel.languageLive.observe(viewLifecycleOwner) {
            messageExtensionManager_viewModel.sendText(it)
        }
    }

    override fun setupViews() {
        val binding = binding ?: return
        val context = context ?: return
        // Inflated with a null parent so its root can later be added to the sheet's container.
        bindingAction = LayoutActionBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_action, null, false))

        bindingAction?.root?.apply {
            // The bar gets the theme's surface colour, since the show listener makes the sheet's
            // own background transparent.
            setBackgroundColor(
                AndroidUtils.resolveThemeData(context, R.attr.colorSurface)
            )
        }
        binding.ivClose.setDebouncedClickListener {
            dismiss()
        }
        bindingAction?.acceptView?.setDebouncedClickListener {
            // With a missing or blank request key or no selected method, nothing is sent and the
            // sheet stays open.
            arguments?.getString("KEY_REQUEST")?.nullIfBlank()?.let { request ->
                messageExtensionManager_viewModel.selectedMethod.value?.let { method ->
                    setFragmentResult(request, bundleOf(
                        "DATA" to method
                    ))
                    dismiss()
                }
            }
        }

        // Item clicks go to MethodSelectClickLambda, which receives this fragment.
        adapter = MultiAdapter(
            MethodAdapter { holder, item ->
                MethodSelectClickLambda(this).invoke(holder, item)
            }
        ).also { it.setRecyclerView(binding.recyclerView) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is cast to BottomSheetDialog so the listener can find its bottom-sheet view
        // and clear the backgrounds once it is shown.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    companion object;
}
