/*
 * A bottom sheet for entering an amount: it lifts itself above the keyboard, formats typed digits
 * with grouping, and pushes the plain number into CodViewModel, which endIcon submits through
 * updateCod. onCreateDialog installs the show listener that clears the sheet backgrounds.
 * observeViewModels ties three LiveData sources to the view lifecycle. bindViews wires the input
 * and the buttons, then schedules a delayed focus that opens the keyboard.
 */
package app.cod

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.R as MaterialR
import app.faceid.coroutine.ObserverDispatch
import ui.lambdas.ActionLambda
import app.resources2.LayoutRes
import app.ui.binding3.FormBindingBase
import app.ui.view.setDebouncedClickListener
import app.ui4.launchWhenViewAttached
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.cod.CodViewModel
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel

class CodBottomSheet : HiltBaseViewFragment<FormBindingBase>() {
    override val layoutId: Int = LayoutRes.cod_sheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Step 1: Allow the dialog to initialize itself.
        val resultDialog = super.onCreateDialog(savedInstanceState)

        // Step 2: Add the listener to intercept when the sheet becomes visible.
        resultDialog.setOnShowListener(BottomSheetShowListener(
            resultDialog as BottomSheetDialog
        ))

        return resultDialog
    }

    val codViewModel: CodViewModel by viewModels()

    /**
     * These are scoped to the activity, so the hosting activity shares the same instances; they
     * are Lazy and are read through value.
     */
    val mainViewModel: Lazy<MainViewModel> = activityViewModels()

    @JvmField
    val tripGlobalViewModel: Lazy<TripGlobalViewModel> = activityViewModels()
    val settingViewModel: Lazy<SettingViewModel> = activityViewModels()

    val viewModel: CodViewModel
        get() = codViewModel

    @JvmField
    var pendingValues: Map<String, String> = HashMap()

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed,
     * even while the dialog fragment itself still exists.
     */
    override fun observeViewModels() {
        mainViewModel.value.let { viewModel ->
            viewModel.listLanguageLive.observe(viewLifecycleOwner, ObserverDispatch(4, this)::invoke)
        }

        viewModel.codUpdateResult.observe(viewLifecycleOwner, ActionLambda(3, this)::invoke)

        settingViewModel.value.let{ vm ->
            vm.settingState.observe(viewLifecycleOwner, IncomeSettingsObserver(this)::invoke)
        }
    }

    override fun bindViews() {
        binding?.let { binding ->
            val root = binding.root
            root.launchWhenViewAttached(viewLifecycleOwner) {
                // The launch can run after the view has been torn down; a null binding means there
                // is nothing to move.
                if (this@CodBottomSheet.binding == null) {
                    return@launchWhenViewAttached
                }

                // Lift the sheet above the keyboard
                val insets = ViewCompat.getRootWindowInsets(root)
                val imeBottomInset = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

                val container = (dialog as BottomSheetDialog).findViewById<View>(MaterialR.id.coordinator)

                container?.let {
                    // A negative offset moves the coordinator up by the keyboard height, e.g. an
                    // 800 px inset shifts it up 800 px; with no keyboard or no insets the offset
                    // stays 0.
                    it.translationY = (-imeBottomInset) * 1f;
                }
            }
        }

        binding?.let { binding ->
            var prevDecimals: String? = null

            binding.editText.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        binding.startIcon.isVisible = !s.isNullOrEmpty()
                        // The amount goes to the view model without the grouping commas the formatting adds.
                        viewModel.codAmount.value = s?.toString()?.replace(",", "")?.toDoubleOrNull()
                        if (s == null || s.isEmpty()) return

                        val text = s.toString()

                        if (prevDecimals == text) {
                            return
                        }

                        // Text that already contains commas is treated as formatted and left
                        // alone; otherwise it is split at the dot.
                        val split = text.takeIf { !it.contains(",") }
                            ?.split(".")

                        if (split.isNullOrEmpty() || (split.size != 2 && split.size != 1)) {
                            return
                        }

                        // Only one leading zero is dropped, so "05" becomes "5" but "005" becomes
                        // "05".
                        val trim = split[0]
                            .trim { it == '.' || it == ',' }
                            .removePrefix("0")
                            .replace(",", "")
                            .replace(".", "")

                        // Reformatting happens only once a dot is typed: "1234" returns here,
                        // while "1234.5" continues with integer part "1234" and decimals "5".
                        val decimals = split.getOrNull(1) ?: return

                        val result = "${CurrencyUtils.toCurrencyFormat(trim)}.${decimals}"

                        prevDecimals = result

                        setText(result)
                        // Moves the caret to the end of the rewritten text so typing continues
                        // after the decimals.
                        setSelection(result.length)
                    }

                    override fun afterTextChanged(p0: Editable?) {}
                })
            }

            binding.startIcon.setOnClickListener {
                IncomeClearTextClickListener(binding).onClick(it)
            }

            binding.subtitleView.setOnClickListener {
                dismiss()
            }

            binding.hintView.setOnClickListener {
            }

            viewModel.let {
                // Submits the amount currently held in codAmount through updateCod.
                binding.endIcon.setDebouncedClickListener {
                    viewModel.updateCod()
                }
            }
        }

        binding?.let { binding ->
            binding.editText.postDelayed(DelayedViewAction(binding, this), 200)
        }
    }
}
